/*
 * Binds the fragment_dialog_hobby_collection_tips layout. inflate creates the view tree and passes
 * its root to bind, which resolves the ivTop, tvDes, tvGotIt and tvTitle children by ID and packs
 * them with the root into one immutable holder. A child that cannot be found stops the binding
 * with a NullPointerException carrying that ID's resource name.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentDialogHobbyCollectionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after all four lookups have returned non-null
   * views.
   */
  private FragmentDialogHobbyCollectionTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvGotIt, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvDes = tvDes;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHobbyCollectionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so inflate returns the root rather than parent. It is then
   * added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentDialogHobbyCollectionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_hobby_collection_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHobbyCollectionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the ID just tried. For example, if ivTop
    // and tvDes resolve but tvGotIt does not, the exception names tvGotIt and tvTitle is never
    // looked up.
    missingId: {
      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentDialogHobbyCollectionTipsBinding((ConstraintLayout) rootView, ivTop, tvDes,
          tvGotIt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
