package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityAchievementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View achAutoBg;

  @NonNull
  public final ImageView achAutoImg;

  @NonNull
  public final TextView achAutoNum;

  @NonNull
  public final FrameLayout achFrameLayout;

  @NonNull
  public final TextView achHintNum;

  @NonNull
  public final ImageView achIdBack;

  @NonNull
  public final RecyclerView achRecyclerView;

  @NonNull
  public final View achTipBg;

  @NonNull
  public final ImageView achTipImg;

  @NonNull
  public final TextView achTotalProgressTv;

  @NonNull
  public final ImageView achievementTopIcon;

  private ActivityAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull View achAutoBg,
      @NonNull ImageView achAutoImg, @NonNull TextView achAutoNum,
      @NonNull FrameLayout achFrameLayout, @NonNull TextView achHintNum,
      @NonNull ImageView achIdBack, @NonNull RecyclerView achRecyclerView, @NonNull View achTipBg,
      @NonNull ImageView achTipImg, @NonNull TextView achTotalProgressTv,
      @NonNull ImageView achievementTopIcon) {
    this.rootView = rootView;
    this.achAutoBg = achAutoBg;
    this.achAutoImg = achAutoImg;
    this.achAutoNum = achAutoNum;
    this.achFrameLayout = achFrameLayout;
    this.achHintNum = achHintNum;
    this.achIdBack = achIdBack;
    this.achRecyclerView = achRecyclerView;
    this.achTipBg = achTipBg;
    this.achTipImg = achTipImg;
    this.achTotalProgressTv = achTotalProgressTv;
    this.achievementTopIcon = achievementTopIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.achAutoBg;
      View achAutoBg = ViewBindings.findChildViewById(rootView, id);
      if (achAutoBg == null) {
        break missingId;
      }

      id = R.id.achAutoImg;
      ImageView achAutoImg = ViewBindings.findChildViewById(rootView, id);
      if (achAutoImg == null) {
        break missingId;
      }

      id = R.id.achAutoNum;
      TextView achAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (achAutoNum == null) {
        break missingId;
      }

      id = R.id.achFrameLayout;
      FrameLayout achFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (achFrameLayout == null) {
        break missingId;
      }

      id = R.id.achHintNum;
      TextView achHintNum = ViewBindings.findChildViewById(rootView, id);
      if (achHintNum == null) {
        break missingId;
      }

      id = R.id.achIdBack;
      ImageView achIdBack = ViewBindings.findChildViewById(rootView, id);
      if (achIdBack == null) {
        break missingId;
      }

      id = R.id.achRecyclerView;
      RecyclerView achRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achRecyclerView == null) {
        break missingId;
      }

      id = R.id.achTipBg;
      View achTipBg = ViewBindings.findChildViewById(rootView, id);
      if (achTipBg == null) {
        break missingId;
      }

      id = R.id.achTipImg;
      ImageView achTipImg = ViewBindings.findChildViewById(rootView, id);
      if (achTipImg == null) {
        break missingId;
      }

      id = R.id.achTotalProgressTv;
      TextView achTotalProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (achTotalProgressTv == null) {
        break missingId;
      }

      id = R.id.achievementTopIcon;
      ImageView achievementTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementTopIcon == null) {
        break missingId;
      }

      return new ActivityAchievementBinding((ConstraintLayout) rootView, achAutoBg, achAutoImg,
          achAutoNum, achFrameLayout, achHintNum, achIdBack, achRecyclerView, achTipBg, achTipImg,
          achTotalProgressTv, achievementTopIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
