/*
 * Binds the views of the item_home_calendar_1 layout to typed fields, including nine Guideline
 * views, so calendar item code can reach them directly. Both inflate methods inflate the layout
 * and hand the result to bind, and bind can also be called on a view that was already inflated.
 * bind requires all 22 children to be found by id before the private constructor runs, so an
 * instance holds no null field. Unlike clTemplateRoot in the hobby item binding,
 * calendarHomeRootLayout here is a separate child found by lookup, not an alias of the root.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;
import com.obtetro.coloringbynumber.view.round.RoundConstraintLayout;
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout;

public final class ItemHomeCalendar1Binding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is the only field that is not a looked-up
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarContentLayout;

  @NonNull
  public final TextView calendarContentTv;

  @NonNull
  public final TextView calendarDayTv;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. Holding a reference lets code
   * reposition it at runtime, for instance through setGuidelinePercent, which moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline calendarGuideLeft;

  @NonNull
  public final Guideline calendarGuideLine;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout calendarHomeRootLayout;

  @NonNull
  public final TextView calendarMonthTv;

  @NonNull
  public final RoundFrameLayout flLike;

  @NonNull
  public final ImageView ivCalendarOK;

  @NonNull
  public final RoundConstraintLayout ivClStart;

  @NonNull
  public final RoundedCornerImageView ivCover;

  /**
   * Typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View ivLike;

  /**
   * line1 through line7 are all required children. A layout variant without any one of them makes
   * bind throw instead of leaving that field null.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final Guideline line3;

  @NonNull
  public final Guideline line4;

  @NonNull
  public final Guideline line5;

  @NonNull
  public final Guideline line6;

  @NonNull
  public final Guideline line7;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnLike;

  @NonNull
  public final TextView tvCalendarOK;

  /**
   * Private, so only bind creates instances, after all 22 children are found. The parameters
   * include nine Guidelines in a row, so the order must match bind's argument list exactly; a swap
   * would still compile.
   */
  private ItemHomeCalendar1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarContentLayout, @NonNull TextView calendarContentTv,
      @NonNull TextView calendarDayTv, @NonNull Guideline calendarGuideLeft,
      @NonNull Guideline calendarGuideLine, @NonNull ConstraintLayout calendarHomeRootLayout,
      @NonNull TextView calendarMonthTv, @NonNull RoundFrameLayout flLike,
      @NonNull ImageView ivCalendarOK, @NonNull RoundConstraintLayout ivClStart,
      @NonNull RoundedCornerImageView ivCover, @NonNull View ivLike, @NonNull Guideline line1,
      @NonNull Guideline line2, @NonNull Guideline line3, @NonNull Guideline line4,
      @NonNull Guideline line5, @NonNull Guideline line6, @NonNull Guideline line7,
      @NonNull LottieAnimationView lottieLike, @NonNull LottieAnimationView lottieUnLike,
      @NonNull TextView tvCalendarOK) {
    this.rootView = rootView;
    this.calendarContentLayout = calendarContentLayout;
    this.calendarContentTv = calendarContentTv;
    this.calendarDayTv = calendarDayTv;
    this.calendarGuideLeft = calendarGuideLeft;
    this.calendarGuideLine = calendarGuideLine;
    this.calendarHomeRootLayout = calendarHomeRootLayout;
    this.calendarMonthTv = calendarMonthTv;
    this.flLike = flLike;
    this.ivCalendarOK = ivCalendarOK;
    this.ivClStart = ivClStart;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.lottieLike = lottieLike;
    this.lottieUnLike = lottieUnLike;
    this.tvCalendarOK = tvCalendarOK;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ItemHomeCalendar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCalendar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater so that it returns the inflated root itself rather
    // than the parent. A given parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_home_calendar_1, parent, false);
    // attachToParent true needs a non-null parent. addView runs before bind, so the view stays
    // attached even if binding then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that matches the layout. The root must be a ConstraintLayout, or the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ItemHomeCalendar1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the id of the first
    // child that was not found.
    missingId: {
      id = R.id.calendarContentLayout;
      ConstraintLayout calendarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarContentLayout == null) {
        break missingId;
      }

      id = R.id.calendarContentTv;
      TextView calendarContentTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarContentTv == null) {
        break missingId;
      }

      id = R.id.calendarDayTv;
      TextView calendarDayTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayTv == null) {
        break missingId;
      }

      id = R.id.calendarGuideLeft;
      Guideline calendarGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideLeft == null) {
        break missingId;
      }

      id = R.id.calendarGuideLine;
      Guideline calendarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (calendarGuideLine == null) {
        break missingId;
      }

      // Required like every other child. A missing id here ends binding the same way, despite its
      // name suggesting a root.
      id = R.id.calendarHomeRootLayout;
      ConstraintLayout calendarHomeRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarHomeRootLayout == null) {
        break missingId;
      }

      id = R.id.calendarMonthTv;
      TextView calendarMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthTv == null) {
        break missingId;
      }

      id = R.id.flLike;
      RoundFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.ivCalendarOK;
      ImageView ivCalendarOK = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarOK == null) {
        break missingId;
      }

      id = R.id.ivClStart;
      RoundConstraintLayout ivClStart = ViewBindings.findChildViewById(rootView, id);
      if (ivClStart == null) {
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

      // The seven numbered guidelines are checked in order 1 to 7. If several are missing, only
      // the lowest-numbered one is reported.
      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      Guideline line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      Guideline line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      Guideline line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      Guideline line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      Guideline line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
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

      id = R.id.tvCalendarOK;
      TextView tvCalendarOK = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarOK == null) {
        break missingId;
      }

      // The only cast of the root in this method. A root of the wrong type fails with
      // ClassCastException only after all 22 lookups have passed.
      return new ItemHomeCalendar1Binding((ConstraintLayout) rootView, calendarContentLayout,
          calendarContentTv, calendarDayTv, calendarGuideLeft, calendarGuideLine,
          calendarHomeRootLayout, calendarMonthTv, flLike, ivCalendarOK, ivClStart, ivCover, ivLike,
          line1, line2, line3, line4, line5, line6, line7, lottieLike, lottieUnLike, tvCalendarOK);
    }
    // getResourceName expands the numeric id into its full package:type/entry name. If line3 were
    // absent, the message would end with line3's full resource name. The failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
