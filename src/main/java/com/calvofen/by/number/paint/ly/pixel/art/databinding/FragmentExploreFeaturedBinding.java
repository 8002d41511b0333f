package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.NestScrollRecyclerView;

public final class FragmentExploreFeaturedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView featuredCuratedAlbumContentImg;

  @NonNull
  public final ConstraintLayout featuredCuratedAlbumContentLayout;

  @NonNull
  public final TextView featuredCuratedAlbumContentTv;

  @NonNull
  public final TextView featuredCuratedAlbumNumberTv;

  @NonNull
  public final RecyclerView featuredEventRecyclerView;

  @NonNull
  public final TextView featuredEventTitleTv;

  @NonNull
  public final NestScrollRecyclerView featuredThemeRecyclerView;

  @NonNull
  public final TextView featuredThemesMoreBtn;

  private FragmentExploreFeaturedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView featuredCuratedAlbumContentImg,
      @NonNull ConstraintLayout featuredCuratedAlbumContentLayout,
      @NonNull TextView featuredCuratedAlbumContentTv,
      @NonNull TextView featuredCuratedAlbumNumberTv,
      @NonNull RecyclerView featuredEventRecyclerView, @NonNull TextView featuredEventTitleTv,
      @NonNull NestScrollRecyclerView featuredThemeRecyclerView,
      @NonNull TextView featuredThemesMoreBtn) {
    this.rootView = rootView;
    this.featuredCuratedAlbumContentImg = featuredCuratedAlbumContentImg;
    this.featuredCuratedAlbumContentLayout = featuredCuratedAlbumContentLayout;
    this.featuredCuratedAlbumContentTv = featuredCuratedAlbumContentTv;
    this.featuredCuratedAlbumNumberTv = featuredCuratedAlbumNumberTv;
    this.featuredEventRecyclerView = featuredEventRecyclerView;
    this.featuredEventTitleTv = featuredEventTitleTv;
    this.featuredThemeRecyclerView = featuredThemeRecyclerView;
    this.featuredThemesMoreBtn = featuredThemesMoreBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreFeaturedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.featuredCuratedAlbumContentImg;
      ImageView featuredCuratedAlbumContentImg = ViewBindings.findChildViewById(rootView, id);
      if (featuredCuratedAlbumContentImg == null) {
        break missingId;
      }

      id = R.id.featuredCuratedAlbumContentLayout;
      ConstraintLayout featuredCuratedAlbumContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuredCuratedAlbumContentLayout == null) {
        break missingId;
      }

      id = R.id.featuredCuratedAlbumContentTv;
      TextView featuredCuratedAlbumContentTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredCuratedAlbumContentTv == null) {
        break missingId;
      }

      id = R.id.featuredCuratedAlbumNumberTv;
      TextView featuredCuratedAlbumNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredCuratedAlbumNumberTv == null) {
        break missingId;
      }

      id = R.id.featuredEventRecyclerView;
      RecyclerView featuredEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.featuredEventTitleTv;
      TextView featuredEventTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (featuredEventTitleTv == null) {
        break missingId;
      }

      id = R.id.featuredThemeRecyclerView;
      NestScrollRecyclerView featuredThemeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredThemeRecyclerView == null) {
        break missingId;
      }

      id = R.id.featuredThemesMoreBtn;
      TextView featuredThemesMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (featuredThemesMoreBtn == null) {
        break missingId;
      }

      return new FragmentExploreFeaturedBinding((NestedScrollView) rootView,
          featuredCuratedAlbumContentImg, featuredCuratedAlbumContentLayout,
          featuredCuratedAlbumContentTv, featuredCuratedAlbumNumberTv, featuredEventRecyclerView,
          featuredEventTitleTv, featuredThemeRecyclerView, featuredThemesMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
