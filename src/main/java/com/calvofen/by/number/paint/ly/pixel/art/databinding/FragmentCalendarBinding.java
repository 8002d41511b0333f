/*
 * Binds the fragment_calendar layout: an icon, a LottieAnimationView, a RecyclerView and a title
 * text under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the four
 * ids in that order and constructs the binding only when none is null. The first missing id stops
 * the search and is reported by name in a NullPointerException, so a binding that exists always
 * holds all four views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dailyCalendarIcon;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView tvHomeTitle;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dailyCalendarIcon, @NonNull LottieAnimationView lottieLoading,
      @NonNull RecyclerView rvCalendar, @NonNull TextView tvHomeTitle) {
    this.rootView = rootView;
    this.dailyCalendarIcon = dailyCalendarIcon;
    this.lottieLoading = lottieLoading;
    this.rvCalendar = rvCalendar;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root element are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the returned view
    // is always the root to bind; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dailyCalendarIcon;
      ImageView dailyCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalendarIcon == null) {
        break missingId;
      }

      // Checked only after dailyCalendarIcon was found; if both are missing, the message names
      // dailyCalendarIcon.
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type throws ClassCastException.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, dailyCalendarIcon,
          lottieLoading, rvCalendar, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
