/*
 * Binds the activity_explore_theme_content layout, a richer variant of the explore-theme screen
 * with a background view, a number label and two guidelines. inflate turns the layout into views
 * and passes the root to bind. bind resolves seven child ids in a fixed order and stops at the
 * first absent one. Callers read the public final fields and getRoot. No field can be null,
 * because construction only happens once every lookup has succeeded.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityExploreThemeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View activityContentBgView;

  @NonNull
  public final ImageView activityExploreThemeBackIcon;

  @NonNull
  public final AppCompatTextView activityExploreThemeNumberTv;

  @NonNull
  public final RecyclerView activityExploreThemeRecyclerView;

  @NonNull
  public final TextView activityExploreThemeTitleTv;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn and only anchors constraints. It is
   * still required here, and its absence makes bind throw.
   */
  @NonNull
  public final Guideline line1;

  @NonNull
  public final Guideline line2;

  /**
   * Only bind calls this, passing the root it was given together with the seven views it found.
   */
  private ActivityExploreThemeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityContentBgView, @NonNull ImageView activityExploreThemeBackIcon,
      @NonNull AppCompatTextView activityExploreThemeNumberTv,
      @NonNull RecyclerView activityExploreThemeRecyclerView,
      @NonNull TextView activityExploreThemeTitleTv, @NonNull Guideline line1,
      @NonNull Guideline line2) {
    this.rootView = rootView;
    this.activityContentBgView = activityContentBgView;
    this.activityExploreThemeBackIcon = activityExploreThemeBackIcon;
    this.activityExploreThemeNumberTv = activityExploreThemeNumberTv;
    this.activityExploreThemeRecyclerView = activityExploreThemeRecyclerView;
    this.activityExploreThemeTitleTv = activityExploreThemeTitleTv;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreThemeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreThemeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, even when attachToParent is true. The addView
    // below does that separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_explore_theme_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreThemeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in field order, so if both the number label and line2 are missing, only
    // activityExploreThemeNumberTv appears in the exception.
    missingId: {
      id = R.id.activityContentBgView;
      View activityContentBgView = ViewBindings.findChildViewById(rootView, id);
      if (activityContentBgView == null) {
        break missingId;
      }

      id = R.id.activityExploreThemeBackIcon;
      ImageView activityExploreThemeBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreThemeBackIcon == null) {
        break missingId;
      }

      id = R.id.activityExploreThemeNumberTv;
      // findChildViewById is generic and the declared local type drives the cast. A view of
      // another class under this id fails here with ClassCastException instead of the missing-view
      // message.
      AppCompatTextView activityExploreThemeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (activityExploreThemeNumberTv == null) {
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

      id = R.id.line1;
      Guideline line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      Guideline line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass, so a wrong root type is reported
      // after any missing id.
      return new ActivityExploreThemeContentBinding((ConstraintLayout) rootView,
          activityContentBgView, activityExploreThemeBackIcon, activityExploreThemeNumberTv,
          activityExploreThemeRecyclerView, activityExploreThemeTitleTv, line1, line2);
    }
    // For a missing line2 the message ends in ":id/line2", because getResourceName returns the
    // package-qualified "id/" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
