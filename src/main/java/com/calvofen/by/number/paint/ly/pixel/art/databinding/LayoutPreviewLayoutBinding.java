/*
 * Binds the layout_preview_layout resource, which holds ten views: image views, loading text and
 * three loading views, inside nested ConstraintLayouts. inflate produces the tree and hands it to
 * bind; bind resolves each child by ID, stopping at the first absent one with a
 * NullPointerException that names it, and otherwise builds the holder. The root serves twice, as
 * the private rootView returned by getRoot() and as the public previewRootLayout field, so both
 * refer to one object.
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
import com.obtetro.coloringbynumber.view.ClipImageView;
import com.obtetro.coloringbynumber.view.CustomPreviewImageView;

/**
 * All fields are final and set once in the constructor, so a binding always reflects the tree it
 * was built from; rebinding means calling bind again.
 */
public final class LayoutPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClipImageView previewClipImageView;

  @NonNull
  public final CustomPreviewImageView previewImage;

  @NonNull
  public final ConstraintLayout previewImageLayout;

  @NonNull
  public final AppCompatTextView previewLoading;

  @NonNull
  public final AppCompatTextView previewLoadingContent;

  @NonNull
  public final View previewLoadingOne;

  @NonNull
  public final View previewLoadingThree;

  @NonNull
  public final View previewLoadingTwo;

  @NonNull
  public final ConstraintLayout previewRootLayout;

  @NonNull
  public final ConstraintLayout previewTvLayout;

  private LayoutPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClipImageView previewClipImageView, @NonNull CustomPreviewImageView previewImage,
      @NonNull ConstraintLayout previewImageLayout, @NonNull AppCompatTextView previewLoading,
      @NonNull AppCompatTextView previewLoadingContent, @NonNull View previewLoadingOne,
      @NonNull View previewLoadingThree, @NonNull View previewLoadingTwo,
      @NonNull ConstraintLayout previewRootLayout, @NonNull ConstraintLayout previewTvLayout) {
    this.rootView = rootView;
    this.previewClipImageView = previewClipImageView;
    this.previewImage = previewImage;
    this.previewImageLayout = previewImageLayout;
    this.previewLoading = previewLoading;
    this.previewLoadingContent = previewLoadingContent;
    this.previewLoadingOne = previewLoadingOne;
    this.previewLoadingThree = previewLoadingThree;
    this.previewLoadingTwo = previewLoadingTwo;
    this.previewRootLayout = previewRootLayout;
    this.previewTvLayout = previewTvLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached here; the caller's attachToParent flag alone decides whether
    // it is added to parent.
    View root = inflater.inflate(R.layout.layout_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break statements leave this block, skipping the return, and fall through to the
    // exception code below with id naming the failed lookup.
    missingId: {
      // The typed assignment compiles because findChildViewById is generic in its return type; a
      // view of a different class under this ID would fail with ClassCastException rather than
      // null.
      id = R.id.previewClipImageView;
      ClipImageView previewClipImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewClipImageView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      CustomPreviewImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewImageLayout;
      ConstraintLayout previewImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewImageLayout == null) {
        break missingId;
      }

      id = R.id.previewLoading;
      AppCompatTextView previewLoading = ViewBindings.findChildViewById(rootView, id);
      if (previewLoading == null) {
        break missingId;
      }

      id = R.id.previewLoadingContent;
      AppCompatTextView previewLoadingContent = ViewBindings.findChildViewById(rootView, id);
      if (previewLoadingContent == null) {
        break missingId;
      }

      // The three loading views are looked up in the order One, Three, Two, so when several are
      // missing the error names previewLoadingOne first, then previewLoadingThree.
      id = R.id.previewLoadingOne;
      View previewLoadingOne = ViewBindings.findChildViewById(rootView, id);
      if (previewLoadingOne == null) {
        break missingId;
      }

      id = R.id.previewLoadingThree;
      View previewLoadingThree = ViewBindings.findChildViewById(rootView, id);
      if (previewLoadingThree == null) {
        break missingId;
      }

      id = R.id.previewLoadingTwo;
      View previewLoadingTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewLoadingTwo == null) {
        break missingId;
      }

      // This cast is reached only after the eight lookups above succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException before previewTvLayout is checked.
      ConstraintLayout previewRootLayout = (ConstraintLayout) rootView;

      id = R.id.previewTvLayout;
      ConstraintLayout previewTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewTvLayout == null) {
        break missingId;
      }

      // rootView and previewRootLayout are passed as the same object, so either may be used to
      // reach the layout's root.
      return new LayoutPreviewLayoutBinding((ConstraintLayout) rootView, previewClipImageView,
          previewImage, previewImageLayout, previewLoading, previewLoadingContent,
          previewLoadingOne, previewLoadingThree, previewLoadingTwo, previewRootLayout,
          previewTvLayout);
    }
    // For a missing previewTvLayout, for example, the message ends with the qualified name
    // ":id/previewTvLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
