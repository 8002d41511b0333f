/*
 * Wraps the activity_webview layout so callers reach its WebView, close ImageView and ProgressBar
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind, which resolves each child by id in a fixed order. The constructor is
 * private and called only from bind, so an instance exists only once all three children have been
 * found. A child that cannot be found ends bind with a NullPointerException that names its id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * A view binding for a layout.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView activityWebView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebviewBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull WebView activityWebView,
      @NonNull ImageView closeIv,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityWebView = activityWebView;
    this.closeIv = closeIv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a container, so a caller that
    // will place the view in a particular ViewGroup should use the three-argument overload
    // instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams suited to
    // that parent, while the attach step stays under the caller's flag; passing true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_webView;
      WebView activityWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityWebView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a layout whose top element is not a
      // ConstraintLayout throws ClassCastException here, after all three lookups have succeeded.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, activityWebView, closeIv,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
