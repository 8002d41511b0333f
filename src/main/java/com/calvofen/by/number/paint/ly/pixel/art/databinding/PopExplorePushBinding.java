/*
 * Binds the pop_explore_push layout to eleven typed fields: two Guidelines, four ImageViews, two
 * AppCompatTextViews, two nested ConstraintLayouts and one plain View. An instance comes from
 * either inflate overload, which inflates R.layout.pop_explore_push and hands the root to bind, or
 * from calling bind on a tree that is already inflated. bind searches the ids in alphabetical
 * order of field name, endLine first and startLine last. It returns only when all eleven views
 * exist; the first absent one aborts with an exception naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopExplorePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass from the ConstraintLayout library. It is found by the same id
   * search as the visible views, so it must also be present in the layout.
   */
  @NonNull
  public final Guideline endLine;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup. Use it only through
   * View methods unless a cast is checked.
   */
  @NonNull
  public final View popPushBgIcon;

  @NonNull
  public final AppCompatTextView popPushCheckNow;

  @NonNull
  public final ImageView popPushCloseIcon;

  @NonNull
  public final AppCompatTextView popPushContentTv;

  @NonNull
  public final ImageView popPushGiftYou;

  @NonNull
  public final ConstraintLayout popPushIconLayout;

  @NonNull
  public final ImageView popPushPaintIcon;

  /**
   * A required lookup separate from rootView; bind finds it by id below the root and keeps both
   * references.
   */
  @NonNull
  public final ConstraintLayout popPushRootLayout;

  @NonNull
  public final ImageView popPushTemplateIcon;

  @NonNull
  public final Guideline startLine;

  /**
   * Only bind calls this, after all eleven lookups succeed, so no argument can be null even though
   * nothing is checked here.
   */
  private PopExplorePushBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endLine,
      @NonNull View popPushBgIcon, @NonNull AppCompatTextView popPushCheckNow,
      @NonNull ImageView popPushCloseIcon, @NonNull AppCompatTextView popPushContentTv,
      @NonNull ImageView popPushGiftYou, @NonNull ConstraintLayout popPushIconLayout,
      @NonNull ImageView popPushPaintIcon, @NonNull ConstraintLayout popPushRootLayout,
      @NonNull ImageView popPushTemplateIcon, @NonNull Guideline startLine) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.popPushBgIcon = popPushBgIcon;
    this.popPushCheckNow = popPushCheckNow;
    this.popPushCloseIcon = popPushCloseIcon;
    this.popPushContentTv = popPushContentTv;
    this.popPushGiftYou = popPushGiftYou;
    this.popPushIconLayout = popPushIconLayout;
    this.popPushPaintIcon = popPushPaintIcon;
    this.popPushRootLayout = popPushRootLayout;
    this.popPushTemplateIcon = popPushTemplateIcon;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExplorePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root's XML layout params
    // are not applied, so the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExplorePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_explore_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExplorePushBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the end of this labeled block, skipping all later lookups and the
    // constructor call.
    missingId: {
      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.popPushBgIcon;
      View popPushBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (popPushBgIcon == null) {
        break missingId;
      }

      id = R.id.popPushCheckNow;
      AppCompatTextView popPushCheckNow = ViewBindings.findChildViewById(rootView, id);
      if (popPushCheckNow == null) {
        break missingId;
      }

      id = R.id.popPushCloseIcon;
      ImageView popPushCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (popPushCloseIcon == null) {
        break missingId;
      }

      id = R.id.popPushContentTv;
      AppCompatTextView popPushContentTv = ViewBindings.findChildViewById(rootView, id);
      if (popPushContentTv == null) {
        break missingId;
      }

      id = R.id.popPushGiftYou;
      ImageView popPushGiftYou = ViewBindings.findChildViewById(rootView, id);
      if (popPushGiftYou == null) {
        break missingId;
      }

      id = R.id.popPushIconLayout;
      ConstraintLayout popPushIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (popPushIconLayout == null) {
        break missingId;
      }

      id = R.id.popPushPaintIcon;
      ImageView popPushPaintIcon = ViewBindings.findChildViewById(rootView, id);
      if (popPushPaintIcon == null) {
        break missingId;
      }

      id = R.id.popPushRootLayout;
      ConstraintLayout popPushRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (popPushRootLayout == null) {
        break missingId;
      }

      id = R.id.popPushTemplateIcon;
      ImageView popPushTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (popPushTemplateIcon == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // The root is cast here, after the searches. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only after all eleven lookups succeed.
      return new PopExplorePushBinding((ConstraintLayout) rootView, endLine, popPushBgIcon,
          popPushCheckNow, popPushCloseIcon, popPushContentTv, popPushGiftYou, popPushIconLayout,
          popPushPaintIcon, popPushRootLayout, popPushTemplateIcon, startLine);
    }
    // Example: if only startLine is missing, ten lookups succeed and id holds R.id.startLine. The
    // message then ends with that id's full resource name, of the form package:id/startLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
