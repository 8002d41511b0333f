/*
 * Binds the pop_unfinish_resource layout to an object holding typed references to its root
 * ConstraintLayout and four child views. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * instance or throws on the first id it cannot find. Callers then reach the views through the
 * public final fields and getRoot.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.RoundedCornerImageView;

public final class PopUnfinishResourceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView fragmentPaintInProgressTv;

  public final TextView fragmentPaintProgressTv;

  public final RoundedCornerImageView fragmentPaintTopIcon;

  public final ConstraintLayout fragmentPaintTopToast;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private PopUnfinishResourceBinding(ConstraintLayout rootView, TextView fragmentPaintInProgressTv,
      TextView fragmentPaintProgressTv, RoundedCornerImageView fragmentPaintTopIcon,
      ConstraintLayout fragmentPaintTopToast) {
    this.rootView = rootView;
    this.fragmentPaintInProgressTv = fragmentPaintInProgressTv;
    this.fragmentPaintProgressTv = fragmentPaintProgressTv;
    this.fragmentPaintTopIcon = fragmentPaintTopIcon;
    this.fragmentPaintTopToast = fragmentPaintTopToast;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopUnfinishResourceBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes from the XML into
    // LayoutParams; that happens when the view is later added to a container.
    return inflate(inflater, null, false);
  }

  public static PopUnfinishResourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by hand below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_unfinish_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopUnfinishResourceBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path, with id
    // still holding the id that was being searched.
    missingId: {
      id = R.id.fragmentPaintInProgressTv;
      TextView fragmentPaintInProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaintInProgressTv == null) {
        break missingId;
      }

      id = R.id.fragmentPaintProgressTv;
      TextView fragmentPaintProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaintProgressTv == null) {
        break missingId;
      }

      id = R.id.fragmentPaintTopIcon;
      RoundedCornerImageView fragmentPaintTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaintTopIcon == null) {
        break missingId;
      }

      id = R.id.fragmentPaintTopToast;
      ConstraintLayout fragmentPaintTopToast = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPaintTopToast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopUnfinishResourceBinding((ConstraintLayout) rootView, fragmentPaintInProgressTv,
          fragmentPaintProgressTv, fragmentPaintTopIcon, fragmentPaintTopToast);
    }
    // Only the first missing id is reported. If fragmentPaintProgressTv and fragmentPaintTopIcon
    // are both absent, the message names fragmentPaintProgressTv, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
