/*
 * Binds the dialog_guide layout: three AppCompatTextViews, a top image and a title text under a
 * ConstraintLayout root. Callers get an instance either from inflate, which creates the view tree
 * and passes it on, or from bind on a tree they already have. bind resolves the five children by
 * id one after another. The first id that resolves to null ends the search and becomes the name in
 * the thrown NullPointerException.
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

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dialogGuideBadIconTv;

  @NonNull
  public final AppCompatTextView dialogGuideGoodIconTv;

  @NonNull
  public final AppCompatTextView dialogGuideNormalIconTv;

  @NonNull
  public final ImageView dialogGuideRectTopImg;

  @NonNull
  public final TextView dialogGuideTitleTv;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogGuideBadIconTv,
      @NonNull AppCompatTextView dialogGuideGoodIconTv,
      @NonNull AppCompatTextView dialogGuideNormalIconTv,
      @NonNull ImageView dialogGuideRectTopImg, @NonNull TextView dialogGuideTitleTv) {
    this.rootView = rootView;
    this.dialogGuideBadIconTv = dialogGuideBadIconTv;
    this.dialogGuideGoodIconTv = dialogGuideGoodIconTv;
    this.dialogGuideNormalIconTv = dialogGuideNormalIconTv;
    this.dialogGuideRectTopImg = dialogGuideRectTopImg;
    this.dialogGuideTitleTv = dialogGuideTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. addView attaches the root
    // afterwards when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path with id holding the id
    // just searched. For example, a missing title leaves id equal to R.id.dialogGuideTitleTv.
    missingId: {
      id = R.id.dialogGuideBadIconTv;
      AppCompatTextView dialogGuideBadIconTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideBadIconTv == null) {
        break missingId;
      }

      id = R.id.dialogGuideGoodIconTv;
      AppCompatTextView dialogGuideGoodIconTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideGoodIconTv == null) {
        break missingId;
      }

      id = R.id.dialogGuideNormalIconTv;
      AppCompatTextView dialogGuideNormalIconTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideNormalIconTv == null) {
        break missingId;
      }

      id = R.id.dialogGuideRectTopImg;
      ImageView dialogGuideRectTopImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideRectTopImg == null) {
        break missingId;
      }

      id = R.id.dialogGuideTitleTv;
      TextView dialogGuideTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuideTitleTv == null) {
        break missingId;
      }

      return new DialogGuideBinding((ConstraintLayout) rootView, dialogGuideBadIconTv,
          dialogGuideGoodIconTv, dialogGuideNormalIconTv, dialogGuideRectTopImg, dialogGuideTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
