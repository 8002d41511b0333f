/*
 * Binds the splash_style_default layout, whose only required child is a GifImageView under
 * gfIvCenter, with the root expected to be a ConstraintLayout. Both inflate methods end in bind,
 * which either returns a filled binding or throws.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

import pl.droidsonroids.gif.GifImageView;

public final class SplashStyleDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gfIvCenter;

  private SplashStyleDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gfIvCenter) {
    this.rootView = rootView;
    this.gfIvCenter = gfIvCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashStyleDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashStyleDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens only through the addView below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_style_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashStyleDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the labeled block has one exit: the break leaves id at gfIvCenter, the
    // only id that can be reported.
    missingId: {
      id = R.id.gfIvCenter;
      GifImageView gfIvCenter = ViewBindings.findChildViewById(rootView, id);
      if (gfIvCenter == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout, even when
      // gfIvCenter was found.
      return new SplashStyleDefaultBinding((ConstraintLayout) rootView, gfIvCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
