/*
 * Wraps an inflated item_lib_banner layout whose ConstraintLayout root holds twelve required
 * children: a nested ConstraintLayout, three Guidelines, a Group, four image views and three text
 * views. inflate creates the views and passes the root to bind, which can also take a view
 * inflated elsewhere. bind checks each id in a fixed order and returns a binding only when every
 * child is found; otherwise it throws naming the first absent id. The binding holds nothing but
 * these final references.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;

public final class ItemLibBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root. It is not the root itself, since getRoot returns
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bannerInfoLayout;

  @NonNull
  public final Guideline glRight;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing
   * gpCalendar's visibility changes those views together.
   */
  @NonNull
  public final Group gpCalendar;

  @NonNull
  public final RoundedCornerImageView ivBannerCover;

  @NonNull
  public final ImageView ivImgCover;

  @NonNull
  public final ImageView ivResCover;

  @NonNull
  public final Guideline lgVerticalLine;

  @NonNull
  public final AppCompatTextView libraryContentTv;

  @NonNull
  public final AppCompatTextView libraryDailyTv;

  @NonNull
  public final ImageView libraryDayBgIcon;

  @NonNull
  public final Guideline libraryGuideLine1;

  @NonNull
  public final AppCompatTextView libraryMonthTv;

  /**
   * Private so that only bind, after checking all twelve lookups, can create an instance; the
   * constructor stores the references without checks.
   */
  private ItemLibBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerInfoLayout, @NonNull Guideline glRight,
      @NonNull Group gpCalendar, @NonNull RoundedCornerImageView ivBannerCover,
      @NonNull ImageView ivImgCover, @NonNull ImageView ivResCover,
      @NonNull Guideline lgVerticalLine, @NonNull AppCompatTextView libraryContentTv,
      @NonNull AppCompatTextView libraryDailyTv, @NonNull ImageView libraryDayBgIcon,
      @NonNull Guideline libraryGuideLine1, @NonNull AppCompatTextView libraryMonthTv) {
    this.rootView = rootView;
    this.bannerInfoLayout = bannerInfoLayout;
    this.glRight = glRight;
    this.gpCalendar = gpCalendar;
    this.ivBannerCover = ivBannerCover;
    this.ivImgCover = ivImgCover;
    this.ivResCover = ivResCover;
    this.lgVerticalLine = lgVerticalLine;
    this.libraryContentTv = libraryContentTv;
    this.libraryDailyTv = libraryDailyTv;
    this.libraryDayBgIcon = libraryDayBgIcon;
    this.libraryGuideLine1 = libraryGuideLine1;
    this.libraryMonthTv = libraryMonthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root and the parent only
    // supplies layout params. Attaching happens below only on request, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.item_lib_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup searches every view below the root, so children inside the nested
    // bannerInfoLayout are found the same way as direct children. Any break reports only the first
    // absent id in this order. For example, if glRight is missing, the exception names
    // R.id.glRight even when later views are missing too.
    missingId: {
      id = R.id.bannerInfoLayout;
      ConstraintLayout bannerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoLayout == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gpCalendar;
      // A Group draws nothing but still needs its id in the layout; without it, bind fails here.
      Group gpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (gpCalendar == null) {
        break missingId;
      }

      id = R.id.ivBannerCover;
      RoundedCornerImageView ivBannerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerCover == null) {
        break missingId;
      }

      id = R.id.ivImgCover;
      ImageView ivImgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCover == null) {
        break missingId;
      }

      id = R.id.ivResCover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      id = R.id.lgVerticalLine;
      Guideline lgVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (lgVerticalLine == null) {
        break missingId;
      }

      id = R.id.libraryContentTv;
      AppCompatTextView libraryContentTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryContentTv == null) {
        break missingId;
      }

      id = R.id.libraryDailyTv;
      AppCompatTextView libraryDailyTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryDailyTv == null) {
        break missingId;
      }

      id = R.id.libraryDayBgIcon;
      ImageView libraryDayBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryDayBgIcon == null) {
        break missingId;
      }

      id = R.id.libraryGuideLine1;
      Guideline libraryGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (libraryGuideLine1 == null) {
        break missingId;
      }

      id = R.id.libraryMonthTv;
      AppCompatTextView libraryMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryMonthTv == null) {
        break missingId;
      }

      // The cast requires the root of item_lib_banner to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new ItemLibBannerBinding((ConstraintLayout) rootView, bannerInfoLayout, glRight,
          gpCalendar, ivBannerCover, ivImgCover, ivResCover, lgVerticalLine, libraryContentTv,
          libraryDailyTv, libraryDayBgIcon, libraryGuideLine1, libraryMonthTv);
    }
    // Uses the id of the lookup that broke out, turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
