/*
 * Exposes the single AutofitTextView of the adapter_category layout together with its
 * ConstraintLayout root. The inflate overloads create the view and delegate to bind, and bind
 * constructs the binding only when the text view is found beneath the root.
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

import me.grantland.widget.AutofitTextView;

/**
 * A view binding for a layout.
 */
public final class AdapterCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView adapterCategoryTv;

  private AdapterCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView adapterCategoryTv) {
    this.rootView = rootView;
    this.adapterCategoryTv = adapterCategoryTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout parameters here; adding the view to it happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adapterCategoryTv;
      AutofitTextView adapterCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (adapterCategoryTv == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a top element of another type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterCategoryBinding((ConstraintLayout) rootView, adapterCategoryTv);
    }
    // Reached only through the break, with id still holding the failed lookup; getResourceName
    // turns it into a package:id/adapterCategoryTv style name, and an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
