/*
 * Wraps the views of the edit screen layout as typed fields, including three nested bindings for
 * included layouts and five ViewStub placeholders. Inflation goes through inflate, which always
 * ends in bind. bind finds each required child by id, hands each included root to its own binding
 * class, and builds the instance only once every lookup here succeeds. A lookup that returns null
 * leaves the chain of checks early and throws with the resource name of that id. editTotalLayout
 * and getRoot return the same root ConstraintLayout.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole binding for the included error layout rather than a single view, so its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final IncludeNetworkErrorViewBinding editIncludeErrorLayout;

  @NonNull
  public final LayoutPreviewLayoutBinding editIncludePreviewLayout;

  /**
   * Not found by id: bind takes it from the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout editTotalLayout;

  @NonNull
  public final ImageView idBack;

  @NonNull
  public final IncludePropsHintStartBinding includePropsHintStart;

  /**
   * ViewStub fields keep pointing at the stub even after it is inflated. The inflated content
   * replaces the stub in the hierarchy, so its views must come from the stub's inflate result, not
   * from these fields.
   */
  @NonNull
  public final ViewStub viewStubPaintFinishLayout;

  @NonNull
  public final ViewStub viewStubPaintToolsLayout;

  @NonNull
  public final ViewStub vsGuessTips;

  @NonNull
  public final ViewStub vsPathView;

  @NonNull
  public final ViewStub vsReadFileState;

  private ActivityEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNetworkErrorViewBinding editIncludeErrorLayout,
      @NonNull LayoutPreviewLayoutBinding editIncludePreviewLayout,
      @NonNull ConstraintLayout editTotalLayout, @NonNull ImageView idBack,
      @NonNull IncludePropsHintStartBinding includePropsHintStart,
      @NonNull ViewStub viewStubPaintFinishLayout, @NonNull ViewStub viewStubPaintToolsLayout,
      @NonNull ViewStub vsGuessTips, @NonNull ViewStub vsPathView,
      @NonNull ViewStub vsReadFileState) {
    this.rootView = rootView;
    this.editIncludeErrorLayout = editIncludeErrorLayout;
    this.editIncludePreviewLayout = editIncludePreviewLayout;
    this.editTotalLayout = editTotalLayout;
    this.idBack = idBack;
    this.includePropsHintStart = includePropsHintStart;
    this.viewStubPaintFinishLayout = viewStubPaintFinishLayout;
    this.viewStubPaintToolsLayout = viewStubPaintToolsLayout;
    this.vsGuessTips = vsGuessTips;
    this.vsPathView = vsPathView;
    this.vsReadFileState = vsReadFileState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches. A true attachToParent with a null
    // parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editIncludeErrorLayout;
      View editIncludeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editIncludeErrorLayout == null) {
        break missingId;
      }
      // The included root is passed to the nested binding's bind, and the field stores the
      // resulting binding object rather than the View found here.
      IncludeNetworkErrorViewBinding binding_editIncludeErrorLayout = IncludeNetworkErrorViewBinding.bind(editIncludeErrorLayout);

      id = R.id.editIncludePreviewLayout;
      View editIncludePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (editIncludePreviewLayout == null) {
        break missingId;
      }
      LayoutPreviewLayoutBinding binding_editIncludePreviewLayout = LayoutPreviewLayoutBinding.bind(editIncludePreviewLayout);

      // Cast without a lookup or null check. If the root is not a ConstraintLayout, this throws a
      // ClassCastException instead of the missing-id error.
      ConstraintLayout editTotalLayout = (ConstraintLayout) rootView;

      // The resource is id_back while the field is idBack. The lookup depends only on the resource
      // id, so the field name has no effect on which view is found.
      id = R.id.id_back;
      ImageView idBack = ViewBindings.findChildViewById(rootView, id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.includePropsHintStart;
      View includePropsHintStart = ViewBindings.findChildViewById(rootView, id);
      if (includePropsHintStart == null) {
        break missingId;
      }
      IncludePropsHintStartBinding binding_includePropsHintStart = IncludePropsHintStartBinding.bind(includePropsHintStart);

      id = R.id.viewStubPaintFinishLayout;
      ViewStub viewStubPaintFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPaintFinishLayout == null) {
        break missingId;
      }

      id = R.id.viewStubPaintToolsLayout;
      ViewStub viewStubPaintToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubPaintToolsLayout == null) {
        break missingId;
      }

      id = R.id.vsGuessTips;
      ViewStub vsGuessTips = ViewBindings.findChildViewById(rootView, id);
      if (vsGuessTips == null) {
        break missingId;
      }

      id = R.id.vs_path_view;
      ViewStub vsPathView = ViewBindings.findChildViewById(rootView, id);
      if (vsPathView == null) {
        break missingId;
      }

      id = R.id.vsReadFileState;
      ViewStub vsReadFileState = ViewBindings.findChildViewById(rootView, id);
      if (vsReadFileState == null) {
        break missingId;
      }

      return new ActivityEditBinding((ConstraintLayout) rootView, binding_editIncludeErrorLayout,
          binding_editIncludePreviewLayout, editTotalLayout, idBack, binding_includePropsHintStart,
          viewStubPaintFinishLayout, viewStubPaintToolsLayout, vsGuessTips, vsPathView, vsReadFileState);
    }
    // id holds the value set just before the lookup in this method that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
