/*
 * Collects 22 view references from a ConstraintLayout-rooted layout. These are five
 * ConstraintLayout children, five BadgeImageView views, ten AppCompatImageView views named in
 * pairs (ivBadgeBg1 with ivBadgeBg11 up to ivBadgeBg5 with ivBadgeBg55), one more image view, and
 * the root itself as clRoot. inflate creates the tree and passes its root to bind. bind performs
 * 21 id lookups in a fixed order and builds the holder only if every one succeeds; otherwise it
 * throws with the first missing id. Because clRoot and getRoot return the same object, changes
 * through either are visible through both.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.BadgeImageView;

public final class ItemCollectedBadge2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  /**
   * Same view as rootView. bind takes it directly from the root, so no lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BadgeImageView ivBadge111;

  @NonNull
  public final BadgeImageView ivBadge222;

  @NonNull
  public final BadgeImageView ivBadge333;

  @NonNull
  public final BadgeImageView ivBadge444;

  @NonNull
  public final BadgeImageView ivBadge555;

  /**
   * Each Bg field is looked up separately, so a layout that drops one view of a pair makes bind
   * throw even when its partner is present.
   */
  @NonNull
  public final AppCompatImageView ivBadgeBg1;

  @NonNull
  public final AppCompatImageView ivBadgeBg11;

  @NonNull
  public final AppCompatImageView ivBadgeBg2;

  @NonNull
  public final AppCompatImageView ivBadgeBg22;

  @NonNull
  public final AppCompatImageView ivBadgeBg3;

  @NonNull
  public final AppCompatImageView ivBadgeBg33;

  @NonNull
  public final AppCompatImageView ivBadgeBg4;

  @NonNull
  public final AppCompatImageView ivBadgeBg44;

  @NonNull
  public final AppCompatImageView ivBadgeBg5;

  @NonNull
  public final AppCompatImageView ivBadgeBg55;

  @NonNull
  public final AppCompatImageView ivBottom;

  /**
   * Private, with 23 positional parameters, many of one type. The argument order in bind must
   * match this list exactly, or views land in the wrong fields without a compile error, for
   * example ivBadgeBg2 swapped with ivBadgeBg22.
   */
  private ItemCollectedBadge2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout cl4, @NonNull ConstraintLayout cl5,
      @NonNull ConstraintLayout clRoot, @NonNull BadgeImageView ivBadge111,
      @NonNull BadgeImageView ivBadge222, @NonNull BadgeImageView ivBadge333,
      @NonNull BadgeImageView ivBadge444, @NonNull BadgeImageView ivBadge555,
      @NonNull AppCompatImageView ivBadgeBg1, @NonNull AppCompatImageView ivBadgeBg11,
      @NonNull AppCompatImageView ivBadgeBg2, @NonNull AppCompatImageView ivBadgeBg22,
      @NonNull AppCompatImageView ivBadgeBg3, @NonNull AppCompatImageView ivBadgeBg33,
      @NonNull AppCompatImageView ivBadgeBg4, @NonNull AppCompatImageView ivBadgeBg44,
      @NonNull AppCompatImageView ivBadgeBg5, @NonNull AppCompatImageView ivBadgeBg55,
      @NonNull AppCompatImageView ivBottom) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.clRoot = clRoot;
    this.ivBadge111 = ivBadge111;
    this.ivBadge222 = ivBadge222;
    this.ivBadge333 = ivBadge333;
    this.ivBadge444 = ivBadge444;
    this.ivBadge555 = ivBadge555;
    this.ivBadgeBg1 = ivBadgeBg1;
    this.ivBadgeBg11 = ivBadgeBg11;
    this.ivBadgeBg2 = ivBadgeBg2;
    this.ivBadgeBg22 = ivBadgeBg22;
    this.ivBadgeBg3 = ivBadgeBg3;
    this.ivBadgeBg33 = ivBadgeBg33;
    this.ivBadgeBg4 = ivBadgeBg4;
    this.ivBadgeBg44 = ivBadgeBg44;
    this.ivBadgeBg5 = ivBadgeBg5;
    this.ivBadgeBg55 = ivBadgeBg55;
    this.ivBottom = ivBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedBadge2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedBadge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collected_badge_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedBadge2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first and breaks on null. Control then jumps past the return to the
    // throw, with id still naming the view that was not found.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A non-ConstraintLayout root throws
      // ClassCastException here, after cl1 to cl5 were found but before any badge view is
      // searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBadge111;
      // Each of the five badge lookups is cast to BadgeImageView on assignment, so a view with a
      // matching id but another type throws ClassCastException instead of the missing-id
      // exception.
      BadgeImageView ivBadge111 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge111 == null) {
        break missingId;
      }

      id = R.id.ivBadge222;
      BadgeImageView ivBadge222 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge222 == null) {
        break missingId;
      }

      id = R.id.ivBadge333;
      BadgeImageView ivBadge333 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge333 == null) {
        break missingId;
      }

      id = R.id.ivBadge444;
      BadgeImageView ivBadge444 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge444 == null) {
        break missingId;
      }

      id = R.id.ivBadge555;
      BadgeImageView ivBadge555 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge555 == null) {
        break missingId;
      }

      // The order runs ivBadgeBg1, ivBadgeBg11, ivBadgeBg2, ivBadgeBg22 and so on. If ivBadgeBg2
      // and ivBadgeBg11 are both missing, the message names ivBadgeBg11, because it is searched
      // first.
      id = R.id.ivBadgeBg1;
      AppCompatImageView ivBadgeBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg1 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg11;
      AppCompatImageView ivBadgeBg11 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg11 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg2;
      AppCompatImageView ivBadgeBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg2 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg22;
      AppCompatImageView ivBadgeBg22 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg22 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg3;
      AppCompatImageView ivBadgeBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg3 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg33;
      AppCompatImageView ivBadgeBg33 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg33 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg4;
      AppCompatImageView ivBadgeBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg4 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg44;
      AppCompatImageView ivBadgeBg44 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg44 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg5;
      AppCompatImageView ivBadgeBg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg5 == null) {
        break missingId;
      }

      id = R.id.ivBadgeBg55;
      AppCompatImageView ivBadgeBg55 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeBg55 == null) {
        break missingId;
      }

      // ivBottom is the last lookup, so its absence is reported only when all 20 earlier views
      // exist.
      id = R.id.ivBottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. clRoot is placed
      // after cl5 even though it needed no search.
      return new ItemCollectedBadge2Binding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, cl5,
          clRoot, ivBadge111, ivBadge222, ivBadge333, ivBadge444, ivBadge555, ivBadgeBg1,
          ivBadgeBg11, ivBadgeBg2, ivBadgeBg22, ivBadgeBg3, ivBadgeBg33, ivBadgeBg4, ivBadgeBg44,
          ivBadgeBg5, ivBadgeBg55, ivBottom);
    }
    // getResourceName converts the failing id into its readable resource name. The exception type
    // is NullPointerException, so callers catching it cannot tell this case apart from other null
    // errors by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
