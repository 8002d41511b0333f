/*
 * Binds the tab_collection layout into a ConstraintLayout root plus two required children: an
 * AppCompatTextView under tvTabCollect and a RoundView under vIndicatorBg. Both inflate methods
 * pass the new root to bind. bind checks the ids in that order and throws a NullPointerException
 * naming the first one missing.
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
import com.obtetro.coloringbynumber.view.round.RoundView;

public final class TabCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTabCollect;

  /**
   * RoundView is a custom class from the coloringbynumber view package; the lookup's result is
   * cast to it, so another view class under vIndicatorBg fails with a ClassCastException.
   */
  @NonNull
  public final RoundView vIndicatorBg;

  private TabCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTabCollect, @NonNull RoundView vIndicatorBg) {
    this.rootView = rootView;
    this.tvTabCollect = tvTabCollect;
    this.vIndicatorBg = vIndicatorBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the tab's own root; parent, if
    // given, supplies only layout params.
    View root = inflater.inflate(R.layout.tab_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvTabCollect;
      AppCompatTextView tvTabCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCollect == null) {
        break missingId;
      }

      id = R.id.vIndicatorBg;
      RoundView vIndicatorBg = ViewBindings.findChildViewById(rootView, id);
      if (vIndicatorBg == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets both fields be
      // NonNull.
      return new TabCollectionBinding((ConstraintLayout) rootView, tvTabCollect, vIndicatorBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
