/*
 * Wraps the view tree of the activity_explore_theme layout and gives typed, non-null references to
 * its back icon, list and title, so callers need no findViewById calls. Both inflate overloads end
 * in bind. bind looks up each required id beneath the root and either builds the wrapper or
 * throws, naming the first id that was absent. The constructor is private and every field is
 * final, so a binding always reflects the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityExploreThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityExploreThemeBackIcon;

  @NonNull
  public final RecyclerView activityExploreThemeRecyclerView;

  @NonNull
  public final TextView activityExploreThemeTitleTv;

  /**
   * Reached only from bind, and only after every lookup has returned non-null.
   */
  private ActivityExploreThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityExploreThemeBackIcon,
      @NonNull RecyclerView activityExploreThemeRecyclerView,
      @NonNull TextView activityExploreThemeTitleTv) {
    this.rootView = rootView;
    this.activityExploreThemeBackIcon = activityExploreThemeBackIcon;
    this.activityExploreThemeRecyclerView = activityExploreThemeRecyclerView;
    this.activityExploreThemeTitleTv = activityExploreThemeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so it can supply layout params, but attaching is left to the
    // explicit addView below. With attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_explore_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activityExploreThemeBackIcon;
      ImageView activityExploreThemeBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreThemeBackIcon == null) {
        break missingId;
      }

      id = R.id.activityExploreThemeRecyclerView;
      RecyclerView activityExploreThemeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreThemeRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityExploreThemeTitleTv;
      TextView activityExploreThemeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreThemeTitleTv == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type surfaces as ClassCastException after
      // all three children were found.
      return new ActivityExploreThemeBinding((ConstraintLayout) rootView,
          activityExploreThemeBackIcon, activityExploreThemeRecyclerView,
          activityExploreThemeTitleTv);
    }
    // getResourceName yields the "package:type/name" form, so a missing title gives a message
    // ending in ":id/activityExploreThemeTitleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
