/*
 * Binds the splash_style_abtest_c layout: its ConstraintLayout root, a plain View under
 * splashPlaceHolder and a Media3 PlayerView under splashPlayerView. Inflating through either
 * inflate method or calling bind directly ends in the same checks. Any missing id aborts with a
 * NullPointerException that names it.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class SplashStyleAbtestCBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View splashPlaceHolder;

  @NonNull
  public final PlayerView splashPlayerView;

  private SplashStyleAbtestCBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splashPlaceHolder, @NonNull PlayerView splashPlayerView) {
    this.rootView = rootView;
    this.splashPlaceHolder = splashPlaceHolder;
    this.splashPlayerView = splashPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashStyleAbtestCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself: parent only lends layout params, and attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static SplashStyleAbtestCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_style_abtest_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashStyleAbtestCBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.splashPlaceHolder;
      View splashPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (splashPlaceHolder == null) {
        break missingId;
      }

      // Looked up only after splashPlaceHolder was found, so if both views are missing the error
      // names splashPlaceHolder.
      id = R.id.splashPlayerView;
      PlayerView splashPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (splashPlayerView == null) {
        break missingId;
      }

      return new SplashStyleAbtestCBinding((ConstraintLayout) rootView, splashPlaceHolder,
          splashPlayerView);
    }
    // id holds whichever of the two lookups failed, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
