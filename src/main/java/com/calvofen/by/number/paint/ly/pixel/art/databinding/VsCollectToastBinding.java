package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.airbnb.lottie.LottieAnimationView;

public final class VsCollectToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCollectToast;

  @NonNull
  public final LottieAnimationView lottieCollectToast;

  @NonNull
  public final TextView tvCollectToast;

  private VsCollectToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollectToast, @NonNull LottieAnimationView lottieCollectToast,
      @NonNull TextView tvCollectToast) {
    this.rootView = rootView;
    this.clCollectToast = clCollectToast;
    this.lottieCollectToast = lottieCollectToast;
    this.tvCollectToast = tvCollectToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsCollectToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsCollectToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_collect_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsCollectToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clCollectToast = (ConstraintLayout) rootView;

      id = R.id.lottieCollectToast;
      LottieAnimationView lottieCollectToast = ViewBindings.findChildViewById(rootView, id);
      if (lottieCollectToast == null) {
        break missingId;
      }

      id = R.id.tvCollectToast;
      TextView tvCollectToast = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectToast == null) {
        break missingId;
      }

      return new VsCollectToastBinding((ConstraintLayout) rootView, clCollectToast,
          lottieCollectToast, tvCollectToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
