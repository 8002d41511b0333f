/*
 * Binds the color_layout view tree to typed fields, so callers reach its five child views without
 * repeated lookups. Callers either call an inflate method, which passes the new root to bind, or
 * call bind on a root that is already inflated. bind looks up each child by ID in turn and stops
 * at the first one that is absent. The root itself must be a ConstraintLayout, and it is stored
 * both as rootView and as layoutRoot.
 */
package com.tools.color.layout.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.color.layout.info.R;
import com.tools.color.layout.info.bg.BgInfoView;
import com.tools.color.layout.info.color.FillColorView;
import com.tools.color.layout.info.color.SpreadAnimView;
import com.tools.color.layout.info.frame.BoundView;
import com.tools.color.layout.info.line.MaskView;

public final class ColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoundView layerBound;

  @NonNull
  public final FillColorView layoutFillColor;

  @NonNull
  public final BgInfoView layoutHighlight;

  @NonNull
  public final MaskView layoutMask;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SpreadAnimView layoutSpreadAnim;

  private ColorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BoundView layerBound,
      @NonNull FillColorView layoutFillColor, @NonNull BgInfoView layoutHighlight,
      @NonNull MaskView layoutMask, @NonNull ConstraintLayout layoutRoot,
      @NonNull SpreadAnimView layoutSpreadAnim) {
    this.rootView = rootView;
    this.layerBound = layerBound;
    this.layoutFillColor = layoutFillColor;
    this.layoutHighlight = layoutHighlight;
    this.layoutMask = layoutMask;
    this.layoutRoot = layoutRoot;
    this.layoutSpreadAnim = layoutSpreadAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the result is always the
    // layout's own root and not the parent; when attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so a break out of this block leaves id
    // naming the first missing view for the error below.
    missingId: {
      id = R.id.layerBound;
      BoundView layerBound = ViewBindings.findChildViewById(rootView, id);
      if (layerBound == null) {
        break missingId;
      }

      id = R.id.layoutFillColor;
      FillColorView layoutFillColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillColor == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      BgInfoView layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutMask;
      MaskView layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      // The root view itself serves as layoutRoot; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutSpreadAnim;
      SpreadAnimView layoutSpreadAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpreadAnim == null) {
        break missingId;
      }

      return new ColorLayoutBinding((ConstraintLayout) rootView, layerBound, layoutFillColor,
          layoutHighlight, layoutMask, layoutRoot, layoutSpreadAnim);
    }
    // This is reached only through a break. It turns the ID into its resource name, in the form
    // package:id/layoutMask, and reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
