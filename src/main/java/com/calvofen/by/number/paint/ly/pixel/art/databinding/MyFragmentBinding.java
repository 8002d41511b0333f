/*
 * Holds typed references to the views of the my_fragment layout so callers avoid repeated id
 * lookups. Either inflate overload builds the tree from R.layout.my_fragment and hands its root to
 * bind. bind looks up eighteen required views by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. No field is reassigned afterwards, so a binding
 * stays tied to one inflated tree, and inflating again gives a new tree and a new binding. If any
 * required view is absent, bind throws rather than returning a partial object.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.tabs.TabLayout;
import com.obtetro.coloringbynumber.view.round.RoundView;

import me.grantland.widget.AutofitTextView;

/**
 * Every public field is final and is set only by the private constructor. That constructor is
 * reached only after all lookups in bind succeed, so callers can use each field without a null
 * check.
 */
public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ImageView fragmentMyPaintLyTitle;

  @NonNull
  public final AppCompatTextView getProButton;

  @NonNull
  public final ImageView idSettingNew;

  @NonNull
  public final AppCompatImageView ivProIcon;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final AutofitTextView myFragmentProExpireTime;

  @NonNull
  public final ImageView paintProIcon;

  @NonNull
  public final ConstraintLayout taskAchievementLayout;

  @NonNull
  public final AutofitTextView tvDesDes;

  @NonNull
  public final TextView tvTaskNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ConstraintLayout userTopRl;

  @NonNull
  public final TabLayout uwTabs;

  @NonNull
  public final ViewPager uwViewPager;

  /**
   * Declared as plain View, so any view class under this id passes the lookup. For the typed
   * fields, a layout element of a different class fails at assignment.
   */
  @NonNull
  public final View vSpace;

  @NonNull
  public final RoundView vTaskRedDot;

  private MyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull ConstraintLayout clMiddle, @NonNull ImageView fragmentMyPaintLyTitle,
      @NonNull AppCompatTextView getProButton, @NonNull ImageView idSettingNew,
      @NonNull AppCompatImageView ivProIcon, @NonNull ImageView ivTask,
      @NonNull AutofitTextView myFragmentProExpireTime, @NonNull ImageView paintProIcon,
      @NonNull ConstraintLayout taskAchievementLayout, @NonNull AutofitTextView tvDesDes,
      @NonNull TextView tvTaskNumber, @NonNull AppCompatTextView tvTitle,
      @NonNull ConstraintLayout userTopRl, @NonNull TabLayout uwTabs,
      @NonNull ViewPager uwViewPager, @NonNull View vSpace, @NonNull RoundView vTaskRedDot) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clMiddle = clMiddle;
    this.fragmentMyPaintLyTitle = fragmentMyPaintLyTitle;
    this.getProButton = getProButton;
    this.idSettingNew = idSettingNew;
    this.ivProIcon = ivProIcon;
    this.ivTask = ivTask;
    this.myFragmentProExpireTime = myFragmentProExpireTime;
    this.paintProIcon = paintProIcon;
    this.taskAchievementLayout = taskAchievementLayout;
    this.tvDesDes = tvDesDes;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTitle = tvTitle;
    this.userTopRl = userTopRl;
    this.uwTabs = uwTabs;
    this.uwViewPager = uwViewPager;
    this.vSpace = vSpace;
    this.vTaskRedDot = vTaskRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment. With no parent,
   * the inflater does not apply the root's XML layout params, so the caller supplies them when
   * adding the view.
   */
  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent without adding the view. Attaching is done separately below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it still holds the id of the first view
    // that was not found.
    int id;
    // Labeled block used as a forward jump. Any break skips the rest of the block, including the
    // constructor call, and falls through to the exception code; a full pass returns from inside
    // the block.
    missingId: {
      id = R.id.clCard;
      // findChildViewById is generic, so its result is cast to the declared local type at
      // assignment. A layout element of another class under this id throws ClassCastException here
      // instead of yielding null.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clMiddle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.fragmentMyPaintLyTitle;
      ImageView fragmentMyPaintLyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyPaintLyTitle == null) {
        break missingId;
      }

      // The resource name get_pro_button differs from the field name getProButton, as do
      // id_setting_new, my_fragment_pro_expire_time, user_top_rl and uw_view_pager. Search by the
      // R.id name when renaming ids in the layout.
      id = R.id.get_pro_button;
      AppCompatTextView getProButton = ViewBindings.findChildViewById(rootView, id);
      if (getProButton == null) {
        break missingId;
      }

      id = R.id.id_setting_new;
      ImageView idSettingNew = ViewBindings.findChildViewById(rootView, id);
      if (idSettingNew == null) {
        break missingId;
      }

      id = R.id.ivProIcon;
      AppCompatImageView ivProIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProIcon == null) {
        break missingId;
      }

      id = R.id.ivTask;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.my_fragment_pro_expire_time;
      AutofitTextView myFragmentProExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (myFragmentProExpireTime == null) {
        break missingId;
      }

      id = R.id.paintProIcon;
      ImageView paintProIcon = ViewBindings.findChildViewById(rootView, id);
      if (paintProIcon == null) {
        break missingId;
      }

      id = R.id.taskAchievementLayout;
      ConstraintLayout taskAchievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskAchievementLayout == null) {
        break missingId;
      }

      id = R.id.tvDesDes;
      AutofitTextView tvDesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDesDes == null) {
        break missingId;
      }

      id = R.id.tvTaskNumber;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_top_rl;
      ConstraintLayout userTopRl = ViewBindings.findChildViewById(rootView, id);
      if (userTopRl == null) {
        break missingId;
      }

      id = R.id.uwTabs;
      TabLayout uwTabs = ViewBindings.findChildViewById(rootView, id);
      if (uwTabs == null) {
        break missingId;
      }

      id = R.id.uw_view_pager;
      ViewPager uwViewPager = ViewBindings.findChildViewById(rootView, id);
      if (uwViewPager == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      id = R.id.vTaskRedDot;
      RoundView vTaskRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vTaskRedDot == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout. Any other root class throws
      // ClassCastException even when all eighteen children were found.
      return new MyFragmentBinding((ConstraintLayout) rootView, clCard, clMiddle,
          fragmentMyPaintLyTitle, getProButton, idSettingNew, ivProIcon, ivTask,
          myFragmentProExpireTime, paintProIcon, taskAchievementLayout, tvDesDes, tvTaskNumber,
          tvTitle, userTopRl, uwTabs, uwViewPager, vSpace, vTaskRedDot);
    }
    // Example: if clMiddle and tvTitle are both absent, the lookups stop at clMiddle and id still
    // holds R.id.clMiddle. getResourceName then gives a name of the form package:id/clMiddle, and
    // later missing views are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
