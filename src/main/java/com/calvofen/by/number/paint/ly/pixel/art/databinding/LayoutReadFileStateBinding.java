/*
 * Binds the layout_read_file_state resource: a ConstraintLayout root holding two required text
 * views. inflate creates the tree and passes its root to bind, which takes the root as
 * clReadFileState and then finds the two text views by ID, throwing a NullPointerException that
 * names the first one missing.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class LayoutReadFileStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReadFileState;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle1;

  private LayoutReadFileStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReadFileState, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle1) {
    this.rootView = rootView;
    this.clReadFileState = clReadFileState;
    this.tvDes = tvDes;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadFileStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFileStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_read_file_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFileStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so the root doubles as clReadFileState and a non-ConstraintLayout
      // root fails before any lookup.
      ConstraintLayout clReadFileState = (ConstraintLayout) rootView;

      // If tvDes is missing, tvTitle1 is never looked up, so the error names only tvDes.
      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The root is passed twice; getRoot() and clReadFileState return the same object.
      return new LayoutReadFileStateBinding((ConstraintLayout) rootView, clReadFileState, tvDes,
          tvTitle1);
    }
    // id here holds whichever of the two lookups failed, set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
