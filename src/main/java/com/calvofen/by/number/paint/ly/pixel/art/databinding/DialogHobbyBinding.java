/*
 * Binds the dialog_hobby layout's ConstraintLayout root and its three children: a close icon, a
 * content text and a go-button TextView. inflate builds the tree and calls bind, which finds each
 * child by id in order. bind throws NullPointerException naming the first view that is absent, so
 * a returned binding has no null fields.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class DialogHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogHobbyCloseIcon;

  @NonNull
  public final TextView dialogHobbyContentTv;

  @NonNull
  public final TextView dialogHobbyGoBtn;

  private DialogHobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogHobbyCloseIcon, @NonNull TextView dialogHobbyContentTv,
      @NonNull TextView dialogHobbyGoBtn) {
    this.rootView = rootView;
    this.dialogHobbyCloseIcon = dialogHobbyCloseIcon;
    this.dialogHobbyContentTv = dialogHobbyContentTv;
    this.dialogHobbyGoBtn = dialogHobbyGoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with a parent yields parent-based layout params; attaching happens next
    // only if requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHobbyBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id at the missing view, and
    // the label skips the constructor entirely in that case.
    missingId: {
      id = R.id.dialogHobbyCloseIcon;
      ImageView dialogHobbyCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyCloseIcon == null) {
        break missingId;
      }

      id = R.id.dialogHobbyContentTv;
      TextView dialogHobbyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyContentTv == null) {
        break missingId;
      }

      id = R.id.dialogHobbyGoBtn;
      TextView dialogHobbyGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogHobbyGoBtn == null) {
        break missingId;
      }

      return new DialogHobbyBinding((ConstraintLayout) rootView, dialogHobbyCloseIcon,
          dialogHobbyContentTv, dialogHobbyGoBtn);
    }
    // getResourceName converts the int id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
