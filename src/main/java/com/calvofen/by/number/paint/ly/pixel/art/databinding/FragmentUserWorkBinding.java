/*
 * Holds typed references to the seven child views of a FrameLayout-rooted layout: two image or
 * text views for one state, a container, a scroll view, another text view, a RecyclerView and a
 * ProgressBar. Callers use inflate, which creates the tree and passes its root to bind. bind
 * resolves each id in a fixed order and constructs the holder only when every view is present;
 * otherwise it throws and names the first id it could not find. Callers then read the public final
 * fields and use getRoot for the top-level view.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class FragmentUserWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NestedScrollView llScrollView;

  @NonNull
  public final AppCompatTextView tvEmptyDes;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final RecyclerView userWorkRv;

  @NonNull
  public final ProgressBar uwDataPb;

  /**
   * Private, and the parameters are positional. Because ivEmpty, tvEmptyDes and tvGo, or several
   * other pairs, share a type, a reordered call in bind would compile but put views in the wrong
   * fields.
   */
  private FragmentUserWorkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull NestedScrollView llScrollView, @NonNull AppCompatTextView tvEmptyDes,
      @NonNull AppCompatTextView tvGo, @NonNull RecyclerView userWorkRv,
      @NonNull ProgressBar uwDataPb) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.llScrollView = llScrollView;
    this.tvEmptyDes = tvEmptyDes;
    this.tvGo = tvGo;
    this.userWorkRv = userWorkRv;
    this.uwDataPb = uwDataPb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a container to resolve its layout parameters
    // against, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Adding the root is done separately
    // below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserWorkBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.tvEmptyDes;
      AppCompatTextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.tvGo;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Ids written with underscores become camel-case fields, as user_work_rv becomes userWorkRv.
      // Code reads the field, but the error message shows the id form.
      id = R.id.user_work_rv;
      RecyclerView userWorkRv = ViewBindings.findChildViewById(rootView, id);
      if (userWorkRv == null) {
        break missingId;
      }

      id = R.id.uw_data_pb;
      // A view that carries this id but has another type fails with ClassCastException on this
      // assignment, not through the missing-id path.
      ProgressBar uwDataPb = ViewBindings.findChildViewById(rootView, id);
      if (uwDataPb == null) {
        break missingId;
      }

      // The root cast comes last, so a non-FrameLayout root is reported only after all seven
      // children are found.
      return new FragmentUserWorkBinding((FrameLayout) rootView, ivEmpty, llEmpty, llScrollView,
          tvEmptyDes, tvGo, userWorkRv, uwDataPb);
    }
    // getResourceName turns the integer id into its readable resource name for the message. The
    // thrown type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
