/*
 * Binds the adapter_featured_events layout and exposes its background view, content image,
 * join-now text and title as typed fields over a ConstraintLayout root. Callers either inflate a
 * fresh tree or pass an existing root to bind. bind checks the four children one after another and
 * builds the binding only if every one is present. Otherwise it throws a NullPointerException that
 * names the first id it failed to find.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * A view binding for a layout.
 */
public final class AdapterFeaturedEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adapterEventBgView;

  @NonNull
  public final ImageView adapterEventContentImg;

  @NonNull
  public final TextView adapterEventJoinNow;

  @NonNull
  public final AppCompatTextView adapterEventTitle;

  private AdapterFeaturedEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adapterEventBgView, @NonNull ImageView adapterEventContentImg,
      @NonNull TextView adapterEventJoinNow, @NonNull AppCompatTextView adapterEventTitle) {
    this.rootView = rootView;
    this.adapterEventBgView = adapterEventBgView;
    this.adapterEventContentImg = adapterEventContentImg;
    this.adapterEventJoinNow = adapterEventJoinNow;
    this.adapterEventTitle = adapterEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeaturedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeaturedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so the returned root is the inflated view itself
    // rather than the parent; the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.adapter_featured_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeaturedEventsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure; for example, if both
    // adapterEventJoinNow and adapterEventTitle are absent, the break under the join-now check
    // fires first and the message names only adapterEventJoinNow.
    missingId: {
      id = R.id.adapterEventBgView;
      // This lookup is typed as plain View, so any widget with this id passes, whereas the typed
      // lookups below assign the generic result to ImageView, TextView and AppCompatTextView
      // variables and throw ClassCastException if a view of another class carries the id.
      View adapterEventBgView = ViewBindings.findChildViewById(rootView, id);
      if (adapterEventBgView == null) {
        break missingId;
      }

      id = R.id.adapterEventContentImg;
      ImageView adapterEventContentImg = ViewBindings.findChildViewById(rootView, id);
      if (adapterEventContentImg == null) {
        break missingId;
      }

      id = R.id.adapterEventJoinNow;
      TextView adapterEventJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (adapterEventJoinNow == null) {
        break missingId;
      }

      id = R.id.adapterEventTitle;
      AppCompatTextView adapterEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (adapterEventTitle == null) {
        break missingId;
      }

      return new AdapterFeaturedEventsBinding((ConstraintLayout) rootView, adapterEventBgView,
          adapterEventContentImg, adapterEventJoinNow, adapterEventTitle);
    }
    // The id here is the one from the lookup that broke out, which is why each step sets id before
    // calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
