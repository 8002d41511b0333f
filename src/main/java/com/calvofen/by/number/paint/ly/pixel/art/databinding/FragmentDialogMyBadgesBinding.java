/*
 * Binds the fragment_dialog_my_badges layout. inflate builds the tree and passes its root to bind,
 * which finds the rvMyBadges, tvGotIt and tvTitle children by ID and holds them with the root in
 * an immutable object. If a child is missing, bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentDialogMyBadgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyBadges;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentDialogMyBadgesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyBadges, @NonNull AppCompatTextView tvGotIt,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvMyBadges = rvMyBadges;
    this.tvGotIt = tvGotIt;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the bound root as a ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMyBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout root for bind. When attachToParent
   * is true, the root is added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentDialogMyBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_my_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMyBadgesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for reporting. id is overwritten before each lookup and read after
    // the break, so the first lookup to return null decides which ID the exception names.
    missingId: {
      id = R.id.rvMyBadges;
      RecyclerView rvMyBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBadges == null) {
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

      return new FragmentDialogMyBadgesBinding((ConstraintLayout) rootView, rvMyBadges, tvGotIt,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
