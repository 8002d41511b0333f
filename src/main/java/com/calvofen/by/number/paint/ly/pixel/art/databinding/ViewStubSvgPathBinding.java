/*
 * Wraps the view_stub_svg_path layout: a ConstraintLayout root holding one PathProView. inflate
 * builds the tree and passes the root to bind. bind finds pathView by id and returns a binding
 * holding both views. If pathView is absent, bind throws an exception naming that id rather than
 * returning a binding with a null field.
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
import com.obtetro.coloringbynumber.view.svg.PathProView;

public final class ViewStubSvgPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PathProView pathView;

  private ViewStubSvgPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull PathProView pathView) {
    this.rootView = rootView;
    this.pathView = pathView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubSvgPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubSvgPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_svg_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubSvgPathBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.pathView;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to
      // PathProView on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      PathProView pathView = ViewBindings.findChildViewById(rootView, id);
      if (pathView == null) {
        break missingId;
      }

      return new ViewStubSvgPathBinding((ConstraintLayout) rootView, pathView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
