/*
 * Binds the item_user_work layout to typed, non-null view fields so callers can reach each child
 * without looking it up themselves. Either inflate overload builds the view tree and passes it to
 * bind. bind resolves every required child by id and hands the results to the private constructor.
 * bind can also be called directly on a tree inflated elsewhere. Instances only hold view
 * references, and if any required child is absent bind throws rather than returning a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout;

public final class ItemUserWorkBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as clTemplateRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTemplateContent;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and rootView are
   * one object.
   */
  @NonNull
  public final ConstraintLayout clTemplateRoot;

  @NonNull
  public final RoundFrameLayout flLike;

  @NonNull
  public final RoundedCornerImageView ivCover;

  @NonNull
  public final View ivLike;

  @NonNull
  public final AppCompatImageView ivWorkFinishMark;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnLike;

  @NonNull
  public final AppCompatTextView tvDebugResName;

  @NonNull
  public final AppCompatTextView tvTestPosition;

  @NonNull
  public final AppCompatTextView tvWorkColorProgress;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is null.
   */
  private ItemUserWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTemplateContent, @NonNull ConstraintLayout clTemplateRoot,
      @NonNull RoundFrameLayout flLike, @NonNull RoundedCornerImageView ivCover,
      @NonNull View ivLike, @NonNull AppCompatImageView ivWorkFinishMark,
      @NonNull LottieAnimationView lottieLike, @NonNull LottieAnimationView lottieUnLike,
      @NonNull AppCompatTextView tvDebugResName, @NonNull AppCompatTextView tvTestPosition,
      @NonNull AppCompatTextView tvWorkColorProgress) {
    this.rootView = rootView;
    this.clTemplateContent = clTemplateContent;
    this.clTemplateRoot = clTemplateRoot;
    this.flLike = flLike;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivWorkFinishMark = ivWorkFinishMark;
    this.lottieLike = lottieLike;
    this.lottieUnLike = lottieUnLike;
    this.tvDebugResName = tvDebugResName;
    this.tvTestPosition = tvTestPosition;
    this.tvWorkColorProgress = tvWorkColorProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_user_work, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the first
      // one checked; with ivCover and ivLike both absent it reports ivCover.
      id = R.id.clTemplateContent;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The result is cast to the declared type, so a view of another class with this id throws
      // ClassCastException.
      ConstraintLayout clTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, but only after
      // clTemplateContent was found.
      ConstraintLayout clTemplateRoot = (ConstraintLayout) rootView;

      id = R.id.flLike;
      RoundFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLike;
      View ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivWorkFinishMark;
      AppCompatImageView ivWorkFinishMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkFinishMark == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lottieUnLike;
      LottieAnimationView lottieUnLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnLike == null) {
        break missingId;
      }

      id = R.id.tvDebugResName;
      AppCompatTextView tvDebugResName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugResName == null) {
        break missingId;
      }

      id = R.id.tvTestPosition;
      AppCompatTextView tvTestPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPosition == null) {
        break missingId;
      }

      id = R.id.tvWorkColorProgress;
      AppCompatTextView tvWorkColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkColorProgress == null) {
        break missingId;
      }

      return new ItemUserWorkBinding((ConstraintLayout) rootView, clTemplateContent,
          clTemplateRoot, flLike, ivCover, ivLike, ivWorkFinishMark, lottieLike, lottieUnLike,
          tvDebugResName, tvTestPosition, tvWorkColorProgress);
    }
    // id still holds the value assigned just before the break, which is the missing view;
    // getResourceName turns it into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
