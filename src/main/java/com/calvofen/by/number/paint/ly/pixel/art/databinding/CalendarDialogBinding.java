/*
 * Holds typed references to the views of the calendar_dialog layout: a close icon, a CalendarView,
 * two date texts, next and previous icons and a title text. Callers either inflate the layout
 * through one of the inflate overloads, which end in bind, or pass an already inflated root to
 * bind directly. bind looks up each child by id in a fixed order and stops at the first id that is
 * absent, so a returned instance has every field set. The root must be a ConstraintLayout, because
 * bind casts it.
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
import com.module.tools.calendarview.CalendarView;

public final class CalendarDialogBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every public field is a descendant of it found by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calendarCloseIcon;

  @NonNull
  public final CalendarView calendarContent;

  @NonNull
  public final TextView calendarDate;

  @NonNull
  public final TextView calendarDateTv;

  @NonNull
  public final ImageView calendarNextCalendar;

  @NonNull
  public final ImageView calendarPreCalendar;

  @NonNull
  public final TextView calendarTitleTv;

  private CalendarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calendarCloseIcon, @NonNull CalendarView calendarContent,
      @NonNull TextView calendarDate, @NonNull TextView calendarDateTv,
      @NonNull ImageView calendarNextCalendar, @NonNull ImageView calendarPreCalendar,
      @NonNull TextView calendarTitleTv) {
    this.rootView = rootView;
    this.calendarCloseIcon = calendarCloseIcon;
    this.calendarContent = calendarContent;
    this.calendarDate = calendarDate;
    this.calendarDateTv = calendarDateTv;
    this.calendarNextCalendar = calendarNextCalendar;
    this.calendarPreCalendar = calendarPreCalendar;
    this.calendarTitleTv = calendarTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first missing view in lookup order, and reaching the return means all
    // seven views were found.
    missingId: {
      id = R.id.calendarCloseIcon;
      ImageView calendarCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarCloseIcon == null) {
        break missingId;
      }

      id = R.id.calendarContent;
      CalendarView calendarContent = ViewBindings.findChildViewById(rootView, id);
      if (calendarContent == null) {
        break missingId;
      }

      id = R.id.calendarDate;
      TextView calendarDate = ViewBindings.findChildViewById(rootView, id);
      if (calendarDate == null) {
        break missingId;
      }

      id = R.id.calendarDateTv;
      TextView calendarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateTv == null) {
        break missingId;
      }

      id = R.id.calendarNextCalendar;
      ImageView calendarNextCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextCalendar == null) {
        break missingId;
      }

      id = R.id.calendarPreCalendar;
      ImageView calendarPreCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarPreCalendar == null) {
        break missingId;
      }

      id = R.id.calendarTitleTv;
      TextView calendarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleTv == null) {
        break missingId;
      }

      return new CalendarDialogBinding((ConstraintLayout) rootView, calendarCloseIcon,
          calendarContent, calendarDate, calendarDateTv, calendarNextCalendar, calendarPreCalendar,
          calendarTitleTv);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
