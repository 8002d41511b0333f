/*
 * Binds the view_stub_paint_tools layout, a ConstraintLayout root, to twenty-one typed public
 * fields. These cover a bottom bar, a banner container, hint and auto-paint icons and counters,
 * progress views, a colour list and two views of custom classes from another package. inflate
 * builds the tree and hands its root to bind. bind resolves every id in a fixed order and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id. getRoot returns the root that bind received.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.ColorPaintedView;
import com.obtetro.coloringbynumber.view.CustomAutoPaintProgressBar;
import com.obtetro.coloringbynumber.view.RecyclerViewTopAnimView;

public final class ViewStubPaintToolsBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout because bind casts the root it receives; a root of another class
   * fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityEditPathBottomLayout;

  @NonNull
  public final FrameLayout bannerAdRl;

  @NonNull
  public final ImageView bannerPlaceholderIcon;

  @NonNull
  public final AppCompatImageView btnScale;

  /**
   * The custom view class must match at runtime: bind casts the found view to
   * RecyclerViewTopAnimView, and that cast fails for any other class.
   */
  @NonNull
  public final RecyclerViewTopAnimView editColoringAnimView;

  /**
   * Like the field above, bind casts to ColorPaintedView, so the layout must declare this class or
   * a subclass under this id.
   */
  @NonNull
  public final ColorPaintedView editSingleAnimView;

  /**
   * Declared as AppCompatImageView, so the runtime view behind this id must be an instance of it;
   * a plain ImageView would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivAutoImg;

  @NonNull
  public final AppCompatImageView ivAutoPaintsUnLimited;

  @NonNull
  public final AppCompatImageView ivHintIcon;

  @NonNull
  public final AppCompatImageView ivHintsUnLimited;

  @NonNull
  public final AppCompatImageView ivRemoveAdv;

  @NonNull
  public final ProgressBar paintProgressBar;

  @NonNull
  public final ConstraintLayout paintProgressLayout;

  @NonNull
  public final AppCompatTextView paintProgressTv;

  @NonNull
  public final CustomAutoPaintProgressBar progressAutoAnim;

  /**
   * Only the found view is stored; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView svgColorListView;

  /**
   * Required like every other field despite its name: bind throws if the layout lacks this id.
   */
  @NonNull
  public final TextView testAllBlockNumber;

  @NonNull
  public final TextView testAutoPaint;

  @NonNull
  public final TextView tvAutoNum;

  @NonNull
  public final TextView tvHintNum;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView; both are held at once.
   */
  @NonNull
  public final ConstraintLayout viewStubHintRootLayout;

  /**
   * Private: only bind creates instances, after checking all twenty-one views for null.
   */
  private ViewStubPaintToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityEditPathBottomLayout, @NonNull FrameLayout bannerAdRl,
      @NonNull ImageView bannerPlaceholderIcon, @NonNull AppCompatImageView btnScale,
      @NonNull RecyclerViewTopAnimView editColoringAnimView,
      @NonNull ColorPaintedView editSingleAnimView, @NonNull AppCompatImageView ivAutoImg,
      @NonNull AppCompatImageView ivAutoPaintsUnLimited, @NonNull AppCompatImageView ivHintIcon,
      @NonNull AppCompatImageView ivHintsUnLimited, @NonNull AppCompatImageView ivRemoveAdv,
      @NonNull ProgressBar paintProgressBar, @NonNull ConstraintLayout paintProgressLayout,
      @NonNull AppCompatTextView paintProgressTv, @NonNull CustomAutoPaintProgressBar progressAutoAnim,
      @NonNull RecyclerView svgColorListView, @NonNull TextView testAllBlockNumber,
      @NonNull TextView testAutoPaint, @NonNull TextView tvAutoNum, @NonNull TextView tvHintNum,
      @NonNull ConstraintLayout viewStubHintRootLayout) {
    this.rootView = rootView;
    this.activityEditPathBottomLayout = activityEditPathBottomLayout;
    this.bannerAdRl = bannerAdRl;
    this.bannerPlaceholderIcon = bannerPlaceholderIcon;
    this.btnScale = btnScale;
    this.editColoringAnimView = editColoringAnimView;
    this.editSingleAnimView = editSingleAnimView;
    this.ivAutoImg = ivAutoImg;
    this.ivAutoPaintsUnLimited = ivAutoPaintsUnLimited;
    this.ivHintIcon = ivHintIcon;
    this.ivHintsUnLimited = ivHintsUnLimited;
    this.ivRemoveAdv = ivRemoveAdv;
    this.paintProgressBar = paintProgressBar;
    this.paintProgressLayout = paintProgressLayout;
    this.paintProgressTv = paintProgressTv;
    this.progressAutoAnim = progressAutoAnim;
    this.svgColorListView = svgColorListView;
    this.testAllBlockNumber = testAllBlockNumber;
    this.testAutoPaint = testAutoPaint;
    this.tvAutoNum = tvAutoNum;
    this.tvHintNum = tvHintNum;
    this.viewStubHintRootLayout = viewStubHintRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubPaintToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no parent-generated params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubPaintToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attachment, if requested, is done by the addView
    // call below.
    View root = inflater.inflate(R.layout.view_stub_paint_tools, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubPaintToolsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break leaves the block, id names the lookup
      // that failed. The order here decides which id is reported. For example, if ivHintIcon and
      // tvHintNum are both absent, the message names ivHintIcon.
      id = R.id.activityEditPathBottomLayout;
      ConstraintLayout activityEditPathBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPathBottomLayout == null) {
        break missingId;
      }

      id = R.id.bannerAdRl;
      FrameLayout bannerAdRl = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdRl == null) {
        break missingId;
      }

      id = R.id.bannerPlaceholderIcon;
      ImageView bannerPlaceholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlaceholderIcon == null) {
        break missingId;
      }

      id = R.id.btnScale;
      AppCompatImageView btnScale = ViewBindings.findChildViewById(rootView, id);
      if (btnScale == null) {
        break missingId;
      }

      id = R.id.editColoringAnimView;
      // The generic result is cast to RecyclerViewTopAnimView on assignment. A view with this id
      // of another class throws ClassCastException here, not the missing-view exception.
      RecyclerViewTopAnimView editColoringAnimView = ViewBindings.findChildViewById(rootView, id);
      if (editColoringAnimView == null) {
        break missingId;
      }

      id = R.id.editSingleAnimView;
      ColorPaintedView editSingleAnimView = ViewBindings.findChildViewById(rootView, id);
      if (editSingleAnimView == null) {
        break missingId;
      }

      id = R.id.ivAutoImg;
      AppCompatImageView ivAutoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoImg == null) {
        break missingId;
      }

      id = R.id.ivAutoPaintsUnLimited;
      AppCompatImageView ivAutoPaintsUnLimited = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPaintsUnLimited == null) {
        break missingId;
      }

      id = R.id.ivHintIcon;
      AppCompatImageView ivHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHintIcon == null) {
        break missingId;
      }

      id = R.id.ivHintsUnLimited;
      AppCompatImageView ivHintsUnLimited = ViewBindings.findChildViewById(rootView, id);
      if (ivHintsUnLimited == null) {
        break missingId;
      }

      id = R.id.ivRemoveAdv;
      AppCompatImageView ivRemoveAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAdv == null) {
        break missingId;
      }

      id = R.id.paintProgressBar;
      ProgressBar paintProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paintProgressBar == null) {
        break missingId;
      }

      id = R.id.paintProgressLayout;
      ConstraintLayout paintProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (paintProgressLayout == null) {
        break missingId;
      }

      id = R.id.paintProgressTv;
      // Declared as AppCompatTextView, so a plain TextView under this id fails the cast on
      // assignment.
      AppCompatTextView paintProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (paintProgressTv == null) {
        break missingId;
      }

      id = R.id.progressAutoAnim;
      // Cast to CustomAutoPaintProgressBar on assignment, so the layout must use this exact class
      // or a subclass.
      CustomAutoPaintProgressBar progressAutoAnim = ViewBindings.findChildViewById(rootView, id);
      if (progressAutoAnim == null) {
        break missingId;
      }

      id = R.id.svgColorListView;
      RecyclerView svgColorListView = ViewBindings.findChildViewById(rootView, id);
      if (svgColorListView == null) {
        break missingId;
      }

      id = R.id.testAllBlockNumber;
      TextView testAllBlockNumber = ViewBindings.findChildViewById(rootView, id);
      if (testAllBlockNumber == null) {
        break missingId;
      }

      id = R.id.testAutoPaint;
      TextView testAutoPaint = ViewBindings.findChildViewById(rootView, id);
      if (testAutoPaint == null) {
        break missingId;
      }

      id = R.id.tvAutoNum;
      TextView tvAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoNum == null) {
        break missingId;
      }

      id = R.id.tvHintNum;
      TextView tvHintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHintNum == null) {
        break missingId;
      }

      id = R.id.viewStubHintRootLayout;
      ConstraintLayout viewStubHintRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewStubHintRootLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewStubPaintToolsBinding((ConstraintLayout) rootView,
          activityEditPathBottomLayout, bannerAdRl, bannerPlaceholderIcon, btnScale,
          editColoringAnimView, editSingleAnimView, ivAutoImg, ivAutoPaintsUnLimited, ivHintIcon,
          ivHintsUnLimited, ivRemoveAdv, paintProgressBar, paintProgressLayout, paintProgressTv,
          progressAutoAnim, svgColorListView, testAllBlockNumber, testAutoPaint, tvAutoNum,
          tvHintNum, viewStubHintRootLayout);
    }
    // Runs only after a break; getResourceName gives the package:type/entry form of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
