/*
 * Binds the explore_tab layout, exposing its image and its AppCompatTextView label. bind looks up
 * the image first and the label second, and constructs the binding only when both are found, so
 * callers never see a half-filled binding. Otherwise it throws, naming the first missing id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ExploreTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exploreTabImg;

  /**
   * Declared as AppCompatTextView, so a plain TextView under this id would fail the generic
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView exploreTabTv;

  private ExploreTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exploreTabImg,
      @NonNull AppCompatTextView exploreTabTv) {
    this.rootView = rootView;
    this.exploreTabImg = exploreTabImg;
    this.exploreTabTv = exploreTabTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root view, not parent, is returned and bound; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.explore_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreTabBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.exploreTabImg;
      ImageView exploreTabImg = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabImg == null) {
        break missingId;
      }

      id = R.id.exploreTabTv;
      AppCompatTextView exploreTabTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabTv == null) {
        break missingId;
      }

      return new ExploreTabBinding((ConstraintLayout) rootView, exploreTabImg, exploreTabTv);
    }
    // id still holds the value set just before the failed lookup, for example exploreTabTv when
    // the image was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
