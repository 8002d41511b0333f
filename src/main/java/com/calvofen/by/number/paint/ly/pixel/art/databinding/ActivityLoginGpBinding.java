/*
 * Binds the activity_login_gp layout: two bottom text views, two login text views and a close
 * icon. inflate produces the views and bind resolves the five ids in order. bind stops at the
 * first absent id and throws with its resource name. The binding only exposes final references to
 * the found views plus the ConstraintLayout root.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityLoginGpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is camelCase, but the id it comes from is bottom_text1. The same mapping holds for
   * the other four fields.
   */
  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final TextView facebookLogin;

  @NonNull
  public final TextView googleLogin;

  @NonNull
  public final ImageView loginClose;

  /**
   * Private, so every instance comes from bind with all five views resolved.
   */
  private ActivityLoginGpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText1, @NonNull TextView bottomText2,
      @NonNull TextView facebookLogin, @NonNull TextView googleLogin,
      @NonNull ImageView loginClose) {
    this.rootView = rootView;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.loginClose = loginClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The addView below does that when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_login_gp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the value left in id after a break is exactly
      // the one that failed.
      id = R.id.bottom_text1;
      TextView bottomText1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.bottom_text2;
      TextView bottomText2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.facebook_login;
      TextView facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      TextView googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.login_close;
      // A ClassCastException is raised here if the view found under login_close is not an
      // ImageView, because the generic lookup casts to the local's type.
      ImageView loginClose = ViewBindings.findChildViewById(rootView, id);
      if (loginClose == null) {
        break missingId;
      }

      // The root is cast only after all five lookups, so a missing id is reported ahead of a wrong
      // root type.
      return new ActivityLoginGpBinding((ConstraintLayout) rootView, bottomText1, bottomText2,
          facebookLogin, googleLogin, loginClose);
    }
    // The exception uses the layout's snake_case name, so a missing googleLogin shows
    // ":id/google_login", not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
