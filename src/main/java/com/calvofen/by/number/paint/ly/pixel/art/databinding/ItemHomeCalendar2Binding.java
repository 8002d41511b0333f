/*
 * Wraps one inflated item_home_calendar_2 layout, whose root is a ConstraintLayout holding eleven
 * required child views, and gives callers typed, non-null references to each of them. Callers
 * either use inflate, which inflates the layout and then hands the root to bind, or call bind
 * directly on a view inflated elsewhere. bind resolves the children by id in a fixed order and
 * builds the instance only after all eleven are found, so a constructed binding never holds a null
 * field. It keeps no other state and does not follow later changes to the view tree.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.HorseRaceLampView;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout;

public final class ItemHomeCalendar2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is how the ViewBinding interface exposes
   * the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorseRaceLampView clRaceLampView;

  @NonNull
  public final ConstraintLayout clTemplateContent;

  @NonNull
  public final ImageView clTemplateImg;

  @NonNull
  public final RoundFrameLayout flLike;

  @NonNull
  public final RoundedCornerImageView ivCover;

  /**
   * Typed as a plain View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View ivLike;

  @NonNull
  public final AppCompatImageView ivWorkFinishMark;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnLike;

  @NonNull
  public final AppCompatTextView tvCalendarDate;

  @NonNull
  public final AppCompatTextView tvWorkColorProgress;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checking and only stores the references.
   */
  private ItemHomeCalendar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HorseRaceLampView clRaceLampView, @NonNull ConstraintLayout clTemplateContent,
      @NonNull ImageView clTemplateImg, @NonNull RoundFrameLayout flLike,
      @NonNull RoundedCornerImageView ivCover, @NonNull View ivLike,
      @NonNull AppCompatImageView ivWorkFinishMark, @NonNull LottieAnimationView lottieLike,
      @NonNull LottieAnimationView lottieUnLike, @NonNull AppCompatTextView tvCalendarDate,
      @NonNull AppCompatTextView tvWorkColorProgress) {
    this.rootView = rootView;
    this.clRaceLampView = clRaceLampView;
    this.clTemplateContent = clTemplateContent;
    this.clTemplateImg = clTemplateImg;
    this.flLike = flLike;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivWorkFinishMark = ivWorkFinishMark;
    this.lottieLike = lottieLike;
    this.lottieUnLike = lottieUnLike;
    this.tvCalendarDate = tvCalendarDate;
    this.tvWorkColorProgress = tvWorkColorProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent during inflation, and
    // nothing is attached, so the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: the parent only
    // supplies layout params, and with attachToRoot false inflate returns the item root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_home_calendar_2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so attaching
      // needs a non-null parent.
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing child throws only once the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeCalendar2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling through to the return is the only way a binding is built. For example, if
    // clTemplateContent is absent, clRaceLampView is found, id becomes R.id.clTemplateContent,
    // that lookup returns null, and the exception below names that id.
    missingId: {
      id = R.id.clRaceLampView;
      // The lookup searches the views under rootView, not rootView itself. The generic result is
      // cast to the declared type when it is assigned, so a view of a different class throws
      // ClassCastException here.
      HorseRaceLampView clRaceLampView = ViewBindings.findChildViewById(rootView, id);
      if (clRaceLampView == null) {
        break missingId;
      }

      id = R.id.clTemplateContent;
      ConstraintLayout clTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateContent == null) {
        break missingId;
      }

      id = R.id.clTemplateImg;
      ImageView clTemplateImg = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateImg == null) {
        break missingId;
      }

      id = R.id.flLike;
      RoundFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      View ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivWorkFinishMark;
      AppCompatImageView ivWorkFinishMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkFinishMark == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lottieUnLike;
      LottieAnimationView lottieUnLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnLike == null) {
        break missingId;
      }

      id = R.id.tvCalendarDate;
      AppCompatTextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tvWorkColorProgress;
      AppCompatTextView tvWorkColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkColorProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomeCalendar2Binding((ConstraintLayout) rootView, clRaceLampView,
          clTemplateContent, clTemplateImg, flLike, ivCover, ivLike, ivWorkFinishMark, lottieLike,
          lottieUnLike, tvCalendarDate, tvWorkColorProgress);
    }
    // Turns the numeric id into its resource name, so the message identifies the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
