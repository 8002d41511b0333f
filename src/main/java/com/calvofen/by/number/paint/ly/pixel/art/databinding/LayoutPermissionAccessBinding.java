/*
 * Turns the layout_permission_access resource into a typed holder of its five required child
 * views: two text views, one image view and two buttons. inflate creates the tree from the
 * resource and optionally attaches it, then delegates to bind, which finds each view by ID and
 * builds the holder through the private constructor. A missing view stops bind at the first absent
 * ID in its lookup order and throws a NullPointerException carrying that ID's resource name.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

/**
 * Instances come only from inflate or bind, since the constructor is private, and every field
 * holds a view found under the bound root.
 */
public final class LayoutPermissionAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton permissionAccessAgreeButton;

  @NonNull
  public final TextView permissionAccessContent;

  @NonNull
  public final Button permissionAccessExitButton;

  @NonNull
  public final ImageView permissionAccessIcon;

  @NonNull
  public final TextView permissionAccessTitle;

  private LayoutPermissionAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton permissionAccessAgreeButton,
      @NonNull TextView permissionAccessContent, @NonNull Button permissionAccessExitButton,
      @NonNull ImageView permissionAccessIcon, @NonNull TextView permissionAccessTitle) {
    this.rootView = rootView;
    this.permissionAccessAgreeButton = permissionAccessAgreeButton;
    this.permissionAccessContent = permissionAccessContent;
    this.permissionAccessExitButton = permissionAccessExitButton;
    this.permissionAccessIcon = permissionAccessIcon;
    this.permissionAccessTitle = permissionAccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same final tree as inflating with
    // true, but keeps the returned value as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_permission_access, parent, false);
    // With attachToParent false, parent may be null; the one-argument overload relies on this by
    // passing null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionAccessBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, on any break, it holds exactly the ID
    // that was not found.
    missingId: {
      // Lookups run in this order, so if both the agree button and the title are missing, only the
      // agree button's ID is reported.
      id = R.id.permission_access_agree_button;
      AppCompatButton permissionAccessAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessAgreeButton == null) {
        break missingId;
      }

      id = R.id.permission_access_content;
      TextView permissionAccessContent = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessContent == null) {
        break missingId;
      }

      id = R.id.permission_access_exit_button;
      Button permissionAccessExitButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessExitButton == null) {
        break missingId;
      }

      id = R.id.permission_access_icon;
      ImageView permissionAccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessIcon == null) {
        break missingId;
      }

      id = R.id.permission_access_title;
      TextView permissionAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessTitle == null) {
        break missingId;
      }

      // Unlike some sibling bindings, the root is cast only here, after all five lookups, so a
      // wrongly typed root surfaces as ClassCastException only when every child was found.
      return new LayoutPermissionAccessBinding((ConstraintLayout) rootView,
          permissionAccessAgreeButton, permissionAccessContent, permissionAccessExitButton,
          permissionAccessIcon, permissionAccessTitle);
    }
    // Reached only by a break out of the labeled block; the successful path has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
