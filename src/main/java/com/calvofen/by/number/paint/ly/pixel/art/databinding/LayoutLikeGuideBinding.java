/*
 * Binds the views of the layout_like_guide resource into typed public fields, so callers reach
 * each view without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The root view also fills the cl field,
 * so cl and getRoot() return the same ConstraintLayout object.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.HollowView;

public final class LayoutLikeGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View glLeft;

  @NonNull
  public final View glTop;

  @NonNull
  public final HollowView hollowView;

  @NonNull
  public final AppCompatImageView ivLikeGuideIndicator;

  @NonNull
  public final LottieAnimationView lottieLikeGuide;

  private LayoutLikeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull View glLeft, @NonNull View glTop, @NonNull HollowView hollowView,
      @NonNull AppCompatImageView ivLikeGuideIndicator,
      @NonNull LottieAnimationView lottieLikeGuide) {
    this.rootView = rootView;
    this.cl = cl;
    this.glLeft = glLeft;
    this.glTop = glTop;
    this.hollowView = hollowView;
    this.ivLikeGuideIndicator = ivLikeGuideIndicator;
    this.lottieLikeGuide = lottieLikeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still passing false lets the inflater size the root from the parent's
    // layout params without attaching it; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.layout_like_guide, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // so the code after the block knows which view to name; only a full set of views returns from
    // inside.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child exists.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.glLeft;
      // findChildViewById searches inside rootView's children, so a view with this ID on the root
      // itself would not be found.
      View glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glTop;
      View glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.hollowView;
      HollowView hollowView = ViewBindings.findChildViewById(rootView, id);
      if (hollowView == null) {
        break missingId;
      }

      id = R.id.ivLikeGuideIndicator;
      AppCompatImageView ivLikeGuideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeGuideIndicator == null) {
        break missingId;
      }

      id = R.id.lottieLikeGuide;
      LottieAnimationView lottieLikeGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieLikeGuide == null) {
        break missingId;
      }

      return new LayoutLikeGuideBinding((ConstraintLayout) rootView, cl, glLeft, glTop, hollowView,
          ivLikeGuideIndicator, lottieLikeGuide);
    }
    // getResourceName gives the package-qualified name, so a missing glLeft yields a message
    // ending in ":id/glLeft".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
