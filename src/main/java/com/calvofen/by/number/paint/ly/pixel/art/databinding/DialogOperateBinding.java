/*
 * Gives typed access to the views of the dialog_operate layout: a title text view, two OK and two
 * cancel text views, and the Group views btnPad and btnPhone. Callers either inflate the layout,
 * which always ends in bind, or pass an existing view straight to bind. bind searches for the
 * seven children by id in a fixed order and constructs the object only once all of them are found,
 * so every public field is set and non-null from then on.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class DialogOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group btnPad;

  @NonNull
  public final Group btnPhone;

  @NonNull
  public final TextView dialogOperateCancelBtn;

  @NonNull
  public final TextView dialogOperateCancelBtnPad;

  @NonNull
  public final TextView dialogOperateOkBtn;

  @NonNull
  public final TextView dialogOperateOkBtnPad;

  @NonNull
  public final TextView dialogOperateTitleTv;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private DialogOperateBinding(@NonNull ConstraintLayout rootView, @NonNull Group btnPad,
      @NonNull Group btnPhone, @NonNull TextView dialogOperateCancelBtn,
      @NonNull TextView dialogOperateCancelBtnPad, @NonNull TextView dialogOperateOkBtn,
      @NonNull TextView dialogOperateOkBtnPad, @NonNull TextView dialogOperateTitleTv) {
    this.rootView = rootView;
    this.btnPad = btnPad;
    this.btnPhone = btnPhone;
    this.dialogOperateCancelBtn = dialogOperateCancelBtn;
    this.dialogOperateCancelBtnPad = dialogOperateCancelBtnPad;
    this.dialogOperateOkBtn = dialogOperateOkBtn;
    this.dialogOperateOkBtnPad = dialogOperateOkBtnPad;
    this.dialogOperateTitleTv = dialogOperateTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params. Attaching is
    // done below by addView, which dereferences parent, so a parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the first id that was
    // not found; that id is what the exception after the block reports.
    missingId: {
      id = R.id.btnPad;
      Group btnPad = ViewBindings.findChildViewById(rootView, id);
      if (btnPad == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      Group btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.dialogOperateCancelBtn;
      TextView dialogOperateCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperateCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogOperateCancelBtnPad;
      TextView dialogOperateCancelBtnPad = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperateCancelBtnPad == null) {
        break missingId;
      }

      id = R.id.dialogOperateOkBtn;
      TextView dialogOperateOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperateOkBtn == null) {
        break missingId;
      }

      id = R.id.dialogOperateOkBtnPad;
      TextView dialogOperateOkBtnPad = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperateOkBtnPad == null) {
        break missingId;
      }

      id = R.id.dialogOperateTitleTv;
      TextView dialogOperateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperateTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and otherwise throws
      // ClassCastException.
      return new DialogOperateBinding((ConstraintLayout) rootView, btnPad, btnPhone,
          dialogOperateCancelBtn, dialogOperateCancelBtnPad, dialogOperateOkBtn,
          dialogOperateOkBtnPad, dialogOperateTitleTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
