/*
 * Binds the activity_hobby_collection layout: a toolbar, two back and two info icons, a topic
 * list, a title and a ViewStub. inflate creates the tree and hands its root to bind. bind first
 * takes the root itself as clRoot, then resolves eight child ids in order. Either every field is
 * filled or a NullPointerException names the first absent id. The binding holds no state beyond
 * these final references.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class ActivityHobbyCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(). It is obtained by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * ivBack and ivBack2 are separate required views, and bind fails if either one is absent.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivInfo2;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the stub itself, not the view it may later inflate. Once ViewStub.inflate replaces the
   * stub in the tree, this reference points to a detached stub.
   */
  @NonNull
  public final ViewStub vsCollectToast;

  /**
   * Private, so instances come only through bind with fully resolved views.
   */
  private ActivityHobbyCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clToolbar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBack2,
      @NonNull AppCompatImageView ivInfo, @NonNull AppCompatImageView ivInfo2,
      @NonNull RecyclerView rvTopic, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewStub vsCollectToast) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivInfo = ivInfo;
    this.ivInfo2 = ivInfo2;
    this.rvTopic = rvTopic;
    this.tvTitle = tvTitle;
    this.vsCollectToast = vsCollectToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHobbyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHobbyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hobby_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHobbyCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when child ids are missing too.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivInfo2;
      AppCompatImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo2 == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vsCollectToast;
      ViewStub vsCollectToast = ViewBindings.findChildViewById(rootView, id);
      if (vsCollectToast == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as clRoot, so both fields hold one
      // instance.
      return new ActivityHobbyCollectionBinding((ConstraintLayout) rootView, clRoot, clToolbar,
          ivBack, ivBack2, ivInfo, ivInfo2, rvTopic, tvTitle, vsCollectToast);
    }
    // If tvTitle were missing, the message would end in ":id/tvTitle", from the package-qualified
    // name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
