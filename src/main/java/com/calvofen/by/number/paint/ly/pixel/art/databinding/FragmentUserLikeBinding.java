/*
 * Wraps the inflated layout that holds a LinearLayout, a NestedScrollView, a RecyclerView and an
 * AppCompatTextView, and gives a typed, non-null reference to each. Both inflate overloads end in
 * bind. bind looks up every child by id and builds the object only after all of them are found, so
 * a holder either has all four views or is never created.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentUserLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView llScrollView;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final AppCompatTextView tvGo;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing view.
   */
  private FragmentUserLikeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView llScrollView, @NonNull RecyclerView rvLike,
      @NonNull AppCompatTextView tvGo) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llScrollView = llScrollView;
    this.rvLike = rvLike;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout parameters are resolved against it;
    // attaching happens in the next step. A true attachToParent with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id naming the first absent view and
    // skips the later lookups. If both llScrollView and tvGo are missing, the message names
    // llScrollView.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llScrollView;
      NestedScrollView llScrollView = ViewBindings.findChildViewById(rootView, id);
      if (llScrollView == null) {
        break missingId;
      }

      id = R.id.rvLike;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.tvGo;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-id error.
      return new FragmentUserLikeBinding((FrameLayout) rootView, llEmpty, llScrollView, rvLike,
          tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
