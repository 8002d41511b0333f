/*
 * Binds the fragment_dialog_hobby_collection_tips_2 layout to six typed child references: two
 * ShapeableImageView and four AppCompatTextView. Both inflate variants pass the inflated root to
 * bind, which looks up each child by ID in declaration order. bind then either returns one
 * immutable holder or throws a NullPointerException naming the first ID it could not find. Because
 * of that check, every field of a returned instance is non-null.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDialogHobbyCollectionTips2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBadge;

  @NonNull
  public final ShapeableImageView ivHints;

  @NonNull
  public final AppCompatTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvHintTimes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentDialogHobbyCollectionTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBadge, @NonNull ShapeableImageView ivHints,
      @NonNull AppCompatTextView tvBadge, @NonNull AppCompatTextView tvGotIt,
      @NonNull AppCompatTextView tvHintTimes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivHints = ivHints;
    this.tvBadge = tvBadge;
    this.tvGotIt = tvGotIt;
    this.tvHintTimes = tvHintTimes;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentDialogHobbyCollectionTips2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root rather than parent, which is
   * what bind must receive; parent only supplies layout params here. If attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentDialogHobbyCollectionTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_hobby_collection_tips_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHobbyCollectionTips2Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups share this labeled block. A null result breaks out and leaves id at the
    // failed ID: for example, R.id.tvHintTimes if the first four lookups succeed and the fifth
    // does not. The return inside is the block's only normal exit.
    missingId: {
      id = R.id.ivBadge;
      ShapeableImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivHints;
      ShapeableImageView ivHints = ViewBindings.findChildViewById(rootView, id);
      if (ivHints == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      AppCompatTextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      AppCompatTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvHintTimes;
      AppCompatTextView tvHintTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTimes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogHobbyCollectionTips2Binding((ConstraintLayout) rootView, ivBadge,
          ivHints, tvBadge, tvGotIt, tvHintTimes, tvTitle);
    }
    // Reached only after a break; the resource name makes the message show the ID's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
