/*
 * Holds typed references to the ConstraintLayout root of the popupwindow_terms_of_use layout and
 * three views under it: a LottieAnimationView, an ImageView and a WebView. The inflate overloads
 * inflate the layout, optionally attach it, and defer to bind. bind looks up the three ids in
 * order and either throws naming the first missing one or returns a binding with every field
 * non-null.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopupwindowTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView popupWindowLoading;

  @NonNull
  public final ImageView termOfUseDismiss;

  @NonNull
  public final WebView termOfUseWebView;

  private PopupwindowTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView popupWindowLoading, @NonNull ImageView termOfUseDismiss,
      @NonNull WebView termOfUseWebView) {
    this.rootView = rootView;
    this.popupWindowLoading = popupWindowLoading;
    this.termOfUseDismiss = termOfUseDismiss;
    this.termOfUseWebView = termOfUseWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.popupwindow_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTermsOfUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the one currently being tried.
      id = R.id.popup_window_loading;
      LottieAnimationView popupWindowLoading = ViewBindings.findChildViewById(rootView, id);
      if (popupWindowLoading == null) {
        break missingId;
      }

      id = R.id.term_of_use_dismiss;
      ImageView termOfUseDismiss = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseDismiss == null) {
        break missingId;
      }

      id = R.id.term_of_use_web_view;
      WebView termOfUseWebView = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups succeed; a root of
      // another class throws ClassCastException.
      return new PopupwindowTermsOfUseBinding((ConstraintLayout) rootView, popupWindowLoading,
          termOfUseDismiss, termOfUseWebView);
    }
    // For example, if only term_of_use_web_view is absent, the first two lookups succeed, id holds
    // R.id.term_of_use_web_view, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
