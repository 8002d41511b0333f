/*
 * Binds the fragment_paint_library layout, whose root is a ConstraintLayout, to thirteen typed
 * fields. inflate builds the view tree and passes its root to bind, which looks up each view by id
 * in a fixed order and, if all are found, hands them with the cast root to the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that view's resource id, so a binding never exists with a view missing.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obtetro.coloringbynumber.view.BannerBgView;
import com.obtetro.coloringbynumber.view.BannerTipView;
import com.obtetro.coloringbynumber.view.CircularFragmentLayout;
import com.obtetro.coloringbynumber.view.round.RoundView;
import com.to.aboomy.pager2banner.Banner;

/**
 * Binds the paint-library layout, including custom views from the com.obtetro.coloringbynumber.view
 * package and a pager banner.
 */
public final class FragmentPaintLibraryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup in bind;
   * libTransGrayBg is declared the same way.
   */
  @NonNull
  public final View bannerBg;

  @NonNull
  public final BannerTipView bannerTipView;

  @NonNull
  public final CircularFragmentLayout flCollection;

  @NonNull
  public final AppBarLayout fragmentLibraryAppBar;

  @NonNull
  public final Banner libBanner;

  @NonNull
  public final View libTransGrayBg;

  @NonNull
  public final BannerBgView libraryBannerIcon;

  @NonNull
  public final ImageView libraryMoreIcon;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final TextView libraryTitleIcon;

  @NonNull
  public final ViewPager libraryViewPager;

  @NonNull
  public final RoundView vHobbyRedDot;

  @NonNull
  public final ViewFlipper vfCollection;

  /**
   * Arguments are positional and several share a type (two plain View parameters), so the order in
   * the call inside bind must match this signature or views land in the wrong fields without a
   * compile error.
   */
  private FragmentPaintLibraryBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerBg,
      @NonNull BannerTipView bannerTipView, @NonNull CircularFragmentLayout flCollection,
      @NonNull AppBarLayout fragmentLibraryAppBar, @NonNull Banner libBanner,
      @NonNull View libTransGrayBg, @NonNull BannerBgView libraryBannerIcon,
      @NonNull ImageView libraryMoreIcon, @NonNull TabLayout libraryTabLayout,
      @NonNull TextView libraryTitleIcon, @NonNull ViewPager libraryViewPager,
      @NonNull RoundView vHobbyRedDot, @NonNull ViewFlipper vfCollection) {
    this.rootView = rootView;
    this.bannerBg = bannerBg;
    this.bannerTipView = bannerTipView;
    this.flCollection = flCollection;
    this.fragmentLibraryAppBar = fragmentLibraryAppBar;
    this.libBanner = libBanner;
    this.libTransGrayBg = libTransGrayBg;
    this.libraryBannerIcon = libraryBannerIcon;
    this.libraryMoreIcon = libraryMoreIcon;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryTitleIcon = libraryTitleIcon;
    this.libraryViewPager = libraryViewPager;
    this.vHobbyRedDot = vHobbyRedDot;
    this.vfCollection = vfCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentPaintLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done on the next lines, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_paint_library, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all thirteen ids; the root must be a ConstraintLayout or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentPaintLibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found, which the
    // lines after the block report.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if bannerBg and vfCollection were
      // both absent only bannerBg would be named.
      id = R.id.bannerBg;
      View bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      id = R.id.bannerTipView;
      BannerTipView bannerTipView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTipView == null) {
        break missingId;
      }

      id = R.id.flCollection;
      CircularFragmentLayout flCollection = ViewBindings.findChildViewById(rootView, id);
      if (flCollection == null) {
        break missingId;
      }

      id = R.id.fragmentLibraryAppBar;
      AppBarLayout fragmentLibraryAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryAppBar == null) {
        break missingId;
      }

      id = R.id.libBanner;
      Banner libBanner = ViewBindings.findChildViewById(rootView, id);
      if (libBanner == null) {
        break missingId;
      }

      id = R.id.libTransGrayBg;
      View libTransGrayBg = ViewBindings.findChildViewById(rootView, id);
      if (libTransGrayBg == null) {
        break missingId;
      }

      id = R.id.libraryBannerIcon;
      BannerBgView libraryBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryBannerIcon == null) {
        break missingId;
      }

      id = R.id.libraryMoreIcon;
      ImageView libraryMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryMoreIcon == null) {
        break missingId;
      }

      id = R.id.libraryTabLayout;
      TabLayout libraryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.libraryTitleIcon;
      TextView libraryTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (libraryTitleIcon == null) {
        break missingId;
      }

      id = R.id.libraryViewPager;
      ViewPager libraryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (libraryViewPager == null) {
        break missingId;
      }

      id = R.id.vHobbyRedDot;
      RoundView vHobbyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vHobbyRedDot == null) {
        break missingId;
      }

      id = R.id.vfCollection;
      ViewFlipper vfCollection = ViewBindings.findChildViewById(rootView, id);
      if (vfCollection == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new FragmentPaintLibraryBinding((ConstraintLayout) rootView, bannerBg, bannerTipView,
          flCollection, fragmentLibraryAppBar, libBanner, libTransGrayBg, libraryBannerIcon,
          libraryMoreIcon, libraryTabLayout, libraryTitleIcon, libraryViewPager, vHobbyRedDot,
          vfCollection);
    }
    // getResourceName gives the full package:type/entry name, so a missing libBanner produces a
    // message ending in id/libBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
