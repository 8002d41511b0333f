/*
 * Holds typed references to the LinearLayout root of the popupwindow_template_reward_video_pad
 * layout and fourteen views located under it by id. Either inflate overload inflates the layout,
 * may add it to a parent, and then calls bind. bind tries the ids one after another and throws at
 * the first absent one, so a returned binding always has every field set. getRoot and shareTotalRl
 * return the same root object.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.round.RoundView;

public final class PopupwindowTemplateRewardVideoPadBinding implements ViewBinding {
  /**
   * bind supplies the root view for this field and for shareTotalRl alike, so both point to one
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idGoPremium;

  @NonNull
  public final ImageView idImg;

  @NonNull
  public final ImageView idIsFree;

  @NonNull
  public final ImageView idPopDismiss;

  @NonNull
  public final TextView idPopNum;

  @NonNull
  public final ProgressBar idTemplateVideoLoadingPb;

  /**
   * Typed as a plain TextView, so any TextView subclass placed under id_topic_text in the layout
   * is accepted by the assignment cast.
   */
  @NonNull
  public final TextView idTopicText;

  @NonNull
  public final TextView idVideoBt;

  @NonNull
  public final RelativeLayout idVideoLayout;

  @NonNull
  public final LinearLayout idVideoLayoutLl;

  @NonNull
  public final TextView idWatch;

  @NonNull
  public final LinearLayout idWatchGo;

  @NonNull
  public final TextView rewardFailedHint;

  @NonNull
  public final LinearLayout shareTotalRl;

  @NonNull
  public final RoundView vBgRound;

  private PopupwindowTemplateRewardVideoPadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idGoPremium, @NonNull ImageView idImg, @NonNull ImageView idIsFree,
      @NonNull ImageView idPopDismiss, @NonNull TextView idPopNum,
      @NonNull ProgressBar idTemplateVideoLoadingPb, @NonNull TextView idTopicText,
      @NonNull TextView idVideoBt, @NonNull RelativeLayout idVideoLayout,
      @NonNull LinearLayout idVideoLayoutLl, @NonNull TextView idWatch,
      @NonNull LinearLayout idWatchGo, @NonNull TextView rewardFailedHint,
      @NonNull LinearLayout shareTotalRl, @NonNull RoundView vBgRound) {
    this.rootView = rootView;
    this.idGoPremium = idGoPremium;
    this.idImg = idImg;
    this.idIsFree = idIsFree;
    this.idPopDismiss = idPopDismiss;
    this.idPopNum = idPopNum;
    this.idTemplateVideoLoadingPb = idTemplateVideoLoadingPb;
    this.idTopicText = idTopicText;
    this.idVideoBt = idVideoBt;
    this.idVideoLayout = idVideoLayout;
    this.idVideoLayoutLl = idVideoLayoutLl;
    this.idWatch = idWatch;
    this.idWatchGo = idWatchGo;
    this.rewardFailedHint = rewardFailedHint;
    this.shareTotalRl = shareTotalRl;
    this.vBgRound = vBgRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTemplateRewardVideoPadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTemplateRewardVideoPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only shapes the root's layout params, and the
    // manual addView below requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_template_reward_video_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws here after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupwindowTemplateRewardVideoPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every search, which is how the failure branch knows which view was
      // absent.
      id = R.id.id_go_premium;
      TextView idGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (idGoPremium == null) {
        break missingId;
      }

      id = R.id.id_img;
      ImageView idImg = ViewBindings.findChildViewById(rootView, id);
      if (idImg == null) {
        break missingId;
      }

      id = R.id.id_is_free;
      ImageView idIsFree = ViewBindings.findChildViewById(rootView, id);
      if (idIsFree == null) {
        break missingId;
      }

      id = R.id.id_pop_dismiss;
      ImageView idPopDismiss = ViewBindings.findChildViewById(rootView, id);
      if (idPopDismiss == null) {
        break missingId;
      }

      id = R.id.id_pop_num;
      TextView idPopNum = ViewBindings.findChildViewById(rootView, id);
      if (idPopNum == null) {
        break missingId;
      }

      id = R.id.id_template_video_loading_pb;
      ProgressBar idTemplateVideoLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (idTemplateVideoLoadingPb == null) {
        break missingId;
      }

      id = R.id.id_topic_text;
      TextView idTopicText = ViewBindings.findChildViewById(rootView, id);
      if (idTopicText == null) {
        break missingId;
      }

      id = R.id.id_video_bt;
      TextView idVideoBt = ViewBindings.findChildViewById(rootView, id);
      if (idVideoBt == null) {
        break missingId;
      }

      id = R.id.id_video_layout;
      RelativeLayout idVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (idVideoLayout == null) {
        break missingId;
      }

      id = R.id.id_video_layout_ll;
      LinearLayout idVideoLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (idVideoLayoutLl == null) {
        break missingId;
      }

      id = R.id.id_watch;
      TextView idWatch = ViewBindings.findChildViewById(rootView, id);
      if (idWatch == null) {
        break missingId;
      }

      id = R.id.id_watch_go;
      LinearLayout idWatchGo = ViewBindings.findChildViewById(rootView, id);
      if (idWatchGo == null) {
        break missingId;
      }

      id = R.id.reward_failed_hint;
      TextView rewardFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (rewardFailedHint == null) {
        break missingId;
      }

      // Taken directly from the root by cast, without a search. Only a root that is not a
      // LinearLayout can fail here, and it fails with ClassCastException.
      LinearLayout shareTotalRl = (LinearLayout) rootView;

      // The last required lookup. If id_pop_num and vBgRound are both missing, the earlier
      // id_pop_num is the one reported.
      id = R.id.vBgRound;
      RoundView vBgRound = ViewBindings.findChildViewById(rootView, id);
      if (vBgRound == null) {
        break missingId;
      }

      // Only reached when none of the fourteen searches returned null.
      return new PopupwindowTemplateRewardVideoPadBinding((LinearLayout) rootView, idGoPremium,
          idImg, idIsFree, idPopDismiss, idPopNum, idTemplateVideoLoadingPb, idTopicText, idVideoBt,
          idVideoLayout, idVideoLayoutLl, idWatch, idWatchGo, rewardFailedHint, shareTotalRl,
          vBgRound);
    }
    // The name comes from the id left by the failed step, so the message reads "Missing required
    // view with ID: " followed by a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
