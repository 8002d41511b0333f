/*
 * Binds the layout_guess_coloring_tips layout, exposing its ConstraintLayout root as clGuessTips
 * and the one required child tvTitleTips. inflate creates the tree and passes it to bind, which
 * casts the root and checks the single child before calling the private constructor.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class LayoutGuessColoringTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGuessTips;

  @NonNull
  public final AppCompatTextView tvTitleTips;

  /**
   * rootView and clGuessTips receive the same object from bind.
   */
  private LayoutGuessColoringTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuessTips, @NonNull AppCompatTextView tvTitleTips) {
    this.rootView = rootView;
    this.clGuessTips = clGuessTips;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessColoringTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessColoringTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guess_coloring_tips, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessColoringTipsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout, before the child is
    // checked.
    ConstraintLayout clGuessTips = (ConstraintLayout) rootView;

    int id = R.id.tvTitleTips;
    AppCompatTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the missing case throws directly instead of using a labelled
    // block.
    if (tvTitleTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutGuessColoringTipsBinding((ConstraintLayout) rootView, clGuessTips, tvTitleTips);
  }
}
