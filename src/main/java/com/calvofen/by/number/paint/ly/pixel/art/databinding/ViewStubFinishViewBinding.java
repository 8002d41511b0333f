/*
 * Binds the view_stub_finish_view layout, whose root is a ConstraintLayout, to thirteen typed
 * public fields: text views, icon rows, Lottie animation views, a Guideline and two nested
 * layouts. inflate creates the tree and delegates to bind. bind resolves each id in a fixed order
 * and builds the instance only after all thirteen are found, so a caller either gets every field
 * non-null or gets an exception. The private constructor only stores references.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ViewStubFinishViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class; a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPathFinishContinueTv;

  @NonNull
  public final ConstraintLayout editPathFinishFunLayout;

  @NonNull
  public final LinearLayout editPathFinishLikeIcon;

  @NonNull
  public final LinearLayout editPathFinishSaveIcon;

  @NonNull
  public final LinearLayout editPathFinishShareIcon;

  /**
   * 跳过按钮
   */
  @NonNull
  public final ImageView editPathFinishSkipIcon;

  @NonNull
  public final TextView editPathFinishSkipTv;

  @NonNull
  public final LottieAnimationView editPathFinishTitleLottie;

  /**
   * Guideline is a View subclass, so it is found by id and required in the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline guideLineResultView;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView paintFinishAnimation;

  @NonNull
  public final TextView skipContentTv;

  @NonNull
  public final ConstraintLayout skipRootLayout;

  /**
   * Private, so instances come only from bind, which passes arguments it has already checked for
   * null.
   */
  private ViewStubFinishViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPathFinishContinueTv,
      @NonNull ConstraintLayout editPathFinishFunLayout,
      @NonNull LinearLayout editPathFinishLikeIcon, @NonNull LinearLayout editPathFinishSaveIcon,
      @NonNull LinearLayout editPathFinishShareIcon, @NonNull ImageView editPathFinishSkipIcon,
      @NonNull TextView editPathFinishSkipTv,
      @NonNull LottieAnimationView editPathFinishTitleLottie,
      @NonNull Guideline guideLineResultView, @NonNull LottieAnimationView lottieLike,
      @NonNull LottieAnimationView paintFinishAnimation, @NonNull TextView skipContentTv,
      @NonNull ConstraintLayout skipRootLayout) {
    this.rootView = rootView;
    this.editPathFinishContinueTv = editPathFinishContinueTv;
    this.editPathFinishFunLayout = editPathFinishFunLayout;
    this.editPathFinishLikeIcon = editPathFinishLikeIcon;
    this.editPathFinishSaveIcon = editPathFinishSaveIcon;
    this.editPathFinishShareIcon = editPathFinishShareIcon;
    this.editPathFinishSkipIcon = editPathFinishSkipIcon;
    this.editPathFinishSkipTv = editPathFinishSkipTv;
    this.editPathFinishTitleLottie = editPathFinishTitleLottie;
    this.guideLineResultView = guideLineResultView;
    this.lottieLike = lottieLike;
    this.paintFinishAnimation = paintFinishAnimation;
    this.skipContentTv = skipContentTv;
    this.skipRootLayout = skipRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubFinishViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubFinishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, when given, only shapes the root's layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.view_stub_finish_view, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubFinishViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first absent id. For example, if both
      // editPathFinishSkipTv and skipContentTv are absent, the message names only
      // editPathFinishSkipTv; the second gap shows up only after the first is restored.
      id = R.id.editPathFinishContinueTv;
      TextView editPathFinishContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishContinueTv == null) {
        break missingId;
      }

      id = R.id.editPathFinishFunLayout;
      ConstraintLayout editPathFinishFunLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishFunLayout == null) {
        break missingId;
      }

      id = R.id.editPathFinishLikeIcon;
      LinearLayout editPathFinishLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishLikeIcon == null) {
        break missingId;
      }

      id = R.id.editPathFinishSaveIcon;
      LinearLayout editPathFinishSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishSaveIcon == null) {
        break missingId;
      }

      id = R.id.editPathFinishShareIcon;
      LinearLayout editPathFinishShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishShareIcon == null) {
        break missingId;
      }

      id = R.id.editPathFinishSkipIcon;
      ImageView editPathFinishSkipIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishSkipIcon == null) {
        break missingId;
      }

      id = R.id.editPathFinishSkipTv;
      TextView editPathFinishSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishSkipTv == null) {
        break missingId;
      }

      id = R.id.editPathFinishTitleLottie;
      // The generic return is cast to LottieAnimationView on assignment, so the layout's view with
      // this id must be that class or a subclass of it.
      LottieAnimationView editPathFinishTitleLottie = ViewBindings.findChildViewById(rootView, id);
      if (editPathFinishTitleLottie == null) {
        break missingId;
      }

      id = R.id.guideLineResultView;
      Guideline guideLineResultView = ViewBindings.findChildViewById(rootView, id);
      if (guideLineResultView == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      // The layout id is paint_finish_animation, written with underscores, unlike the camelCase
      // field it fills. Renaming the id in the layout means changing this constant too.
      id = R.id.paint_finish_animation;
      LottieAnimationView paintFinishAnimation = ViewBindings.findChildViewById(rootView, id);
      if (paintFinishAnimation == null) {
        break missingId;
      }

      id = R.id.skipContentTv;
      TextView skipContentTv = ViewBindings.findChildViewById(rootView, id);
      if (skipContentTv == null) {
        break missingId;
      }

      id = R.id.skipRootLayout;
      ConstraintLayout skipRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipRootLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ViewStubFinishViewBinding((ConstraintLayout) rootView, editPathFinishContinueTv,
          editPathFinishFunLayout, editPathFinishLikeIcon, editPathFinishSaveIcon,
          editPathFinishShareIcon, editPathFinishSkipIcon, editPathFinishSkipTv,
          editPathFinishTitleLottie, guideLineResultView, lottieLike, paintFinishAnimation,
          skipContentTv, skipRootLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps callers from ever holding a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
