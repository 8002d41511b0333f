/*
 * Binds the popup_props_gift layout to an object holding its root ConstraintLayout, an animation
 * view and a progress view. The root is also exposed as popupRootLayout without a lookup. The
 * inflate overloads create the tree and call bind. bind finds the two child views by id and either
 * returns the binding or throws, naming the first missing id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.CustomPropProgressView;

public final class PopupPropsGiftBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView popupPropIcon;

  public final CustomPropProgressView popupPropProgress;

  /**
   * The same object as rootView and getRoot(); bind passes the root for both.
   */
  public final ConstraintLayout popupRootLayout;

  private PopupPropsGiftBinding(ConstraintLayout rootView, LottieAnimationView popupPropIcon,
      CustomPropProgressView popupPropProgress, ConstraintLayout popupRootLayout) {
    this.rootView = rootView;
    this.popupPropIcon = popupPropIcon;
    this.popupPropProgress = popupPropProgress;
    this.popupRootLayout = popupRootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupPropsGiftBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflater leaves the root's layout_ attributes unresolved, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static PopupPropsGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. A true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.popup_props_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupPropsGiftBinding bind(View rootView) {
    int id;
    // On a failed lookup, control leaves this block with id naming the view that was missing.
    missingId: {
      id = R.id.popupPropIcon;
      LottieAnimationView popupPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupPropIcon == null) {
        break missingId;
      }

      id = R.id.popupPropProgress;
      CustomPropProgressView popupPropProgress = ViewBindings.findChildViewById(rootView, id);
      if (popupPropProgress == null) {
        break missingId;
      }

      // The root layout itself serves as popupRootLayout.
      ConstraintLayout popupRootLayout = (ConstraintLayout) rootView;

      // rootView was already cast once for popupRootLayout, after both lookups passed, so a root
      // of another type fails at that earlier cast.
      return new PopupPropsGiftBinding((ConstraintLayout) rootView, popupPropIcon, popupPropProgress,
          popupRootLayout);
    }
    // Only the first failed id is named. If both children are missing, popupPropIcon is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
