/*
 * Binds the layout_splash resource: a ConstraintLayout root holding a FrameLayout, an ImageView
 * and three ViewStub placeholders. inflate creates the tree and hands it to bind, which finds each
 * child by ID, throwing a NullPointerException naming the first one missing, and otherwise fills
 * the public fields.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSplash;

  @NonNull
  public final ImageView splashDefault;

  /**
   * ViewStub fields keep the stub object; once a stub is inflated it removes itself from its
   * parent, so this field then points at a detached stub, not at the inflated content.
   */
  @NonNull
  public final ViewStub splashStyleAbTestVideo;

  @NonNull
  public final ViewStub splashStyleDefault;

  @NonNull
  public final ViewStub vsPermission;

  private LayoutSplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSplash,
      @NonNull ImageView splashDefault, @NonNull ViewStub splashStyleAbTestVideo,
      @NonNull ViewStub splashStyleDefault, @NonNull ViewStub vsPermission) {
    this.rootView = rootView;
    this.flSplash = flSplash;
    this.splashDefault = splashDefault;
    this.splashStyleAbTestVideo = splashStyleAbTestVideo;
    this.splashStyleDefault = splashStyleDefault;
    this.vsPermission = vsPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; only attachToParent decides whether parent gets the view.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flSplash;
      FrameLayout flSplash = ViewBindings.findChildViewById(rootView, id);
      if (flSplash == null) {
        break missingId;
      }

      id = R.id.splashDefault;
      ImageView splashDefault = ViewBindings.findChildViewById(rootView, id);
      if (splashDefault == null) {
        break missingId;
      }

      id = R.id.splashStyleAbTestVideo;
      // bind finds all three stubs only while they are still in the tree; binding after a stub has
      // been inflated finds no view under its ID and throws.
      ViewStub splashStyleAbTestVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashStyleAbTestVideo == null) {
        break missingId;
      }

      id = R.id.splashStyleDefault;
      ViewStub splashStyleDefault = ViewBindings.findChildViewById(rootView, id);
      if (splashStyleDefault == null) {
        break missingId;
      }

      id = R.id.vsPermission;
      ViewStub vsPermission = ViewBindings.findChildViewById(rootView, id);
      if (vsPermission == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type then throws
      // ClassCastException.
      return new LayoutSplashBinding((ConstraintLayout) rootView, flSplash, splashDefault,
          splashStyleAbTestVideo, splashStyleDefault, vsPermission);
    }
    // id holds the ID of the lookup that failed, so the message names that view, for example one
    // ending in ":id/vsPermission".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
