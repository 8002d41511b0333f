/*
 * Binds the layout_hobby_collection_head layout to typed fields for its eleven required children,
 * keeping the ConstraintLayout root private behind getRoot. inflate builds the tree without
 * attaching it, optionally adds it to a parent, and then calls bind. bind resolves each child by
 * id in declaration order and constructs the binding only when all of them are present. A missing
 * child ends the lookups at once and produces a NullPointerException naming that child's resource
 * id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.HobbyIconView;

import me.grantland.widget.AutofitTextView;

public final class LayoutHobbyCollectionHeadBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not looked up. bind casts it only when building the binding,
   * and only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBadgeHints;

  /**
   * Filled with whatever findChildViewById returns for R.id.hobbyIcon, cast to HobbyIconView.
   */
  @NonNull
  public final HobbyIconView hobbyIcon;

  /**
   * Typed as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View hobbyWhiteBgView;

  @NonNull
  public final AppCompatImageView ivCurrentHint;

  @NonNull
  public final AppCompatImageView ivTopCover;

  @NonNull
  public final ImageView rewardHintBg;

  @NonNull
  public final AppCompatTextView rewardTv;

  @NonNull
  public final AppCompatTextView tvHintTimes;

  @NonNull
  public final AppCompatTextView tvPurchasePackageDes;

  @NonNull
  public final AutofitTextView tvTopicName;

  @NonNull
  public final AppCompatTextView tvTopicNum;

  /**
   * Called only from bind after all eleven lookups succeeded, so every field is non-null.
   */
  private LayoutHobbyCollectionHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBadgeHints, @NonNull HobbyIconView hobbyIcon,
      @NonNull View hobbyWhiteBgView, @NonNull AppCompatImageView ivCurrentHint,
      @NonNull AppCompatImageView ivTopCover, @NonNull ImageView rewardHintBg,
      @NonNull AppCompatTextView rewardTv, @NonNull AppCompatTextView tvHintTimes,
      @NonNull AppCompatTextView tvPurchasePackageDes, @NonNull AutofitTextView tvTopicName,
      @NonNull AppCompatTextView tvTopicNum) {
    this.rootView = rootView;
    this.clBadgeHints = clBadgeHints;
    this.hobbyIcon = hobbyIcon;
    this.hobbyWhiteBgView = hobbyWhiteBgView;
    this.ivCurrentHint = ivCurrentHint;
    this.ivTopCover = ivTopCover;
    this.rewardHintBg = rewardHintBg;
    this.rewardTv = rewardTv;
    this.tvHintTimes = tvHintTimes;
    this.tvPurchasePackageDes = tvPurchasePackageDes;
    this.tvTopicName = tvTopicName;
    this.tvTopicNum = tvTopicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHobbyCollectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHobbyCollectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_hobby_collection_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHobbyCollectionHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow declaration order, so the first missing id wins. If clBadgeHints and
      // tvTopicNum are both absent, the message names clBadgeHints.
      id = R.id.clBadgeHints;
      // findChildViewById yields null when no descendant has the id. A view of a different class
      // under this id throws ClassCastException rather than triggering the break.
      ConstraintLayout clBadgeHints = ViewBindings.findChildViewById(rootView, id);
      if (clBadgeHints == null) {
        break missingId;
      }

      id = R.id.hobbyIcon;
      HobbyIconView hobbyIcon = ViewBindings.findChildViewById(rootView, id);
      if (hobbyIcon == null) {
        break missingId;
      }

      id = R.id.hobbyWhiteBgView;
      View hobbyWhiteBgView = ViewBindings.findChildViewById(rootView, id);
      if (hobbyWhiteBgView == null) {
        break missingId;
      }

      id = R.id.ivCurrentHint;
      AppCompatImageView ivCurrentHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentHint == null) {
        break missingId;
      }

      id = R.id.ivTopCover;
      AppCompatImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.rewardHintBg;
      ImageView rewardHintBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardHintBg == null) {
        break missingId;
      }

      id = R.id.rewardTv;
      AppCompatTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      id = R.id.tvHintTimes;
      AppCompatTextView tvHintTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTimes == null) {
        break missingId;
      }

      id = R.id.tvPurchasePackageDes;
      AppCompatTextView tvPurchasePackageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePackageDes == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      // Cast to AutofitTextView, so the layout must declare that view class for this id.
      AutofitTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tvTopicNum;
      AppCompatTextView tvTopicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicNum == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a missing child is
      // reported before a non-ConstraintLayout root would fail with ClassCastException.
      return new LayoutHobbyCollectionHeadBinding((ConstraintLayout) rootView, clBadgeHints,
          hobbyIcon, hobbyWhiteBgView, ivCurrentHint, ivTopCover, rewardHintBg, rewardTv,
          tvHintTimes, tvPurchasePackageDes, tvTopicName, tvTopicNum);
    }
    // Reached only through a break; id holds the failed lookup, and getResourceName converts it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
