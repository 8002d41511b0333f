/*
 * Holds typed references to the views of the dialog_template layout, so callers can reach them
 * without their own findViewById calls. Both inflate overloads end in bind. bind looks up thirteen
 * views by id in a fixed order and only then builds the binding through the private constructor,
 * so a returned binding always has every field set. If any id is absent, bind stops at the first
 * miss and throws with that id's resource name. The root must be a ConstraintLayout because bind
 * casts it.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.SharePathView;
import com.tools.color.layout.info.ColoringView;

public final class DialogTemplateBinding implements ViewBinding {
  /**
   * The view bind was given, kept as the layout root and returned by getRoot; the other fields are
   * views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColoringView dialogTemplateBlockPathView;

  @NonNull
  public final ImageView dialogTemplateCloseIcon;

  @NonNull
  public final TextView dialogTemplateContinueTv;

  @NonNull
  public final ImageView dialogTemplateDeleteIcon;

  @NonNull
  public final PlayerView dialogTemplateGifView;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView because bind finds it under
   * the root by its own id.
   */
  @NonNull
  public final ConstraintLayout dialogTemplatePaintedLayout;

  @NonNull
  public final ImageView dialogTemplateRefreshIcon;

  @NonNull
  public final ImageView dialogTemplateRemoveCloseIcon;

  @NonNull
  public final TextView dialogTemplateSaveBtn;

  @NonNull
  public final TextView dialogTemplateShareBtn;

  @NonNull
  public final SharePathView dialogTemplateSharePathView;

  @NonNull
  public final ImageView dialogTemplateThumbnailIcon;

  @NonNull
  public final ImageView dialogTemplateWaterMaskIcon;

  /**
   * Private so that bind is the only way in; it just stores views that bind has already checked
   * for null.
   */
  private DialogTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColoringView dialogTemplateBlockPathView,
      @NonNull ImageView dialogTemplateCloseIcon, @NonNull TextView dialogTemplateContinueTv,
      @NonNull ImageView dialogTemplateDeleteIcon, @NonNull PlayerView dialogTemplateGifView,
      @NonNull ConstraintLayout dialogTemplatePaintedLayout,
      @NonNull ImageView dialogTemplateRefreshIcon, @NonNull ImageView dialogTemplateRemoveCloseIcon,
      @NonNull TextView dialogTemplateSaveBtn, @NonNull TextView dialogTemplateShareBtn,
      @NonNull SharePathView dialogTemplateSharePathView,
      @NonNull ImageView dialogTemplateThumbnailIcon,
      @NonNull ImageView dialogTemplateWaterMaskIcon) {
    this.rootView = rootView;
    this.dialogTemplateBlockPathView = dialogTemplateBlockPathView;
    this.dialogTemplateCloseIcon = dialogTemplateCloseIcon;
    this.dialogTemplateContinueTv = dialogTemplateContinueTv;
    this.dialogTemplateDeleteIcon = dialogTemplateDeleteIcon;
    this.dialogTemplateGifView = dialogTemplateGifView;
    this.dialogTemplatePaintedLayout = dialogTemplatePaintedLayout;
    this.dialogTemplateRefreshIcon = dialogTemplateRefreshIcon;
    this.dialogTemplateRemoveCloseIcon = dialogTemplateRemoveCloseIcon;
    this.dialogTemplateSaveBtn = dialogTemplateSaveBtn;
    this.dialogTemplateShareBtn = dialogTemplateShareBtn;
    this.dialogTemplateSharePathView = dialogTemplateSharePathView;
    this.dialogTemplateThumbnailIcon = dialogTemplateThumbnailIcon;
    this.dialogTemplateWaterMaskIcon = dialogTemplateWaterMaskIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so
    // layout attributes on the root element are dropped and the container it later joins gives it
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params while
    // leaving the add to the line below, so the view handed to bind is the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_template, parent, false);
    // Callers passing true must pass a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the reported id when several are absent:
      // if both dialogTemplateBlockPathView and dialogTemplateCloseIcon are missing, only the
      // first is named.
      id = R.id.dialogTemplateBlockPathView;
      ColoringView dialogTemplateBlockPathView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateBlockPathView == null) {
        break missingId;
      }

      id = R.id.dialogTemplateCloseIcon;
      ImageView dialogTemplateCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateCloseIcon == null) {
        break missingId;
      }

      id = R.id.dialogTemplateContinueTv;
      TextView dialogTemplateContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateContinueTv == null) {
        break missingId;
      }

      id = R.id.dialogTemplateDeleteIcon;
      ImageView dialogTemplateDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateDeleteIcon == null) {
        break missingId;
      }

      id = R.id.dialogTemplateGifView;
      PlayerView dialogTemplateGifView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateGifView == null) {
        break missingId;
      }

      id = R.id.dialogTemplatePaintedLayout;
      ConstraintLayout dialogTemplatePaintedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplatePaintedLayout == null) {
        break missingId;
      }

      id = R.id.dialogTemplateRefreshIcon;
      ImageView dialogTemplateRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateRefreshIcon == null) {
        break missingId;
      }

      id = R.id.dialogTemplateRemoveCloseIcon;
      ImageView dialogTemplateRemoveCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateRemoveCloseIcon == null) {
        break missingId;
      }

      id = R.id.dialogTemplateSaveBtn;
      TextView dialogTemplateSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateSaveBtn == null) {
        break missingId;
      }

      id = R.id.dialogTemplateShareBtn;
      TextView dialogTemplateShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateShareBtn == null) {
        break missingId;
      }

      id = R.id.dialogTemplateSharePathView;
      SharePathView dialogTemplateSharePathView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateSharePathView == null) {
        break missingId;
      }

      id = R.id.dialogTemplateThumbnailIcon;
      ImageView dialogTemplateThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.dialogTemplateWaterMaskIcon;
      ImageView dialogTemplateWaterMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTemplateWaterMaskIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogTemplateBinding((ConstraintLayout) rootView, dialogTemplateBlockPathView,
          dialogTemplateCloseIcon, dialogTemplateContinueTv, dialogTemplateDeleteIcon,
          dialogTemplateGifView, dialogTemplatePaintedLayout, dialogTemplateRefreshIcon,
          dialogTemplateRemoveCloseIcon, dialogTemplateSaveBtn, dialogTemplateShareBtn,
          dialogTemplateSharePathView, dialogTemplateThumbnailIcon, dialogTemplateWaterMaskIcon);
    }
    // Reached only through a break, so id holds the first missing view's id, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
