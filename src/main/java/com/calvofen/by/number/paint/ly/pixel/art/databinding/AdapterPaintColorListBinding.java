/*
 * Gives typed access to the adapter_paint_color_list layout, which holds a ViewFinishAnim and a
 * ColorCodeBallView under a ConstraintLayout root. Both inflate overloads produce the view and
 * pass it to bind. bind looks up the two children in order and builds the binding only when both
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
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
import com.obtetro.coloringbynumber.view.ColorCodeBallView;
import com.obtetro.coloringbynumber.view.ViewFinishAnim;

/**
 * A view binding for a layout.
 */
public final class AdapterPaintColorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFinishAnim adapterColorFinishPaintColorView;

  @NonNull
  public final ColorCodeBallView adapterColorListPaintColorView;

  private AdapterPaintColorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFinishAnim adapterColorFinishPaintColorView,
      @NonNull ColorCodeBallView adapterColorListPaintColorView) {
    this.rootView = rootView;
    this.adapterColorFinishPaintColorView = adapterColorFinishPaintColorView;
    this.adapterColorListPaintColorView = adapterColorListPaintColorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaintColorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself, and the root's layout_ attributes take effect only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaintColorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; the view is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_paint_color_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaintColorListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The finish view is checked before the color view, so when both ids are absent the message
    // names adapterColorFinishPaintColorView.
    missingId: {
      id = R.id.adapterColorFinishPaintColorView;
      // The result of the generic lookup is assigned to a ViewFinishAnim variable, so a view of
      // another class under this id throws ClassCastException rather than the missing-view
      // NullPointerException.
      ViewFinishAnim adapterColorFinishPaintColorView = ViewBindings.findChildViewById(rootView, id);
      if (adapterColorFinishPaintColorView == null) {
        break missingId;
      }

      id = R.id.adapterColorListPaintColorView;
      ColorCodeBallView adapterColorListPaintColorView = ViewBindings.findChildViewById(rootView, id);
      if (adapterColorListPaintColorView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout with a different top element fails
      // here with ClassCastException once both children are found.
      return new AdapterPaintColorListBinding((ConstraintLayout) rootView,
          adapterColorFinishPaintColorView, adapterColorListPaintColorView);
    }
    // id still holds the lookup that broke out of the block, and getResourceName resolves it to
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
