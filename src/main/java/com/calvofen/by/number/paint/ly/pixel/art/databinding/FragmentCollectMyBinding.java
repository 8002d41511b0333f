/*
 * Binds the fragment_collect_my layout to typed references. Both inflate variants build the view
 * tree from that layout and pass its root to bind. bind looks up thirteen child views by ID and
 * wraps them, with the root, in one immutable holder. Callers either inflate a new tree or call
 * bind on a tree they already have. Both paths end in bind, so the same checks apply: a lookup
 * that finds nothing stops the binding with a NullPointerException naming that ID, so every field
 * of a returned instance is non-null.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.BadgeImageView;
import com.obtetro.coloringbynumber.view.round.RoundConstraintLayout;

public final class FragmentCollectMyBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding always refers to the
   * same view objects that bind found, and callers read them directly without further lookups.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final RoundConstraintLayout clTop;

  @NonNull
  public final BadgeImageView ivBadge111;

  @NonNull
  public final AppCompatImageView ivBadgeBg1;

  @NonNull
  public final AppCompatImageView ivBadgeBg11;

  @NonNull
  public final AppCompatImageView ivBadgeTable;

  @NonNull
  public final AppCompatImageView ivBadgeUnknown;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView llScrollView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentCollectMyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull RoundConstraintLayout clTop, @NonNull BadgeImageView ivBadge111,
      @NonNull AppCompatImageView ivBadgeBg1, @NonNull AppCompatImageView ivBadgeBg11,
      @NonNull AppCompatImageView ivBadgeTable, @NonNull AppCompatImageView ivBadgeUnknown,
      @NonNull LinearLayout llEmpty, @NonNull NestedScrollView llScrollView,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clTop = clTop;
    this.ivBadge111 = ivBadge111;
    this.ivBadgeBg1 = ivBadgeBg1;
    this.ivBadgeBg11 = ivBadgeBg11;
    this.ivBadgeTable = ivBadgeTable;
    this.ivBadgeUnknown = ivBadgeUnknown;
    this.llEmpty = llEmpty;
    this.llScrollView = llScrollView;
    this.rv = rv;
    this.tvDes = tvDes;
    this.tvGo = tvGo;
    this.tvName = tvName;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View return type
   * declared by ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentCollectMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but with attachToRoot always false. The root still gets parent's
   * layout params, but inflate returns the root itself rather than parent, which is the view bind
   * must receive. Attaching by hand afterwards keeps that order. When attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentCollectMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. id always holds the ID of the latest lookup, so a
   * failure can report exactly that one. For example, if cl1 through tvDes are found but tvGo is
   * not, the break leaves id as R.id.tvGo, the exception names it, and tvName is never looked up.
   */
  @NonNull
  public static FragmentCollectMyBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, and the return inside is its only
    // normal exit, so the lines after it run only on failure.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clTop;
      RoundConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivBadge111;
      BadgeImageView ivBadge111 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge111 == null) {
        break missingId;
      }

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

      id = R.id.ivBadgeTable;
      AppCompatImageView ivBadgeTable = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeTable == null) {
        break missingId;
      }

      id = R.id.ivBadgeUnknown;
      AppCompatImageView ivBadgeUnknown = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeUnknown == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llScrollView;
      NestedScrollView llScrollView = ViewBindings.findChildViewById(rootView, id);
      if (llScrollView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGo;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new FragmentCollectMyBinding((ConstraintLayout) rootView, cl1, clTop, ivBadge111,
          ivBadgeBg1, ivBadgeBg11, ivBadgeTable, ivBadgeUnknown, llEmpty, llScrollView, rv, tvDes,
          tvGo, tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
