/*
 * Binds the fragment_dialog_adv_loading layout. inflate builds the tree and passes its root to
 * bind, which finds the ivPen, pg and tvDes children by ID and stores them with the root in an
 * immutable holder. If a child is not found, bind throws a NullPointerException that names the
 * first missing ID.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentDialogAdvLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPen;

  @NonNull
  public final ContentLoadingProgressBar pg;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has returned a
   * non-null view.
   */
  private FragmentDialogAdvLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPen, @NonNull ContentLoadingProgressBar pg,
      @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.ivPen = ivPen;
    this.pg = pg;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAdvLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that inflate returns the layout root itself, which bind needs;
   * the root still takes parent's layout params. A true attachToParent then adds the root by hand,
   * which requires a non-null parent.
   */
  @NonNull
  public static FragmentDialogAdvLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_adv_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAdvLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with ivPen. On a null result the break skips the
    // return, and id still holds the failing ID, for example R.id.tvDes when only the last lookup
    // fails.
    missingId: {
      id = R.id.ivPen;
      AppCompatImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.pg;
      ContentLoadingProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentDialogAdvLoadingBinding((ConstraintLayout) rootView, ivPen, pg, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
