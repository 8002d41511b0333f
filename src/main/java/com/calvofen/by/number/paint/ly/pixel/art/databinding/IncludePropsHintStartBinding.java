/*
 * Binds a ConstraintLayout root that holds an AppCompatImageView and a RoundTextView, with the
 * root also exposed as clPropsHintStart. inflate creates the view tree and hands it to bind. bind
 * checks both children by id and returns a holder only if both exist; otherwise it throws and
 * names the missing id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.round.RoundTextView;

public final class IncludePropsHintStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clHintIconImg;

  @NonNull
  public final ConstraintLayout clPropsHintStart;

  @NonNull
  public final RoundTextView tvPropsHintStart;

  private IncludePropsHintStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clHintIconImg,
      @NonNull ConstraintLayout clPropsHintStart, @NonNull RoundTextView tvPropsHintStart) {
    this.rootView = rootView;
    this.clHintIconImg = clHintIconImg;
    this.clPropsHintStart = clPropsHintStart;
    this.tvPropsHintStart = tvPropsHintStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePropsHintStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePropsHintStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.include_props_hint_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePropsHintStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when both children are absent the message names
      // clHintIconImg.
      id = R.id.clHintIconImg;
      AppCompatImageView clHintIconImg = ViewBindings.findChildViewById(rootView, id);
      if (clHintIconImg == null) {
        break missingId;
      }

      // The root is reused instead of searched for, because the lookup only visits descendants.
      // clPropsHintStart and getRoot therefore return one object. A non-ConstraintLayout root
      // fails with ClassCastException at this cast, after the image view has been found.
      ConstraintLayout clPropsHintStart = (ConstraintLayout) rootView;

      id = R.id.tvPropsHintStart;
      // The lookup's generic result is cast to RoundTextView on assignment. A view with this id
      // but another type throws ClassCastException rather than reaching the missing-id message.
      RoundTextView tvPropsHintStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPropsHintStart == null) {
        break missingId;
      }

      return new IncludePropsHintStartBinding((ConstraintLayout) rootView, clHintIconImg,
          clPropsHintStart, tvPropsHintStart);
    }
    // The integer id is turned into a readable resource name so that the thrown message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
