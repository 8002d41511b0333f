/*
 * Binds the dialog_category layout: two nested ConstraintLayouts, a RecyclerView, two icons and
 * two texts, all reached from a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which resolves the seven children by id. It either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. findChildViewById is generic, so
 * each result is cast to its field's type at assignment, and a view with the right id but a
 * different class raises ClassCastException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class DialogCategoryBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; it is private, so callers reach children only through the
   * typed fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogCategoryCategoryTv;

  @NonNull
  public final ConstraintLayout dialogCategoryClickContentLayout;

  @NonNull
  public final ImageView dialogCategoryClickIcon;

  @NonNull
  public final ConstraintLayout dialogCategoryContentLayout;

  @NonNull
  public final RecyclerView dialogCategoryRecyclerView;

  @NonNull
  public final TextView dialogCategoryResetTv;

  @NonNull
  public final ImageView dialogCategoryTopIcon;

  private DialogCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogCategoryCategoryTv,
      @NonNull ConstraintLayout dialogCategoryClickContentLayout,
      @NonNull ImageView dialogCategoryClickIcon,
      @NonNull ConstraintLayout dialogCategoryContentLayout,
      @NonNull RecyclerView dialogCategoryRecyclerView, @NonNull TextView dialogCategoryResetTv,
      @NonNull ImageView dialogCategoryTopIcon) {
    this.rootView = rootView;
    this.dialogCategoryCategoryTv = dialogCategoryCategoryTv;
    this.dialogCategoryClickContentLayout = dialogCategoryClickContentLayout;
    this.dialogCategoryClickIcon = dialogCategoryClickIcon;
    this.dialogCategoryContentLayout = dialogCategoryContentLayout;
    this.dialogCategoryRecyclerView = dialogCategoryRecyclerView;
    this.dialogCategoryResetTv = dialogCategoryResetTv;
    this.dialogCategoryTopIcon = dialogCategoryTopIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot() wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view manually, so the
    // parent is used for layout params only. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on break it still holds the id that came back
    // null. For example, if dialogCategoryRecyclerView is absent, id equals
    // R.id.dialogCategoryRecyclerView and the later lookups never run.
    missingId: {
      id = R.id.dialogCategoryCategoryTv;
      TextView dialogCategoryCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryCategoryTv == null) {
        break missingId;
      }

      id = R.id.dialogCategoryClickContentLayout;
      ConstraintLayout dialogCategoryClickContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryClickContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogCategoryClickIcon;
      ImageView dialogCategoryClickIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryClickIcon == null) {
        break missingId;
      }

      id = R.id.dialogCategoryContentLayout;
      ConstraintLayout dialogCategoryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogCategoryRecyclerView;
      RecyclerView dialogCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogCategoryResetTv;
      TextView dialogCategoryResetTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryResetTv == null) {
        break missingId;
      }

      id = R.id.dialogCategoryTopIcon;
      ImageView dialogCategoryTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogCategoryTopIcon == null) {
        break missingId;
      }

      // The root's type is not checked against the layout, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after all children were found.
      return new DialogCategoryBinding((ConstraintLayout) rootView, dialogCategoryCategoryTv,
          dialogCategoryClickContentLayout, dialogCategoryClickIcon, dialogCategoryContentLayout,
          dialogCategoryRecyclerView, dialogCategoryResetTv, dialogCategoryTopIcon);
    }
    // Reached only by a break from the block above; the resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
