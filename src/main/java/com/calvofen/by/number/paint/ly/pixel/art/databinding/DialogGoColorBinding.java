/*
 * Binds the dialog_go_color layout: close and top icons, a content text, a number text and a
 * go-button TextView. The inflate overloads build the tree and hand it to bind. bind looks up five
 * children by id, stops at the first absent one and throws with its resource name. One field,
 * dialogRootLayout, is not looked up: it is the root itself, so it and getRoot() refer to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class DialogGoColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCloseIcon;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView dialogGoBtn;

  /**
   * Aliases rootView, so changes made through this field, such as padding or background, apply to
   * the whole layout root.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final ImageView dialogTopIcon;

  @NonNull
  public final TextView dialogTopNumberTv;

  private DialogGoColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCloseIcon, @NonNull TextView dialogContentTv,
      @NonNull TextView dialogGoBtn, @NonNull ConstraintLayout dialogRootLayout,
      @NonNull ImageView dialogTopIcon, @NonNull TextView dialogTopNumberTv) {
    this.rootView = rootView;
    this.dialogCloseIcon = dialogCloseIcon;
    this.dialogContentTv = dialogContentTv;
    this.dialogGoBtn = dialogGoBtn;
    this.dialogRootLayout = dialogRootLayout;
    this.dialogTopIcon = dialogTopIcon;
    this.dialogTopNumberTv = dialogTopNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent provide layout params without
    // adding the view. addView then attaches it only on request, and a null parent at that point
    // throws.
    View root = inflater.inflate(R.layout.dialog_go_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogCloseIcon;
      ImageView dialogCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseIcon == null) {
        break missingId;
      }

      id = R.id.dialogContentTv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialogGoBtn;
      TextView dialogGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be found that
      // way, and the root is cast directly instead. This cast sits between the lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException before the last two lookups run.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) rootView;

      id = R.id.dialogTopIcon;
      ImageView dialogTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopIcon == null) {
        break missingId;
      }

      id = R.id.dialogTopNumberTv;
      TextView dialogTopNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopNumberTv == null) {
        break missingId;
      }

      return new DialogGoColorBinding((ConstraintLayout) rootView, dialogCloseIcon,
          dialogContentTv, dialogGoBtn, dialogRootLayout, dialogTopIcon, dialogTopNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
