/*
 * Gives typed access to the views of the dialog_remove_watermark layout: a close icon, a content
 * area with its own icon and text, and two AppCompatTextView entries, each paired with a plain
 * background view. inflate builds the view tree and hands it to bind, which looks up eight
 * children by id one after another, stops at the first one missing and reports it by resource
 * name. The root ConstraintLayout is exposed both through getRoot and as dialogRemoveRootLayout,
 * because bind fills that field from the view passed in rather than from a search.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class DialogRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogRemoveCloseIcon;

  @NonNull
  public final ImageView dialogRemoveContentIcon;

  @NonNull
  public final ConstraintLayout dialogRemoveContentLayout;

  @NonNull
  public final TextView dialogRemoveContentTv;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for this id.
   */
  @NonNull
  public final ConstraintLayout dialogRemoveRootLayout;

  @NonNull
  public final AppCompatTextView dialogRemoveVideo;

  /**
   * Declared as plain View, so callers get only View methods on it without a cast; the same holds
   * for dialogRemoveVipBg.
   */
  @NonNull
  public final View dialogRemoveVideoBg;

  @NonNull
  public final AppCompatTextView dialogRemoveVip;

  @NonNull
  public final View dialogRemoveVipBg;

  /**
   * Private; bind is the only caller, and it passes only views that were all found.
   */
  private DialogRemoveWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogRemoveCloseIcon, @NonNull ImageView dialogRemoveContentIcon,
      @NonNull ConstraintLayout dialogRemoveContentLayout,
      @NonNull TextView dialogRemoveContentTv, @NonNull ConstraintLayout dialogRemoveRootLayout,
      @NonNull AppCompatTextView dialogRemoveVideo, @NonNull View dialogRemoveVideoBg,
      @NonNull AppCompatTextView dialogRemoveVip, @NonNull View dialogRemoveVipBg) {
    this.rootView = rootView;
    this.dialogRemoveCloseIcon = dialogRemoveCloseIcon;
    this.dialogRemoveContentIcon = dialogRemoveContentIcon;
    this.dialogRemoveContentLayout = dialogRemoveContentLayout;
    this.dialogRemoveContentTv = dialogRemoveContentTv;
    this.dialogRemoveRootLayout = dialogRemoveRootLayout;
    this.dialogRemoveVideo = dialogRemoveVideo;
    this.dialogRemoveVideoBg = dialogRemoveVideoBg;
    this.dialogRemoveVip = dialogRemoveVip;
    this.dialogRemoveVipBg = dialogRemoveVipBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (false); addView below attaches on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remove_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveWatermarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and each one writes its id first, so if several views are
    // absent, only the first one's id survives the break and appears in the error.
    missingId: {
      id = R.id.dialogRemoveCloseIcon;
      ImageView dialogRemoveCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveCloseIcon == null) {
        break missingId;
      }

      id = R.id.dialogRemoveContentIcon;
      ImageView dialogRemoveContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveContentIcon == null) {
        break missingId;
      }

      id = R.id.dialogRemoveContentLayout;
      ConstraintLayout dialogRemoveContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogRemoveContentTv;
      TextView dialogRemoveContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveContentTv == null) {
        break missingId;
      }

      // No lookup here: this field is the layout's root view, so it is cast directly, and the
      // return repeats the same cast. Both casts fail with ClassCastException if the root is
      // another type.
      ConstraintLayout dialogRemoveRootLayout = (ConstraintLayout) rootView;

      id = R.id.dialogRemoveVideo;
      AppCompatTextView dialogRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveVideo == null) {
        break missingId;
      }

      id = R.id.dialogRemoveVideoBg;
      View dialogRemoveVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveVideoBg == null) {
        break missingId;
      }

      id = R.id.dialogRemoveVip;
      AppCompatTextView dialogRemoveVip = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveVip == null) {
        break missingId;
      }

      id = R.id.dialogRemoveVipBg;
      View dialogRemoveVipBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogRemoveVipBg == null) {
        break missingId;
      }

      return new DialogRemoveWatermarkBinding((ConstraintLayout) rootView, dialogRemoveCloseIcon,
          dialogRemoveContentIcon, dialogRemoveContentLayout, dialogRemoveContentTv,
          dialogRemoveRootLayout, dialogRemoveVideo, dialogRemoveVideoBg, dialogRemoveVip,
          dialogRemoveVipBg);
    }
    // Reached only through a break; the failure is reported as a NullPointerException carrying the
    // full resource name, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
