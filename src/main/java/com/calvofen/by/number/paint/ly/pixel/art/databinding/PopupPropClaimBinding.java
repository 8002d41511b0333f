/*
 * Binds the popup_prop_claim layout to an object holding typed references to its root
 * ConstraintLayout and fourteen descendant views. The two inflate overloads create the view tree
 * and hand it to bind. bind searches for each view by id in a fixed order. It builds the binding
 * only if every search succeeds; otherwise it throws a NullPointerException carrying the resource
 * name of the first id not found. A binding, once returned, therefore has no null field.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopupPropClaimBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView popupAutoIcon;

  public final ImageView popupClaimAutoIcon;

  public final TextView popupClaimAutoNum;

  public final ImageView popupClaimCloseIcon;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies the lookup. The
   * ImageView, TextView and ConstraintLayout fields instead require a matching type.
   */
  public final View popupClaimGetRewardBtn;

  public final ImageView popupClaimHintIcon;

  public final TextView popupClaimHintNum;

  public final TextView popupClaimTitleIcon;

  public final ImageView popupHintIcon;

  public final ConstraintLayout popupPropAutoLayout;

  public final ConstraintLayout popupPropHintLayout;

  public final ImageView popupPropLightLeft;

  public final ImageView popupPropLightRight;

  /**
   * Found by a child lookup rather than taken from the root, so it is a different view from
   * getRoot(); the root is not matched by its own id.
   */
  public final ConstraintLayout popupPropRootLayout;

  /**
   * Takes the root plus fourteen views in the same order that bind looks them up. Only bind calls
   * it, after all null checks have passed.
   */
  private PopupPropClaimBinding(ConstraintLayout rootView, ImageView popupAutoIcon,
      ImageView popupClaimAutoIcon, TextView popupClaimAutoNum, ImageView popupClaimCloseIcon,
      View popupClaimGetRewardBtn, ImageView popupClaimHintIcon, TextView popupClaimHintNum,
      TextView popupClaimTitleIcon, ImageView popupHintIcon, ConstraintLayout popupPropAutoLayout,
      ConstraintLayout popupPropHintLayout, ImageView popupPropLightLeft,
      ImageView popupPropLightRight, ConstraintLayout popupPropRootLayout) {
    this.rootView = rootView;
    this.popupAutoIcon = popupAutoIcon;
    this.popupClaimAutoIcon = popupClaimAutoIcon;
    this.popupClaimAutoNum = popupClaimAutoNum;
    this.popupClaimCloseIcon = popupClaimCloseIcon;
    this.popupClaimGetRewardBtn = popupClaimGetRewardBtn;
    this.popupClaimHintIcon = popupClaimHintIcon;
    this.popupClaimHintNum = popupClaimHintNum;
    this.popupClaimTitleIcon = popupClaimTitleIcon;
    this.popupHintIcon = popupHintIcon;
    this.popupPropAutoLayout = popupPropAutoLayout;
    this.popupPropHintLayout = popupPropHintLayout;
    this.popupPropLightLeft = popupPropLightLeft;
    this.popupPropLightRight = popupPropLightRight;
    this.popupPropRootLayout = popupPropRootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not yet turned into
   * LayoutParams, and nothing is attached.
   */
  public static PopupPropClaimBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupPropClaimBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching is a separate addView
    // call, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.popup_prop_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupPropClaimBinding bind(View rootView) {
    int id;
    // Any failed search breaks out of this block, skipping the constructor. id then still holds
    // the failed id for the error path below.
    missingId: {
      // Each step sets id first, then searches, then checks for null. The order decides which id
      // is reported when several are missing.
      id = R.id.popupAutoIcon;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
      ImageView popupAutoIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupAutoIcon == null) {
        break missingId;
      }

      id = R.id.popupClaimAutoIcon;
      ImageView popupClaimAutoIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimAutoIcon == null) {
        break missingId;
      }

      id = R.id.popupClaimAutoNum;
      TextView popupClaimAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimAutoNum == null) {
        break missingId;
      }

      id = R.id.popupClaimCloseIcon;
      ImageView popupClaimCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimCloseIcon == null) {
        break missingId;
      }

      id = R.id.popupClaimGetRewardBtn;
      View popupClaimGetRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimGetRewardBtn == null) {
        break missingId;
      }

      id = R.id.popupClaimHintIcon;
      ImageView popupClaimHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimHintIcon == null) {
        break missingId;
      }

      id = R.id.popupClaimHintNum;
      TextView popupClaimHintNum = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimHintNum == null) {
        break missingId;
      }

      id = R.id.popupClaimTitleIcon;
      TextView popupClaimTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupClaimTitleIcon == null) {
        break missingId;
      }

      id = R.id.popupHintIcon;
      ImageView popupHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupHintIcon == null) {
        break missingId;
      }

      id = R.id.popupPropAutoLayout;
      ConstraintLayout popupPropAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupPropAutoLayout == null) {
        break missingId;
      }

      id = R.id.popupPropHintLayout;
      ConstraintLayout popupPropHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupPropHintLayout == null) {
        break missingId;
      }

      id = R.id.popupPropLightLeft;
      ImageView popupPropLightLeft = ViewBindings.findChildViewById(rootView, id);
      if (popupPropLightLeft == null) {
        break missingId;
      }

      id = R.id.popupPropLightRight;
      ImageView popupPropLightRight = ViewBindings.findChildViewById(rootView, id);
      if (popupPropLightRight == null) {
        break missingId;
      }

      id = R.id.popupPropRootLayout;
      // The last lookup; reaching the return below means all fourteen were found.
      ConstraintLayout popupPropRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupPropRootLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PopupPropClaimBinding((ConstraintLayout) rootView, popupAutoIcon,
          popupClaimAutoIcon, popupClaimAutoNum, popupClaimCloseIcon, popupClaimGetRewardBtn,
          popupClaimHintIcon, popupClaimHintNum, popupClaimTitleIcon, popupHintIcon,
          popupPropAutoLayout, popupPropHintLayout, popupPropLightLeft, popupPropLightRight,
          popupPropRootLayout);
    }
    // Converts the failed numeric id into its resource name for the message. For example, if
    // popupClaimAutoNum and popupHintIcon are both absent, popupClaimAutoNum is named because it
    // is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
