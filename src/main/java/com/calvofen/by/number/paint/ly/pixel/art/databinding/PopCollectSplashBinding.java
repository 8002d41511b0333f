/*
 * Binds the pop_collect_splash layout: a ConstraintLayout root plus three required views, an
 * ImageView, a RoundedCornerImageView and an AppCompatTextView. inflate builds the tree and
 * delegates to bind. bind checks the three ids in declaration order and constructs the binding
 * only when every one is found; otherwise it throws, naming the first missing id.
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
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;

public final class PopCollectSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popCollectClose;

  @NonNull
  public final RoundedCornerImageView popCollectContentImg;

  @NonNull
  public final AppCompatTextView popCollectGoCollect;

  private PopCollectSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popCollectClose, @NonNull RoundedCornerImageView popCollectContentImg,
      @NonNull AppCompatTextView popCollectGoCollect) {
    this.rootView = rootView;
    this.popCollectClose = popCollectClose;
    this.popCollectContentImg = popCollectContentImg;
    this.popCollectGoCollect = popCollectGoCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCollectSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCollectSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment is a separate addView call, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_collect_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCollectSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popCollectClose;
      ImageView popCollectClose = ViewBindings.findChildViewById(rootView, id);
      if (popCollectClose == null) {
        break missingId;
      }

      id = R.id.popCollectContentImg;
      // The declared type is the custom RoundedCornerImageView, so the element under this id must
      // be that class or a subclass, or the assignment throws ClassCastException.
      RoundedCornerImageView popCollectContentImg = ViewBindings.findChildViewById(rootView, id);
      if (popCollectContentImg == null) {
        break missingId;
      }

      id = R.id.popCollectGoCollect;
      AppCompatTextView popCollectGoCollect = ViewBindings.findChildViewById(rootView, id);
      if (popCollectGoCollect == null) {
        break missingId;
      }

      return new PopCollectSplashBinding((ConstraintLayout) rootView, popCollectClose,
          popCollectContentImg, popCollectGoCollect);
    }
    // Example: with popCollectClose present but popCollectContentImg absent, id holds
    // R.id.popCollectContentImg and popCollectGoCollect is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
