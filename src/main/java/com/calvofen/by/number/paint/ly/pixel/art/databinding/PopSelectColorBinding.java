/*
 * Binds the pop_select_color layout, a ConstraintLayout root holding one required FrameLayout
 * under R.id.popupSelectFl. The inflate overloads inflate the layout and call bind, which throws
 * if that FrameLayout is not found below the root.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopSelectColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout popupSelectFl;

  private PopSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout popupSelectFl) {
    this.rootView = rootView;
    this.popupSelectFl = popupSelectFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means a failure always names R.id.popupSelectFl in the exception
      // message.
      id = R.id.popupSelectFl;
      FrameLayout popupSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (popupSelectFl == null) {
        break missingId;
      }

      return new PopSelectColorBinding((ConstraintLayout) rootView, popupSelectFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
