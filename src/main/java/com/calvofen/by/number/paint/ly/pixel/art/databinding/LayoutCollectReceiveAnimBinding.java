/*
 * Binds the layout_collect_receive_anim layout, whose root is itself exposed as clAnimCollect, to
 * typed view fields for its children. Inflating goes through inflate, which always calls bind.
 * bind looks up sixteen children by id in a fixed order and passes them, with the root, to the
 * private constructor. A binding is produced only when every lookup succeeds. Otherwise bind
 * throws a NullPointerException naming the first id it could not find, so callers never see a
 * partly filled binding.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.BadgeImageView;
import com.obtetro.coloringbynumber.view.round.RoundImageView;
import com.obtetro.coloringbynumber.view.round.RoundTextView;

public final class LayoutCollectReceiveAnimBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to clAnimCollect, since bind passes the same cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root view itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clAnimCollect;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final BadgeImageView ivAnimBadge;

  @NonNull
  public final AppCompatImageView ivAnimClose;

  @NonNull
  public final AppCompatImageView ivAnimLight;

  @NonNull
  public final AppCompatImageView ivAnimRewardHint;

  @NonNull
  public final RoundImageView ivAnimTargetHint;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tv1111;

  @NonNull
  public final RoundTextView tvAnimCollectNum;

  @NonNull
  public final AppCompatTextView tvAnimReceive;

  @NonNull
  public final AppCompatTextView tvAnimReceiveTime;

  @NonNull
  public final AppCompatTextView tvAnimRewardHintNum;

  /**
   * Declared as plain TextView, so any TextView subclass carrying this id is accepted by the cast
   * in bind.
   */
  @NonNull
  public final TextView tvAnimTargetNum;

  @NonNull
  public final AppCompatTextView tvAnimTitle;

  /**
   * Typed as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View vAnimBg;

  @NonNull
  public final View vvv;

  /**
   * Called only from bind once all sixteen lookups are non-null; the first two arguments are the
   * same root object.
   */
  private LayoutCollectReceiveAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimCollect, @NonNull ConstraintLayout clLight,
      @NonNull BadgeImageView ivAnimBadge, @NonNull AppCompatImageView ivAnimClose,
      @NonNull AppCompatImageView ivAnimLight, @NonNull AppCompatImageView ivAnimRewardHint,
      @NonNull RoundImageView ivAnimTargetHint, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView tv1111, @NonNull RoundTextView tvAnimCollectNum,
      @NonNull AppCompatTextView tvAnimReceive, @NonNull AppCompatTextView tvAnimReceiveTime,
      @NonNull AppCompatTextView tvAnimRewardHintNum, @NonNull TextView tvAnimTargetNum,
      @NonNull AppCompatTextView tvAnimTitle, @NonNull View vAnimBg, @NonNull View vvv) {
    this.rootView = rootView;
    this.clAnimCollect = clAnimCollect;
    this.clLight = clLight;
    this.ivAnimBadge = ivAnimBadge;
    this.ivAnimClose = ivAnimClose;
    this.ivAnimLight = ivAnimLight;
    this.ivAnimRewardHint = ivAnimRewardHint;
    this.ivAnimTargetHint = ivAnimTargetHint;
    this.llTitle = llTitle;
    this.tv1111 = tv1111;
    this.tvAnimCollectNum = tvAnimCollectNum;
    this.tvAnimReceive = tvAnimReceive;
    this.tvAnimReceiveTime = tvAnimReceiveTime;
    this.tvAnimRewardHintNum = tvAnimRewardHintNum;
    this.tvAnimTargetNum = tvAnimTargetNum;
    this.tvAnimTitle = tvAnimTitle;
    this.vAnimBg = vAnimBg;
    this.vvv = vvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectReceiveAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectReceiveAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is not attached yet; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_collect_receive_anim, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectReceiveAnimBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also missing.
      ConstraintLayout clAnimCollect = (ConstraintLayout) rootView;

      id = R.id.clLight;
      // findChildViewById returns null when no descendant has the id. The result is cast to
      // ConstraintLayout, so a different view type with this id throws ClassCastException instead
      // of breaking out.
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.ivAnimBadge;
      BadgeImageView ivAnimBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimBadge == null) {
        break missingId;
      }

      id = R.id.ivAnimClose;
      AppCompatImageView ivAnimClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimClose == null) {
        break missingId;
      }

      id = R.id.ivAnimLight;
      AppCompatImageView ivAnimLight = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLight == null) {
        break missingId;
      }

      id = R.id.ivAnimRewardHint;
      AppCompatImageView ivAnimRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimRewardHint == null) {
        break missingId;
      }

      id = R.id.ivAnimTargetHint;
      RoundImageView ivAnimTargetHint = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimTargetHint == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv1111;
      // Each step overwrites id before its lookup. If both tv1111 and tvAnimTitle are missing, id
      // is left at R.id.tv1111 and that is the name reported.
      AppCompatTextView tv1111 = ViewBindings.findChildViewById(rootView, id);
      if (tv1111 == null) {
        break missingId;
      }

      id = R.id.tvAnimCollectNum;
      RoundTextView tvAnimCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimCollectNum == null) {
        break missingId;
      }

      id = R.id.tvAnimReceive;
      AppCompatTextView tvAnimReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimReceive == null) {
        break missingId;
      }

      id = R.id.tvAnimReceiveTime;
      AppCompatTextView tvAnimReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvAnimRewardHintNum;
      AppCompatTextView tvAnimRewardHintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimRewardHintNum == null) {
        break missingId;
      }

      id = R.id.tvAnimTargetNum;
      TextView tvAnimTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTargetNum == null) {
        break missingId;
      }

      id = R.id.tvAnimTitle;
      AppCompatTextView tvAnimTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimTitle == null) {
        break missingId;
      }

      id = R.id.vAnimBg;
      View vAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (vAnimBg == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required child was found.
      id = R.id.vvv;
      View vvv = ViewBindings.findChildViewById(rootView, id);
      if (vvv == null) {
        break missingId;
      }

      return new LayoutCollectReceiveAnimBinding((ConstraintLayout) rootView, clAnimCollect, clLight,
          ivAnimBadge, ivAnimClose, ivAnimLight, ivAnimRewardHint, ivAnimTargetHint, llTitle,
          tv1111, tvAnimCollectNum, tvAnimReceive, tvAnimReceiveTime, tvAnimRewardHintNum,
          tvAnimTargetNum, tvAnimTitle, vAnimBg, vvv);
    }
    // Runs only after a break, with id set to the view that was not found; getResourceName turns
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
