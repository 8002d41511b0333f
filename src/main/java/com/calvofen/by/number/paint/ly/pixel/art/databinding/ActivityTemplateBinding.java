/*
 * Binds the activity_template layout: a top view, a waiting panel with title and description, four
 * guidelines, a TabLayout, a background and a NoScrollViewPager. inflate builds the tree and
 * passes the root to bind. bind resolves eleven child ids in field order and takes the root
 * itself, by cast, as templateRl. If any lookup returns null, bind throws a NullPointerException
 * with that id's resource name. Otherwise it returns a binding whose thirteen references are all
 * set.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.tabs.TabLayout;
import com.obtetro.coloringbynumber.view.NoScrollViewPager;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View achTopView;

  @NonNull
  public final ConstraintLayout clWait;

  /**
   * gl1 to gl4 are Guidelines, which are not drawn but anchor constraints. All four must be
   * present for bind to succeed.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  /**
   * A Material TabLayout. It is found by the id main_tabs, whose snake_case form differs from the
   * field name.
   */
  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final View templateBg;

  /**
   * The same object as rootView and getRoot(), taken by cast rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout templateRl;

  /**
   * Found under the id template_view_pager. The lookup requires the view to be a
   * NoScrollViewPager, or the cast to the local type throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager templateViewPager;

  @NonNull
  public final AppCompatTextView tvWaitDes;

  @NonNull
  public final AppCompatTextView tvWaitTitle;

  /**
   * Private, so instances exist only after bind has resolved every view.
   */
  private ActivityTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View achTopView,
      @NonNull ConstraintLayout clWait, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline gl3, @NonNull Guideline gl4, @NonNull TabLayout mainTabs,
      @NonNull View templateBg, @NonNull ConstraintLayout templateRl,
      @NonNull NoScrollViewPager templateViewPager, @NonNull AppCompatTextView tvWaitDes,
      @NonNull AppCompatTextView tvWaitTitle) {
    this.rootView = rootView;
    this.achTopView = achTopView;
    this.clWait = clWait;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.mainTabs = mainTabs;
    this.templateBg = templateBg;
    this.templateRl = templateRl;
    this.templateViewPager = templateViewPager;
    this.tvWaitDes = tvWaitDes;
    this.tvWaitTitle = tvWaitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With eleven checks in sequence, only the first absent id is reported. If gl2 and tvWaitTitle
    // are both missing, the message names gl2.
    missingId: {
      id = R.id.achTopView;
      View achTopView = ViewBindings.findChildViewById(rootView, id);
      if (achTopView == null) {
        break missingId;
      }

      id = R.id.clWait;
      ConstraintLayout clWait = ViewBindings.findChildViewById(rootView, id);
      if (clWait == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl4;
      Guideline gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.templateBg;
      View templateBg = ViewBindings.findChildViewById(rootView, id);
      if (templateBg == null) {
        break missingId;
      }

      // This cast sits between lookups. A non-ConstraintLayout root passes the first eight checks
      // and then fails here with ClassCastException, before the last three ids are tried.
      ConstraintLayout templateRl = (ConstraintLayout) rootView;

      id = R.id.template_view_pager;
      NoScrollViewPager templateViewPager = ViewBindings.findChildViewById(rootView, id);
      if (templateViewPager == null) {
        break missingId;
      }

      id = R.id.tvWaitDes;
      AppCompatTextView tvWaitDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitDes == null) {
        break missingId;
      }

      id = R.id.tvWaitTitle;
      AppCompatTextView tvWaitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitTitle == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as templateRl, so the two refer to one
      // instance.
      return new ActivityTemplateBinding((ConstraintLayout) rootView, achTopView, clWait, gl1, gl2,
          gl3, gl4, mainTabs, templateBg, templateRl, templateViewPager, tvWaitDes, tvWaitTitle);
    }
    // getResourceName gives the package-qualified name, so a missing pager is reported with a
    // message ending in ":id/template_view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
