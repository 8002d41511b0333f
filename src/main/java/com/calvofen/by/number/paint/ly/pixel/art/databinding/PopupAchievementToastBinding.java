/*
 * Binds the popup_achievement_toast layout to an object holding typed references to its root
 * ConstraintLayout and eight child views. The inflate overloads create the view tree, optionally
 * add it to a parent, and delegate to bind. bind resolves every child by id, one after another. It
 * builds the binding only when all eight are found; otherwise it throws a NullPointerException
 * naming the first missing id. The views are exposed as public final fields and are never
 * reassigned after construction.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopupAchievementToastBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView popupNumberTv;

  public final AppCompatTextView popupTitleTopTv;

  /**
   * Held as a plain View, so any view type carrying this id passes the lookup. The same applies to
   * popupToastTopBg.
   */
  public final View popupToastBottomBg;

  public final AppCompatTextView popupToastContentTv;

  public final ImageView popupToastIcon;

  public final AppCompatTextView popupToastRewardBtn;

  public final AppCompatTextView popupToastTitleTv;

  public final View popupToastTopBg;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no field of an instance
   * is null.
   */
  private PopupAchievementToastBinding(ConstraintLayout rootView, TextView popupNumberTv,
      AppCompatTextView popupTitleTopTv, View popupToastBottomBg,
      AppCompatTextView popupToastContentTv, ImageView popupToastIcon,
      AppCompatTextView popupToastRewardBtn, AppCompatTextView popupToastTitleTv,
      View popupToastTopBg) {
    this.rootView = rootView;
    this.popupNumberTv = popupNumberTv;
    this.popupTitleTopTv = popupTitleTopTv;
    this.popupToastBottomBg = popupToastBottomBg;
    this.popupToastContentTv = popupToastContentTv;
    this.popupToastIcon = popupToastIcon;
    this.popupToastRewardBtn = popupToastRewardBtn;
    this.popupToastTitleTv = popupToastTitleTv;
    this.popupToastTopBg = popupToastTopBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot() to a container itself.
   */
  public static PopupAchievementToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupAchievementToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. A true attachToParent needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_achievement_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupAchievementToastBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block. id then still holds the id that failed, and the
    // code after the block uses it to build the error message.
    missingId: {
      // id is assigned before each search, so the error path can report exactly which lookup
      // returned null.
      id = R.id.popupNumberTv;
      TextView popupNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (popupNumberTv == null) {
        break missingId;
      }

      id = R.id.popupTitleTopTv;
      AppCompatTextView popupTitleTopTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTitleTopTv == null) {
        break missingId;
      }

      id = R.id.popupToastBottomBg;
      View popupToastBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (popupToastBottomBg == null) {
        break missingId;
      }

      id = R.id.popupToastContentTv;
      AppCompatTextView popupToastContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popupToastContentTv == null) {
        break missingId;
      }

      id = R.id.popupToastIcon;
      // The result is checked against the declared type on assignment. A view with this id that is
      // not an ImageView would throw ClassCastException instead of reaching the null check.
      ImageView popupToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupToastIcon == null) {
        break missingId;
      }

      id = R.id.popupToastRewardBtn;
      AppCompatTextView popupToastRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupToastRewardBtn == null) {
        break missingId;
      }

      id = R.id.popupToastTitleTv;
      AppCompatTextView popupToastTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popupToastTitleTv == null) {
        break missingId;
      }

      id = R.id.popupToastTopBg;
      View popupToastTopBg = ViewBindings.findChildViewById(rootView, id);
      if (popupToastTopBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopupAchievementToastBinding((ConstraintLayout) rootView, popupNumberTv,
          popupTitleTopTv, popupToastBottomBg, popupToastContentTv, popupToastIcon,
          popupToastRewardBtn, popupToastTitleTv, popupToastTopBg);
    }
    // Converts the numeric id into its resource name for the message. Only the first absent view
    // is named, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
