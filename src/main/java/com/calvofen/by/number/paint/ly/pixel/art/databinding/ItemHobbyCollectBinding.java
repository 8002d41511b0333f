/*
 * Binds the views of the item_hobby_collect layout to typed fields, so calling code can reach each
 * view without looking it up again. Both inflate methods inflate the layout and pass the result to
 * bind, and bind can also be called on a view that was already inflated. bind looks up each
 * required child by its resource id and calls the private constructor only when every lookup
 * succeeds, so an instance never holds a null field. The root view is kept as rootView and
 * returned by getRoot, and the same object is also exposed as clTemplateRoot.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obtetro.coloringbynumber.view.round.RoundConstraintLayout;
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout;

public final class ItemHobbyCollectBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it, and it is the very same object as
   * clTemplateRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adapterEndBottomIcon;

  @NonNull
  public final ImageView adapterLockIcon;

  @NonNull
  public final TextView adapterProgressTv;

  @NonNull
  public final ConstraintLayout clHobbyTemplateContent;

  /**
   * Not filled by a child lookup: bind casts the root view into this field, so it aliases
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clTemplateRoot;

  @NonNull
  public final AppCompatTextView collectDaysLater;

  @NonNull
  public final AppCompatTextView collectUnlockBtn;

  @NonNull
  public final AppCompatImageView collectVipIcon;

  @NonNull
  public final RoundFrameLayout flLike;

  @NonNull
  public final RoundConstraintLayout flSub;

  @NonNull
  public final TextView hobbyAdapterContent;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RoundedCornerImageView ivCover;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLike;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnLike;

  @NonNull
  public final AppCompatTextView tvDebugResName;

  @NonNull
  public final AppCompatTextView tvProDes;

  /**
   * Private, so instances come only from bind, after every child has been found non-null. The
   * parameter order must match the argument order in bind's return statement, because many
   * parameters share a type and a swap would still compile.
   */
  private ItemHobbyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adapterEndBottomIcon, @NonNull ImageView adapterLockIcon,
      @NonNull TextView adapterProgressTv, @NonNull ConstraintLayout clHobbyTemplateContent,
      @NonNull ConstraintLayout clTemplateRoot, @NonNull AppCompatTextView collectDaysLater,
      @NonNull AppCompatTextView collectUnlockBtn, @NonNull AppCompatImageView collectVipIcon,
      @NonNull RoundFrameLayout flLike, @NonNull RoundConstraintLayout flSub,
      @NonNull TextView hobbyAdapterContent, @NonNull ImageView ivBadge,
      @NonNull RoundedCornerImageView ivCover, @NonNull View ivLike,
      @NonNull LottieAnimationView lottieLike, @NonNull LottieAnimationView lottieUnLike,
      @NonNull AppCompatTextView tvDebugResName, @NonNull AppCompatTextView tvProDes) {
    this.rootView = rootView;
    this.adapterEndBottomIcon = adapterEndBottomIcon;
    this.adapterLockIcon = adapterLockIcon;
    this.adapterProgressTv = adapterProgressTv;
    this.clHobbyTemplateContent = clHobbyTemplateContent;
    this.clTemplateRoot = clTemplateRoot;
    this.collectDaysLater = collectDaysLater;
    this.collectUnlockBtn = collectUnlockBtn;
    this.collectVipIcon = collectVipIcon;
    this.flLike = flLike;
    this.flSub = flSub;
    this.hobbyAdapterContent = hobbyAdapterContent;
    this.ivBadge = ivBadge;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.lottieLike = lottieLike;
    this.lottieUnLike = lottieUnLike;
    this.tvDebugResName = tvDebugResName;
    this.tvProDes = tvProDes;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML have no container to resolve against,
   * and nothing is attached.
   */
  @NonNull
  public static ItemHobbyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobbyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, which makes it return the inflated root rather than
    // the parent. A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_hobby_collect, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before binding, so a
    // later binding failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout. The root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ItemHobbyCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that was not
    // found. Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.adapterEndBottomIcon;
      ImageView adapterEndBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterEndBottomIcon == null) {
        break missingId;
      }

      id = R.id.adapterLockIcon;
      ImageView adapterLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterLockIcon == null) {
        break missingId;
      }

      id = R.id.adapterProgressTv;
      TextView adapterProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterProgressTv == null) {
        break missingId;
      }

      id = R.id.clHobbyTemplateContent;
      ConstraintLayout clHobbyTemplateContent = ViewBindings.findChildViewById(rootView, id);
      if (clHobbyTemplateContent == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type therefore fails here with
      // ClassCastException before the children that follow are checked, even if one of those is
      // also missing.
      ConstraintLayout clTemplateRoot = (ConstraintLayout) rootView;

      id = R.id.collectDaysLater;
      AppCompatTextView collectDaysLater = ViewBindings.findChildViewById(rootView, id);
      if (collectDaysLater == null) {
        break missingId;
      }

      id = R.id.collectUnlockBtn;
      AppCompatTextView collectUnlockBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectUnlockBtn == null) {
        break missingId;
      }

      id = R.id.collectVipIcon;
      AppCompatImageView collectVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectVipIcon == null) {
        break missingId;
      }

      id = R.id.flLike;
      RoundFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.flSub;
      RoundConstraintLayout flSub = ViewBindings.findChildViewById(rootView, id);
      if (flSub == null) {
        break missingId;
      }

      id = R.id.hobbyAdapterContent;
      TextView hobbyAdapterContent = ViewBindings.findChildViewById(rootView, id);
      if (hobbyAdapterContent == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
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

      id = R.id.tvProDes;
      AppCompatTextView tvProDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProDes == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and clTemplateRoot end up as
      // the same object.
      return new ItemHobbyCollectBinding((ConstraintLayout) rootView, adapterEndBottomIcon,
          adapterLockIcon, adapterProgressTv, clHobbyTemplateContent, clTemplateRoot,
          collectDaysLater, collectUnlockBtn, collectVipIcon, flLike, flSub, hobbyAdapterContent,
          ivBadge, ivCover, ivLike, lottieLike, lottieUnLike, tvDebugResName, tvProDes);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the exact view that is missing. For a layout without ivCover, the message ends with
    // ivCover's full resource name. The failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
