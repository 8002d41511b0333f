/*
 * Binds the layout_reward_received_tips resource: a ConstraintLayout root with a card, four image
 * views and five text views, ten required children in all. inflate builds the tree and passes its
 * root to bind, which looks up every child by ID in declaration order. The first missing one ends
 * bind with a NullPointerException naming it; otherwise the private constructor stores all ten in
 * public final fields, and getRoot() returns the root.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * Every public field is a direct reference into the bound tree, so changes made through a field
 * show in that same tree, and the binding keeps those views reachable for as long as it is held.
 */
public final class LayoutRewardReceivedTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBadge;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivCurrentHint;

  @NonNull
  public final AppCompatImageView ivCurrentPreview;

  @NonNull
  public final AppCompatImageView ivCurrentRemoveAdv;

  @NonNull
  public final AppCompatTextView tvCollectionTipsDes;

  @NonNull
  public final AppCompatTextView tvCollectionTipsTitle;

  @NonNull
  public final AppCompatTextView tvHintTimes;

  @NonNull
  public final AppCompatTextView tvPreviewTimes;

  @NonNull
  public final AppCompatTextView tvRemoveAdvTimes;

  private LayoutRewardReceivedTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBadge, @NonNull AppCompatImageView ivBadge,
      @NonNull AppCompatImageView ivCurrentHint, @NonNull AppCompatImageView ivCurrentPreview,
      @NonNull AppCompatImageView ivCurrentRemoveAdv,
      @NonNull AppCompatTextView tvCollectionTipsDes,
      @NonNull AppCompatTextView tvCollectionTipsTitle, @NonNull AppCompatTextView tvHintTimes,
      @NonNull AppCompatTextView tvPreviewTimes, @NonNull AppCompatTextView tvRemoveAdvTimes) {
    this.rootView = rootView;
    this.cvBadge = cvBadge;
    this.ivBadge = ivBadge;
    this.ivCurrentHint = ivCurrentHint;
    this.ivCurrentPreview = ivCurrentPreview;
    this.ivCurrentRemoveAdv = ivCurrentRemoveAdv;
    this.tvCollectionTipsDes = tvCollectionTipsDes;
    this.tvCollectionTipsTitle = tvCollectionTipsTitle;
    this.tvHintTimes = tvHintTimes;
    this.tvPreviewTimes = tvPreviewTimes;
    this.tvRemoveAdvTimes = tvRemoveAdvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardReceivedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardReceivedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.layout_reward_received_tips picks the resource; the resulting root is what bind
    // checks and what getRoot() later returns.
    View root = inflater.inflate(R.layout.layout_reward_received_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardReceivedTipsBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share this one exit: any null result jumps past the return to the error code
    // below.
    missingId: {
      // The card view is checked first, so a layout missing every child reports cvBadge.
      id = R.id.cvBadge;
      CardView cvBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCurrentHint;
      AppCompatImageView ivCurrentHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentHint == null) {
        break missingId;
      }

      id = R.id.ivCurrentPreview;
      AppCompatImageView ivCurrentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPreview == null) {
        break missingId;
      }

      // Lookup order among the image views is Badge, CurrentHint, CurrentPreview,
      // CurrentRemoveAdv; a missing entry masks any missing entries after it.
      id = R.id.ivCurrentRemoveAdv;
      AppCompatImageView ivCurrentRemoveAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentRemoveAdv == null) {
        break missingId;
      }

      id = R.id.tvCollectionTipsDes;
      AppCompatTextView tvCollectionTipsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTipsDes == null) {
        break missingId;
      }

      id = R.id.tvCollectionTipsTitle;
      AppCompatTextView tvCollectionTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTipsTitle == null) {
        break missingId;
      }

      // The three count text views are looked up in the order Hint, Preview, RemoveAdv, after the
      // two collection text views.
      id = R.id.tvHintTimes;
      AppCompatTextView tvHintTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTimes == null) {
        break missingId;
      }

      id = R.id.tvPreviewTimes;
      AppCompatTextView tvPreviewTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTimes == null) {
        break missingId;
      }

      id = R.id.tvRemoveAdvTimes;
      AppCompatTextView tvRemoveAdvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdvTimes == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a root of the wrong type
      // throws ClassCastException only when every child exists.
      return new LayoutRewardReceivedTipsBinding((ConstraintLayout) rootView, cvBadge, ivBadge,
          ivCurrentHint, ivCurrentPreview, ivCurrentRemoveAdv, tvCollectionTipsDes,
          tvCollectionTipsTitle, tvHintTimes, tvPreviewTimes, tvRemoveAdvTimes);
    }
    // The resource name comes from rootView's Resources, so it is resolved against the same
    // resources the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
