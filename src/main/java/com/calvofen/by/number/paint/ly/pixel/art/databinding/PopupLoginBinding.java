/*
 * Binds the popup_login layout, keeping typed references to the root ConstraintLayout and to the
 * views inside it. The root is also exposed a second time as clAnimCollect, without any lookup,
 * while the other five views are found by id. The inflate overloads create the tree and call bind.
 * bind either returns a complete binding or throws, naming the first id it could not find.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.obtetro.coloringbynumber.view.round.RoundTextView;

public final class PopupLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), because bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout clAnimCollect;

  @NonNull
  public final ShapeableImageView ivLoginBg;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final View vAnimBg;

  /**
   * Private; bind is the only caller, and it has already ensured each argument is non-null.
   */
  private PopupLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnimCollect, @NonNull ShapeableImageView ivLoginBg,
      @NonNull LinearLayout llCenter, @NonNull RoundTextView tvCancel,
      @NonNull AppCompatTextView tvLogin, @NonNull View vAnimBg) {
    this.rootView = rootView;
    this.clAnimCollect = clAnimCollect;
    this.ivLoginBg = ivLoginBg;
    this.llCenter = llCenter;
    this.tvCancel = tvCancel;
    this.tvLogin = tvLogin;
    this.vAnimBg = vAnimBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller is responsible for placing getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets LayoutParams from it. Attaching happens by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label leaves id set to the lookup that failed, which the code after the
    // block reports.
    missingId: {
      // The root layout itself serves as clAnimCollect.
      ConstraintLayout clAnimCollect = (ConstraintLayout) rootView;

      // clAnimCollect is taken without a lookup, so ivLoginBg is the first id that can fail. A
      // root that is not a ConstraintLayout throws ClassCastException before any lookup runs.
      id = R.id.ivLoginBg;
      ShapeableImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.vAnimBg;
      View vAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (vAnimBg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clAnimCollect, so both fields point
      // at the same view.
      return new PopupLoginBinding((ConstraintLayout) rootView, clAnimCollect, ivLoginBg, llCenter,
          tvCancel, tvLogin, vAnimBg);
    }
    // Builds the message from the resource name of the first missing id. A later missing view goes
    // unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
