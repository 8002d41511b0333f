/*
 * Gives typed access to the four child views of the explore_content_header_view layout. Both
 * inflate overloads pass the new root to bind. bind finds the background image, content text,
 * gradient view and title text by id in that order, and builds the binding only once all four are
 * present. A missing id makes bind throw a NullPointerException naming the first absent view; a
 * root that is not a ConstraintLayout fails the cast.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ExploreContentHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exploreHeaderBgImg;

  @NonNull
  public final TextView exploreHeaderContentTv;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View exploreHeaderGradientView;

  @NonNull
  public final TextView exploreHeaderTitleTv;

  private ExploreContentHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exploreHeaderBgImg, @NonNull TextView exploreHeaderContentTv,
      @NonNull View exploreHeaderGradientView, @NonNull TextView exploreHeaderTitleTv) {
    this.rootView = rootView;
    this.exploreHeaderBgImg = exploreHeaderBgImg;
    this.exploreHeaderContentTv = exploreHeaderContentTv;
    this.exploreHeaderGradientView = exploreHeaderGradientView;
    this.exploreHeaderTitleTv = exploreHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreContentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreContentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params and
    // returns the root itself, which is what bind needs; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.explore_content_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreContentHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookup order fixes the reported id: with both the background image and the title missing,
      // only exploreHeaderBgImg appears in the message.
      id = R.id.exploreHeaderBgImg;
      ImageView exploreHeaderBgImg = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeaderBgImg == null) {
        break missingId;
      }

      id = R.id.exploreHeaderContentTv;
      TextView exploreHeaderContentTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeaderContentTv == null) {
        break missingId;
      }

      id = R.id.exploreHeaderGradientView;
      View exploreHeaderGradientView = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeaderGradientView == null) {
        break missingId;
      }

      id = R.id.exploreHeaderTitleTv;
      TextView exploreHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreHeaderTitleTv == null) {
        break missingId;
      }

      return new ExploreContentHeaderViewBinding((ConstraintLayout) rootView, exploreHeaderBgImg,
          exploreHeaderContentTv, exploreHeaderGradientView, exploreHeaderTitleTv);
    }
    // Only reached through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
