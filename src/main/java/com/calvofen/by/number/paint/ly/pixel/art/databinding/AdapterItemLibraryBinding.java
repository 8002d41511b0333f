/*
 * Binds the adapter_item_library layout, whose ConstraintLayout root holds a thumbnail inside a
 * background layout, a code-name text, a progress text, three corner icons, a badge group and a
 * like group with two Lottie animations. Callers inflate the layout or pass an existing root to
 * bind, and bind resolves fourteen child ids in a fixed order. The root is cast to
 * ConstraintLayout partway through that sequence and is stored twice, as rootView and as
 * adapterLibraryRoot. A failed lookup ends bind with a NullPointerException naming the id that
 * could not be found.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.BadgeImageView;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;
import com.obtetro.coloringbynumber.view.round.RoundFrameLayout;
import com.obtetro.coloringbynumber.view.round.RoundView;

/**
 * A view binding for a layout.
 */
public final class AdapterItemLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adapterImgBgLayout;

  @NonNull
  public final RoundedCornerImageView adapterImgThumbnail;

  @NonNull
  public final TextView adapterItemLibraryCodeName;

  @NonNull
  public final ImageView adapterItemLibraryEndBottomIcon;

  @NonNull
  public final ImageView adapterItemLibraryEndTopIcon;

  @NonNull
  public final TextView adapterItemLibraryProgressTv;

  @NonNull
  public final ImageView adapterItemLibraryStartBottomIcon;

  /**
   * Holds the same object as rootView: bind assigns the cast root here instead of looking up an
   * id, so getRoot() and this field always return one view.
   */
  @NonNull
  public final ConstraintLayout adapterLibraryRoot;

  @NonNull
  public final FrameLayout flBadge;

  @NonNull
  public final RoundFrameLayout flLike;

  @NonNull
  public final BadgeImageView ivBadge;

  /**
   * Typed as plain View, so any widget with the ivLike id satisfies the lookup.
   */
  @NonNull
  public final View ivLike;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieUnLike;

  @NonNull
  public final RoundView vBadgeStroke;

  private AdapterItemLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adapterImgBgLayout,
      @NonNull RoundedCornerImageView adapterImgThumbnail,
      @NonNull TextView adapterItemLibraryCodeName,
      @NonNull ImageView adapterItemLibraryEndBottomIcon,
      @NonNull ImageView adapterItemLibraryEndTopIcon,
      @NonNull TextView adapterItemLibraryProgressTv,
      @NonNull ImageView adapterItemLibraryStartBottomIcon,
      @NonNull ConstraintLayout adapterLibraryRoot, @NonNull FrameLayout flBadge,
      @NonNull RoundFrameLayout flLike, @NonNull BadgeImageView ivBadge, @NonNull View ivLike,
      @NonNull LottieAnimationView lottieLike, @NonNull LottieAnimationView lottieUnLike,
      @NonNull RoundView vBadgeStroke) {
    this.rootView = rootView;
    this.adapterImgBgLayout = adapterImgBgLayout;
    this.adapterImgThumbnail = adapterImgThumbnail;
    this.adapterItemLibraryCodeName = adapterItemLibraryCodeName;
    this.adapterItemLibraryEndBottomIcon = adapterItemLibraryEndBottomIcon;
    this.adapterItemLibraryEndTopIcon = adapterItemLibraryEndTopIcon;
    this.adapterItemLibraryProgressTv = adapterItemLibraryProgressTv;
    this.adapterItemLibraryStartBottomIcon = adapterItemLibraryStartBottomIcon;
    this.adapterLibraryRoot = adapterLibraryRoot;
    this.flBadge = flBadge;
    this.flLike = flLike;
    this.ivBadge = ivBadge;
    this.ivLike = ivLike;
    this.lottieLike = lottieLike;
    this.lottieUnLike = lottieUnLike;
    this.vBadgeStroke = vBadgeStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not turned into
    // LayoutParams until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build suitable LayoutParams
    // while keeping the return value the inflated root; a true flag with a null parent then fails
    // at addView.
    View root = inflater.inflate(R.layout.adapter_item_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLibraryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Fourteen lookups run in order and the first failure wins; for example, if
    // adapterItemLibraryProgressTv and vBadgeStroke are both absent, the message names only the
    // progress text because that check comes sixth and the badge stroke check comes last.
    missingId: {
      id = R.id.adapterImgBgLayout;
      ConstraintLayout adapterImgBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (adapterImgBgLayout == null) {
        break missingId;
      }

      id = R.id.adapterImgThumbnail;
      RoundedCornerImageView adapterImgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (adapterImgThumbnail == null) {
        break missingId;
      }

      id = R.id.adapterItemLibraryCodeName;
      TextView adapterItemLibraryCodeName = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLibraryCodeName == null) {
        break missingId;
      }

      id = R.id.adapterItemLibraryEndBottomIcon;
      ImageView adapterItemLibraryEndBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLibraryEndBottomIcon == null) {
        break missingId;
      }

      id = R.id.adapterItemLibraryEndTopIcon;
      ImageView adapterItemLibraryEndTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLibraryEndTopIcon == null) {
        break missingId;
      }

      id = R.id.adapterItemLibraryProgressTv;
      TextView adapterItemLibraryProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLibraryProgressTv == null) {
        break missingId;
      }

      id = R.id.adapterItemLibraryStartBottomIcon;
      ImageView adapterItemLibraryStartBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (adapterItemLibraryStartBottomIcon == null) {
        break missingId;
      }

      // This cast sits between the seventh and eighth lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException after the seven earlier children are found and
      // before flBadge is checked; it does not touch id, which still holds the last successful
      // lookup.
      ConstraintLayout adapterLibraryRoot = (ConstraintLayout) rootView;

      id = R.id.flBadge;
      FrameLayout flBadge = ViewBindings.findChildViewById(rootView, id);
      if (flBadge == null) {
        break missingId;
      }

      id = R.id.flLike;
      RoundFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      BadgeImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivLike;
      View ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      // lottieLike and lottieUnLike share a type and differ only by id, so a layout that swaps
      // those two ids still binds without error and each field would point at the other animation.
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lottieUnLike;
      LottieAnimationView lottieUnLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnLike == null) {
        break missingId;
      }

      id = R.id.vBadgeStroke;
      RoundView vBadgeStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBadgeStroke == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and also passed as adapterLibraryRoot, so
      // the constructor receives the same object in both positions.
      return new AdapterItemLibraryBinding((ConstraintLayout) rootView, adapterImgBgLayout,
          adapterImgThumbnail, adapterItemLibraryCodeName, adapterItemLibraryEndBottomIcon,
          adapterItemLibraryEndTopIcon, adapterItemLibraryProgressTv,
          adapterItemLibraryStartBottomIcon, adapterLibraryRoot, flBadge, flLike, ivBadge, ivLike,
          lottieLike, lottieUnLike, vBadgeStroke);
    }
    // Only the break statements reach this point, each leaving id set to the failed lookup, which
    // getResourceName turns into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
