/*
 * Wraps an inflated item_home_hobby_list layout, whose ConstraintLayout root holds eleven required
 * children: two Guidelines, a ContentLoadingProgressBar, round containers, image views and text
 * views. inflate creates the views and hands the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind checks the children one at a time in a fixed order and constructs
 * the binding only when all of them are present, so every public field stays non-null for the
 * binding's lifetime. Nothing else is stored.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.round.RoundConstraintLayout;
import com.obtetro.coloringbynumber.view.round.RoundLinearLayout;

public final class ItemHomeHobbyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHobby;

  /**
   * Guidelines carry ids and are looked up like any other child, so removing one from the layout
   * makes bind fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivFinishTime;

  @NonNull
  public final AppCompatImageView ivNewIcon;

  @NonNull
  public final RoundLinearLayout llReceive;

  @NonNull
  public final ContentLoadingProgressBar pg;

  @NonNull
  public final AppCompatTextView tvFinishTime;

  @NonNull
  public final AppCompatTextView tvHobbyCollectedNum;

  @NonNull
  public final AppCompatTextView tvHobbyTitle;

  /**
   * Private so that construction goes through bind, which has already checked that all eleven
   * views exist; the constructor only stores what it is given.
   */
  private ItemHomeHobbyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHobby, @NonNull Guideline glLeft, @NonNull Guideline glTop,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivFinishTime,
      @NonNull AppCompatImageView ivNewIcon, @NonNull RoundLinearLayout llReceive,
      @NonNull ContentLoadingProgressBar pg, @NonNull AppCompatTextView tvFinishTime,
      @NonNull AppCompatTextView tvHobbyCollectedNum, @NonNull AppCompatTextView tvHobbyTitle) {
    this.rootView = rootView;
    this.clHobby = clHobby;
    this.glLeft = glLeft;
    this.glTop = glTop;
    this.ivCover = ivCover;
    this.ivFinishTime = ivFinishTime;
    this.ivNewIcon = ivNewIcon;
    this.llReceive = llReceive;
    this.pg = pg;
    this.tvFinishTime = tvFinishTime;
    this.tvHobbyCollectedNum = tvHobbyCollectedNum;
    this.tvHobbyTitle = tvHobbyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHobbyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHobbyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so that the returned
    // view is the item root, and the attach step below runs only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_hobby_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHobbyListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only the first missing child in this order is reported. If both glTop and tvHobbyTitle are
    // absent, the break happens at glTop and tvHobbyTitle is never checked. If only tvHobbyTitle
    // is absent, ten lookups succeed, id ends as R.id.tvHobbyTitle, and that id is named.
    missingId: {
      id = R.id.clHobby;
      RoundConstraintLayout clHobby = ViewBindings.findChildViewById(rootView, id);
      if (clHobby == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivFinishTime;
      AppCompatImageView ivFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishTime == null) {
        break missingId;
      }

      id = R.id.ivNewIcon;
      AppCompatImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.llReceive;
      RoundLinearLayout llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.pg;
      // The assignment casts the found view to ContentLoadingProgressBar, so a view with this id
      // but of a different class throws ClassCastException here, not the missing-view error.
      ContentLoadingProgressBar pg = ViewBindings.findChildViewById(rootView, id);
      if (pg == null) {
        break missingId;
      }

      id = R.id.tvFinishTime;
      AppCompatTextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tvHobbyCollectedNum;
      AppCompatTextView tvHobbyCollectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHobbyCollectedNum == null) {
        break missingId;
      }

      id = R.id.tvHobbyTitle;
      AppCompatTextView tvHobbyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHobbyTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new ItemHomeHobbyListBinding((ConstraintLayout) rootView, clHobby, glLeft, glTop,
          ivCover, ivFinishTime, ivNewIcon, llReceive, pg, tvFinishTime, tvHobbyCollectedNum,
          tvHobbyTitle);
    }
    // The id still holds the value of the failed lookup, and its resource name makes the message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
