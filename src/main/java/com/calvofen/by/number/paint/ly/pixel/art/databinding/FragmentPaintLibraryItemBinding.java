/*
 * Binds the fragment_paint_library_item layout, a ConstraintLayout root holding a RecyclerView and
 * a LottieAnimationView, to typed fields. inflate builds the tree and passes the root to bind,
 * which looks up both views by id and throws a NullPointerException naming the first one missing,
 * so a binding only exists with both present.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentPaintLibraryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentLibraryItemRecycler;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private FragmentPaintLibraryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentLibraryItemRecycler,
      @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.fragmentLibraryItemRecycler = fragmentLibraryItemRecycler;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params until the caller adds
   * it to a parent.
   */
  @NonNull
  public static FragmentPaintLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paint_library_item, parent, false);
    // The parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose tree holds both ids can be bound; the root must be a ConstraintLayout or the
   * cast at the end fails.
   */
  @NonNull
  public static FragmentPaintLibraryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this block with id holding the missing id, which the code after the
    // block reports.
    missingId: {
      id = R.id.fragmentLibraryItemRecycler;
      RecyclerView fragmentLibraryItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLibraryItemRecycler == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new FragmentPaintLibraryItemBinding((ConstraintLayout) rootView,
          fragmentLibraryItemRecycler, lottieLoading);
    }
    // Converts the numeric id into its package:type/entry name, so a missing lottieLoading yields
    // a message ending in id/lottieLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
