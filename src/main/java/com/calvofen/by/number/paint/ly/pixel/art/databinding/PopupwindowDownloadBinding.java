/*
 * Holds typed references to the root and seven child views of the inflated popupwindow_download
 * layout. Both inflate overloads inflate the layout first, optionally attach it to a parent, and
 * then hand the view to bind. bind resolves each child by id in a fixed order. It either returns a
 * complete binding or throws, naming the first id it could not find. The private constructor is
 * called only from bind and sets every final field once.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

public final class PopupwindowDownloadBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object is also stored in downloadBackground, because bind passes the
   * root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout downloadBackground;

  @NonNull
  public final TextView downloadDoneTv;

  @NonNull
  public final AppCompatTextView downloadPic;

  @NonNull
  public final ProgressBar downloadPicProgressBar;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final AppCompatTextView downloadVideo;

  @NonNull
  public final ProgressBar downloadVideoProgressBar;

  @NonNull
  public final AppCompatTextView tvSaved;

  private PopupwindowDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadBackground, @NonNull TextView downloadDoneTv,
      @NonNull AppCompatTextView downloadPic, @NonNull ProgressBar downloadPicProgressBar,
      @NonNull TextView downloadTv, @NonNull AppCompatTextView downloadVideo,
      @NonNull ProgressBar downloadVideoProgressBar, @NonNull AppCompatTextView tvSaved) {
    this.rootView = rootView;
    this.downloadBackground = downloadBackground;
    this.downloadDoneTv = downloadDoneTv;
    this.downloadPic = downloadPic;
    this.downloadPicProgressBar = downloadPicProgressBar;
    this.downloadTv = downloadTv;
    this.downloadVideo = downloadVideo;
    this.downloadVideoProgressBar = downloadVideoProgressBar;
    this.tvSaved = tvSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from any container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, so the inflater uses parent only to build layout params.
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.popupwindow_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This field is the root itself, cast rather than looked up, so it cannot cause the
      // missing-id error. A root of another class throws ClassCastException instead.
      ConstraintLayout downloadBackground = (ConstraintLayout) rootView;

      // Each lookup first stores its id in id, so a break leaves id holding the one that failed.
      id = R.id.downloadDoneTv;
      TextView downloadDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadDoneTv == null) {
        break missingId;
      }

      id = R.id.download_pic;
      AppCompatTextView downloadPic = ViewBindings.findChildViewById(rootView, id);
      if (downloadPic == null) {
        break missingId;
      }

      id = R.id.download_pic_progress_bar;
      ProgressBar downloadPicProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadPicProgressBar == null) {
        break missingId;
      }

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.download_video;
      AppCompatTextView downloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.download_video_progress_bar;
      ProgressBar downloadVideoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadVideoProgressBar == null) {
        break missingId;
      }

      id = R.id.tvSaved;
      AppCompatTextView tvSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvSaved == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new PopupwindowDownloadBinding((ConstraintLayout) rootView, downloadBackground,
          downloadDoneTv, downloadPic, downloadPicProgressBar, downloadTv, downloadVideo,
          downloadVideoProgressBar, tvSaved);
    }
    // For example, if download_pic is absent, id still equals R.id.download_pic and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
