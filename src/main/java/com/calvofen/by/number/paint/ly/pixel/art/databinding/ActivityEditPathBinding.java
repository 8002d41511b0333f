/*
 * Wraps the views of the path editing screen layout as typed fields. These mix plain framework
 * views, a media player view, an animation view, a custom frame view, two ViewStub placeholders
 * and one nested binding for an included background layout. inflate always ends in bind, which
 * checks sixteen child ids in a fixed order and builds the instance through the private
 * constructor only after all of them are found. The first id whose lookup returns null is turned
 * into its resource name and thrown in a NullPointerException, so a partial binding is never
 * returned.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.WhiteFrameView;

public final class ActivityEditPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; it is found by its own
   * id rather than taken from the root.
   */
  @NonNull
  public final ConstraintLayout clCalendarDateFinish;

  @NonNull
  public final FrameLayout editFinishAnimLayout;

  /**
   * Stub placeholder: the field keeps the stub object after it is inflated, while the inflated
   * content takes the stub's place in the hierarchy. Its views therefore come from the stub's
   * inflate result.
   */
  @NonNull
  public final ViewStub editPathBlockPathRootLayout;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View editPathExitBgView;

  @NonNull
  public final ImageView editPathExitFinishView;

  /**
   * Binding for the included background layout; its children are reached through this object's
   * fields.
   */
  @NonNull
  public final EditPathIncludeBgBinding editPathIncludeBg;

  /**
   * Found and held like any other view; nothing in this binding attaches a player to it.
   */
  @NonNull
  public final PlayerView editPathPlayerView;

  @NonNull
  public final LottieAnimationView editPathResultSecondLottie;

  @NonNull
  public final ViewStub editPathSvgPathRootLayout;

  @NonNull
  public final ImageView editPathWaterMaskCloseIcon;

  @NonNull
  public final ImageView editPathWaterMaskIcon;

  @NonNull
  public final WhiteFrameView editPathWhiteFrame;

  @NonNull
  public final AppCompatImageView ivCalendarIcon;

  @NonNull
  public final AppCompatImageView ivCalendarWatermark;

  @NonNull
  public final AppCompatTextView tvCalendarDateFinish;

  @NonNull
  public final AppCompatTextView tvCalendarSlogan;

  /**
   * Only bind calls this, so all fields are non-null. Several parameters share types (ImageView,
   * AppCompatImageView, AppCompatTextView, ViewStub), so swapping two of the same type in the call
   * would compile and silently bind views to the wrong fields.
   */
  private ActivityEditPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendarDateFinish, @NonNull FrameLayout editFinishAnimLayout,
      @NonNull ViewStub editPathBlockPathRootLayout, @NonNull View editPathExitBgView,
      @NonNull ImageView editPathExitFinishView,
      @NonNull EditPathIncludeBgBinding editPathIncludeBg,
      @NonNull PlayerView editPathPlayerView,
      @NonNull LottieAnimationView editPathResultSecondLottie,
      @NonNull ViewStub editPathSvgPathRootLayout, @NonNull ImageView editPathWaterMaskCloseIcon,
      @NonNull ImageView editPathWaterMaskIcon, @NonNull WhiteFrameView editPathWhiteFrame,
      @NonNull AppCompatImageView ivCalendarIcon, @NonNull AppCompatImageView ivCalendarWatermark,
      @NonNull AppCompatTextView tvCalendarDateFinish, @NonNull AppCompatTextView tvCalendarSlogan) {
    this.rootView = rootView;
    this.clCalendarDateFinish = clCalendarDateFinish;
    this.editFinishAnimLayout = editFinishAnimLayout;
    this.editPathBlockPathRootLayout = editPathBlockPathRootLayout;
    this.editPathExitBgView = editPathExitBgView;
    this.editPathExitFinishView = editPathExitFinishView;
    this.editPathIncludeBg = editPathIncludeBg;
    this.editPathPlayerView = editPathPlayerView;
    this.editPathResultSecondLottie = editPathResultSecondLottie;
    this.editPathSvgPathRootLayout = editPathSvgPathRootLayout;
    this.editPathWaterMaskCloseIcon = editPathWaterMaskCloseIcon;
    this.editPathWaterMaskIcon = editPathWaterMaskIcon;
    this.editPathWhiteFrame = editPathWhiteFrame;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivCalendarWatermark = ivCalendarWatermark;
    this.tvCalendarDateFinish = tvCalendarDateFinish;
    this.tvCalendarSlogan = tvCalendarSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_edit_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPathBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the block only reaches its return when
    // all sixteen views exist. The order here decides which id is reported when several are
    // absent: if both editPathPlayerView and tvCalendarSlogan are missing, only editPathPlayerView
    // is named.
    missingId: {
      id = R.id.clCalendarDateFinish;
      ConstraintLayout clCalendarDateFinish = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarDateFinish == null) {
        break missingId;
      }

      id = R.id.editFinishAnimLayout;
      FrameLayout editFinishAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFinishAnimLayout == null) {
        break missingId;
      }

      id = R.id.editPathBlockPathRootLayout;
      ViewStub editPathBlockPathRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPathBlockPathRootLayout == null) {
        break missingId;
      }

      id = R.id.editPathExitBgView;
      View editPathExitBgView = ViewBindings.findChildViewById(rootView, id);
      if (editPathExitBgView == null) {
        break missingId;
      }

      id = R.id.editPathExitFinishView;
      ImageView editPathExitFinishView = ViewBindings.findChildViewById(rootView, id);
      if (editPathExitFinishView == null) {
        break missingId;
      }

      id = R.id.editPathIncludeBg;
      View editPathIncludeBg = ViewBindings.findChildViewById(rootView, id);
      if (editPathIncludeBg == null) {
        break missingId;
      }
      // Conversion to the nested binding happens right after the null check, before any later id
      // is looked up.
      EditPathIncludeBgBinding binding_editPathIncludeBg = EditPathIncludeBgBinding.bind(editPathIncludeBg);

      id = R.id.editPathPlayerView;
      PlayerView editPathPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (editPathPlayerView == null) {
        break missingId;
      }

      id = R.id.editPathResultSecondLottie;
      LottieAnimationView editPathResultSecondLottie = ViewBindings.findChildViewById(rootView, id);
      if (editPathResultSecondLottie == null) {
        break missingId;
      }

      id = R.id.editPathSvgPathRootLayout;
      ViewStub editPathSvgPathRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPathSvgPathRootLayout == null) {
        break missingId;
      }

      id = R.id.editPathWaterMaskCloseIcon;
      ImageView editPathWaterMaskCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathWaterMaskCloseIcon == null) {
        break missingId;
      }

      id = R.id.editPathWaterMaskIcon;
      ImageView editPathWaterMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPathWaterMaskIcon == null) {
        break missingId;
      }

      id = R.id.editPathWhiteFrame;
      // The lookup is generic, so the found view is cast to WhiteFrameView on assignment. A view
      // of a different class under this id throws a ClassCastException rather than the missing-id
      // error.
      WhiteFrameView editPathWhiteFrame = ViewBindings.findChildViewById(rootView, id);
      if (editPathWhiteFrame == null) {
        break missingId;
      }

      id = R.id.ivCalendarIcon;
      AppCompatImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.ivCalendarWatermark;
      AppCompatImageView ivCalendarWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarWatermark == null) {
        break missingId;
      }

      id = R.id.tvCalendarDateFinish;
      AppCompatTextView tvCalendarDateFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDateFinish == null) {
        break missingId;
      }

      id = R.id.tvCalendarSlogan;
      AppCompatTextView tvCalendarSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarSlogan == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed.
      return new ActivityEditPathBinding((ConstraintLayout) rootView, clCalendarDateFinish,
          editFinishAnimLayout, editPathBlockPathRootLayout, editPathExitBgView,
          editPathExitFinishView, binding_editPathIncludeBg, editPathPlayerView,
          editPathResultSecondLottie, editPathSvgPathRootLayout, editPathWaterMaskCloseIcon,
          editPathWaterMaskIcon, editPathWhiteFrame, ivCalendarIcon, ivCalendarWatermark,
          tvCalendarDateFinish, tvCalendarSlogan);
    }
    // getResourceName gives the package:type/entry form, so the message names the id, for example
    // ending in :id/tvCalendarSlogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
