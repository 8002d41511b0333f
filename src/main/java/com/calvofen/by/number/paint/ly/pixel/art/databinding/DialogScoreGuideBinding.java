/*
 * Gives typed access to the views of the dialog_score_guide layout: three AppCompatTextViews, a
 * close image, a top image, a ScoreStarView and an inner ConstraintLayout. inflate creates the
 * tree from R.layout.dialog_score_guide and passes it to bind, which resolves seven child ids in a
 * fixed order and throws on the first one absent. Only bind calls the private constructor, so
 * every field of a returned binding has been found and is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.ScoreStarView;

public final class DialogScoreGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogContentTv;

  @NonNull
  public final AppCompatTextView dialogScoreBtn;

  @NonNull
  public final ImageView dialogScoreCloseBtn;

  /**
   * Found by searching under rootView in bind, so it is a ConstraintLayout nested in the root and
   * distinct from the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogScoreGuideRootLayout;

  @NonNull
  public final ImageView dialogScoreTopIcon;

  /**
   * ScoreStarView comes from another package; bind obtains it with the same generic lookup and
   * cast as the platform views.
   */
  @NonNull
  public final ScoreStarView dialogScoreView;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  private DialogScoreGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogContentTv, @NonNull AppCompatTextView dialogScoreBtn,
      @NonNull ImageView dialogScoreCloseBtn,
      @NonNull ConstraintLayout dialogScoreGuideRootLayout, @NonNull ImageView dialogScoreTopIcon,
      @NonNull ScoreStarView dialogScoreView, @NonNull AppCompatTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogContentTv = dialogContentTv;
    this.dialogScoreBtn = dialogScoreBtn;
    this.dialogScoreCloseBtn = dialogScoreCloseBtn;
    this.dialogScoreGuideRootLayout = dialogScoreGuideRootLayout;
    this.dialogScoreTopIcon = dialogScoreTopIcon;
    this.dialogScoreView = dialogScoreView;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches instead when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_score_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id naming the first missing
    // view, and later views are not checked.
    missingId: {
      id = R.id.dialogContentTv;
      AppCompatTextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialogScoreBtn;
      AppCompatTextView dialogScoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreBtn == null) {
        break missingId;
      }

      id = R.id.dialogScoreCloseBtn;
      ImageView dialogScoreCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialogScoreGuideRootLayout;
      ConstraintLayout dialogScoreGuideRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreGuideRootLayout == null) {
        break missingId;
      }

      id = R.id.dialogScoreTopIcon;
      ImageView dialogScoreTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreTopIcon == null) {
        break missingId;
      }

      id = R.id.dialogScoreView;
      // If the layout holds a view of another class under this id, the assignment throws
      // ClassCastException instead of taking the break.
      ScoreStarView dialogScoreView = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so the layout's root must be a
      // ConstraintLayout.
      return new DialogScoreGuideBinding((ConstraintLayout) rootView, dialogContentTv,
          dialogScoreBtn, dialogScoreCloseBtn, dialogScoreGuideRootLayout, dialogScoreTopIcon,
          dialogScoreView, dialogTitleTv);
    }
    // Only reached by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
