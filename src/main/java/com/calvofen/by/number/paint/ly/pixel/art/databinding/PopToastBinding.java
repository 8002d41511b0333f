/*
 * Binds the pop_toast layout: a ConstraintLayout root with a required ImageView and a required
 * AppCompatTextView. inflate creates the tree and passes its root to bind. bind looks up the image
 * first, then the text, and builds the binding only when both are found.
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

public final class PopToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popToastImg;

  @NonNull
  public final AppCompatTextView popToastTv;

  /**
   * Private so that instances exist only through bind, which guarantees both view arguments are
   * non-null.
   */
  private PopToastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView popToastImg,
      @NonNull AppCompatTextView popToastTv) {
    this.rootView = rootView;
    this.popToastImg = popToastImg;
    this.popToastTv = popToastTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popToastImg;
      ImageView popToastImg = ViewBindings.findChildViewById(rootView, id);
      if (popToastImg == null) {
        break missingId;
      }

      // Reached only when popToastImg was found, so a failure here always reports R.id.popToastTv.
      id = R.id.popToastTv;
      AppCompatTextView popToastTv = ViewBindings.findChildViewById(rootView, id);
      if (popToastTv == null) {
        break missingId;
      }

      return new PopToastBinding((ConstraintLayout) rootView, popToastImg, popToastTv);
    }
    // getResourceName turns the failing integer id into a readable resource name for the message.
    // The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
