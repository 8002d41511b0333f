/*
 * Provides typed access to the adapter_featured_themes layout, holding a background view, a number
 * text, a theme image and a theme text under a ConstraintLayout root. Inflation and binding are
 * split, so a caller can either inflate a new tree or bind a root it already has. bind visits the
 * four ids in a fixed sequence and hands them to the private constructor only when all of them
 * resolve. The first id that does not resolve is reported by name in a NullPointerException.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * A view binding for a layout.
 */
public final class AdapterFeaturedThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adapterFeaturedBgView;

  @NonNull
  public final AppCompatTextView adapterFeaturedNumberTv;

  @NonNull
  public final ImageView adapterFeaturedThemeImg;

  @NonNull
  public final TextView adapterFeaturedThemeTv;

  private AdapterFeaturedThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adapterFeaturedBgView, @NonNull AppCompatTextView adapterFeaturedNumberTv,
      @NonNull ImageView adapterFeaturedThemeImg, @NonNull TextView adapterFeaturedThemeTv) {
    this.rootView = rootView;
    this.adapterFeaturedBgView = adapterFeaturedBgView;
    this.adapterFeaturedNumberTv = adapterFeaturedNumberTv;
    this.adapterFeaturedThemeImg = adapterFeaturedThemeImg;
    this.adapterFeaturedThemeTv = adapterFeaturedThemeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeaturedThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's layout_ attributes are
    // then not turned into LayoutParams by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeaturedThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_featured_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeaturedThemesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If several children are absent, only the earliest in this sequence is reported; for example,
    // with adapterFeaturedNumberTv and adapterFeaturedThemeTv both absent, the message names
    // adapterFeaturedNumberTv, and the second is seen only after the first is restored.
    missingId: {
      id = R.id.adapterFeaturedBgView;
      View adapterFeaturedBgView = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeaturedBgView == null) {
        break missingId;
      }

      id = R.id.adapterFeaturedNumberTv;
      // The found view is assigned to an AppCompatTextView variable, so a plain TextView given
      // this id would fail with ClassCastException here rather than reaching the named
      // missing-view message.
      AppCompatTextView adapterFeaturedNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeaturedNumberTv == null) {
        break missingId;
      }

      id = R.id.adapterFeaturedThemeImg;
      ImageView adapterFeaturedThemeImg = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeaturedThemeImg == null) {
        break missingId;
      }

      id = R.id.adapterFeaturedThemeTv;
      TextView adapterFeaturedThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterFeaturedThemeTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; two of them are typed View and
      // TextView, so swapping positions among compatible types would compile without warning.
      return new AdapterFeaturedThemesBinding((ConstraintLayout) rootView, adapterFeaturedBgView,
          adapterFeaturedNumberTv, adapterFeaturedThemeImg, adapterFeaturedThemeTv);
    }
    // getResourceName yields the full package:id/name form of the id that failed, and that string
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
