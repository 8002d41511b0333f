/*
 * Binds the tablayout_tab layout: two LottieAnimationView views, an AutofitTextView title, a
 * RoundView under vRedDot, and the ConstraintLayout root. The root is exposed both through getRoot
 * and as tabLayoutRl. Callers inflate through either inflate method or hand an existing root to
 * bind. Either way, bind checks four ids in a fixed order and stops at the first one missing with
 * a NullPointerException that names it.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.round.RoundView;

import me.grantland.widget.AutofitTextView;

public final class TablayoutTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView tabIconLottieViewNor;

  @NonNull
  public final LottieAnimationView tabIconLottieViewSel;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout tabLayoutRl;

  @NonNull
  public final AutofitTextView tabTitle;

  @NonNull
  public final RoundView vRedDot;

  private TablayoutTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView tabIconLottieViewNor,
      @NonNull LottieAnimationView tabIconLottieViewSel, @NonNull ConstraintLayout tabLayoutRl,
      @NonNull AutofitTextView tabTitle, @NonNull RoundView vRedDot) {
    this.rootView = rootView;
    this.tabIconLottieViewNor = tabIconLottieViewNor;
    this.tabIconLottieViewSel = tabIconLottieViewSel;
    this.tabLayoutRl = tabLayoutRl;
    this.tabTitle = tabTitle;
    this.vRedDot = vRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply, but attachToRoot is false so the tab view
    // itself comes back; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tabIconLottieViewNor;
      LottieAnimationView tabIconLottieViewNor = ViewBindings.findChildViewById(rootView, id);
      if (tabIconLottieViewNor == null) {
        break missingId;
      }

      id = R.id.tabIconLottieViewSel;
      LottieAnimationView tabIconLottieViewSel = ViewBindings.findChildViewById(rootView, id);
      if (tabIconLottieViewSel == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below the
      // root; the cast runs after both Lottie views are found, so a root that is not a
      // ConstraintLayout fails here.
      ConstraintLayout tabLayoutRl = (ConstraintLayout) rootView;

      id = R.id.tab_title;
      AutofitTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.vRedDot;
      RoundView vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      return new TablayoutTabBinding((ConstraintLayout) rootView, tabIconLottieViewNor,
          tabIconLottieViewSel, tabLayoutRl, tabTitle, vRedDot);
    }
    // id still holds the failed lookup's id; for example, if tab_title is missing, the two Lottie
    // ids were already found and the message names tab_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
