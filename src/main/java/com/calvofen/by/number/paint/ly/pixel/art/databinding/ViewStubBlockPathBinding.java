/*
 * Wraps the view_stub_block_path layout: a ConstraintLayout root with one ColoringView under it.
 * Both inflate overloads create the tree and pass its root to bind. bind looks up coloringView by
 * id and stores it next to the root. If the view is absent, bind throws an exception naming the id
 * instead of returning an object with a null field. getRoot returns the same root object that was
 * given to bind.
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
import com.tools.color.layout.info.ColoringView;

public final class ViewStubBlockPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColoringView coloringView;

  private ViewStubBlockPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColoringView coloringView) {
    this.rootView = rootView;
    this.coloringView = coloringView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubBlockPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubBlockPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_block_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubBlockPathBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.coloringView;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to ColoringView when it is assigned, so a view with this id of another class throws
      // ClassCastException before the null check is reached.
      ColoringView coloringView = ViewBindings.findChildViewById(rootView, id);
      if (coloringView == null) {
        break missingId;
      }

      return new ViewStubBlockPathBinding((ConstraintLayout) rootView, coloringView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
