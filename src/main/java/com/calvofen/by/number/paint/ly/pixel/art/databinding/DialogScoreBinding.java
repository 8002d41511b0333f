/*
 * Gives typed access to the views of the dialog_score layout: a title text view, a content text
 * view, two images, and two further text views, one of them an AppCompatTextView. The static
 * inflate methods create the tree from R.layout.dialog_score and pass it to bind, which resolves
 * six child ids in turn and builds the object only when none is missing. The fields are final, so
 * an instance stays tied to the one view tree it was bound to.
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

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogScoreContentTv;

  /**
   * Typed as AppCompatTextView. The generic lookup in bind casts on assignment, so a layout that
   * declares a different class for this id throws ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView dialogScoreGiveReviewTv;

  @NonNull
  public final ImageView dialogScoreImg;

  @NonNull
  public final TextView dialogScoreNextTimeTv;

  @NonNull
  public final ImageView dialogScoreTitleTopIcon;

  @NonNull
  public final TextView dialogScoreTitleTv;

  /**
   * Private; only bind creates instances, after all six lookups succeed.
   */
  private DialogScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogScoreContentTv, @NonNull AppCompatTextView dialogScoreGiveReviewTv,
      @NonNull ImageView dialogScoreImg, @NonNull TextView dialogScoreNextTimeTv,
      @NonNull ImageView dialogScoreTitleTopIcon, @NonNull TextView dialogScoreTitleTv) {
    this.rootView = rootView;
    this.dialogScoreContentTv = dialogScoreContentTv;
    this.dialogScoreGiveReviewTv = dialogScoreGiveReviewTv;
    this.dialogScoreImg = dialogScoreImg;
    this.dialogScoreNextTimeTv = dialogScoreNextTimeTv;
    this.dialogScoreTitleTopIcon = dialogScoreTitleTopIcon;
    this.dialogScoreTitleTv = dialogScoreTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the flag is honoured by addView below, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that, after a break, it names the first view that was not
    // found.
    missingId: {
      id = R.id.dialogScoreContentTv;
      TextView dialogScoreContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreContentTv == null) {
        break missingId;
      }

      id = R.id.dialogScoreGiveReviewTv;
      AppCompatTextView dialogScoreGiveReviewTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreGiveReviewTv == null) {
        break missingId;
      }

      id = R.id.dialogScoreImg;
      ImageView dialogScoreImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreImg == null) {
        break missingId;
      }

      id = R.id.dialogScoreNextTimeTv;
      TextView dialogScoreNextTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreNextTimeTv == null) {
        break missingId;
      }

      id = R.id.dialogScoreTitleTopIcon;
      ImageView dialogScoreTitleTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreTitleTopIcon == null) {
        break missingId;
      }

      id = R.id.dialogScoreTitleTv;
      TextView dialogScoreTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogScoreTitleTv == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new DialogScoreBinding((ConstraintLayout) rootView, dialogScoreContentTv,
          dialogScoreGiveReviewTv, dialogScoreImg, dialogScoreNextTimeTv, dialogScoreTitleTopIcon,
          dialogScoreTitleTv);
    }
    // Turns the failed id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
