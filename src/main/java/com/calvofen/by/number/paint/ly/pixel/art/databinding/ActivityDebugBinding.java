/*
 * Wraps the views of the debug screen layout so callers reach them as typed final fields instead
 * of repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * of the eighteen child views by id in a fixed order. Only when all of them are found does it
 * build the instance through the private constructor; otherwise it throws, naming the first id it
 * could not find. getRoot returns the ConstraintLayout that was bound.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only after every child has been
   * found, so a root of another type fails with a ClassCastException rather than the missing-id
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAchievementFinish;

  @NonNull
  public final AppCompatButton btnClearAnim;

  @NonNull
  public final AppCompatButton btnClearBoughtPackage;

  @NonNull
  public final AppCompatButton btnClearChristmas;

  @NonNull
  public final AppCompatButton btnClearHint;

  @NonNull
  public final AppCompatButton btnClearPreview;

  @NonNull
  public final AppCompatButton btnClearRemove;

  @NonNull
  public final AppCompatButton btnCollectFinish;

  @NonNull
  public final AppCompatButton btnLoadImg;

  @NonNull
  public final AppCompatButton btnRemoveAdv;

  @NonNull
  public final AppCompatButton btnReport;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final AppCompatButton btnShowPopup;

  @NonNull
  public final AppCompatEditText etInputCategory;

  @NonNull
  public final SwitchCompat switchTest;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDeviceId;

  /**
   * Private so that bind is the only way to build an instance, which means every public field is
   * non-null whenever a binding exists. The argument order must match the call in bind exactly:
   * thirteen parameters share the AppCompatButton type, so a swap would still compile and bind
   * buttons to the wrong fields.
   */
  private ActivityDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAchievementFinish, @NonNull AppCompatButton btnClearAnim,
      @NonNull AppCompatButton btnClearBoughtPackage, @NonNull AppCompatButton btnClearChristmas,
      @NonNull AppCompatButton btnClearHint, @NonNull AppCompatButton btnClearPreview,
      @NonNull AppCompatButton btnClearRemove, @NonNull AppCompatButton btnCollectFinish,
      @NonNull AppCompatButton btnLoadImg, @NonNull AppCompatButton btnRemoveAdv,
      @NonNull AppCompatButton btnReport, @NonNull AppCompatButton btnSearch,
      @NonNull AppCompatButton btnShowPopup, @NonNull AppCompatEditText etInputCategory,
      @NonNull SwitchCompat switchTest, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvDeviceId) {
    this.rootView = rootView;
    this.btnAchievementFinish = btnAchievementFinish;
    this.btnClearAnim = btnClearAnim;
    this.btnClearBoughtPackage = btnClearBoughtPackage;
    this.btnClearChristmas = btnClearChristmas;
    this.btnClearHint = btnClearHint;
    this.btnClearPreview = btnClearPreview;
    this.btnClearRemove = btnClearRemove;
    this.btnCollectFinish = btnCollectFinish;
    this.btnLoadImg = btnLoadImg;
    this.btnRemoveAdv = btnRemoveAdv;
    this.btnReport = btnReport;
    this.btnSearch = btnSearch;
    this.btnShowPopup = btnShowPopup;
    this.etInputCategory = etInputCategory;
    this.switchTest = switchTest;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvDeviceId = tvDeviceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The root gets no layout params from a parent and is not
   * attached anywhere, so the caller must place it, for example through getRoot.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // used only to build the root's layout params, and attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so a missing child id still throws after the root has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root, not only one from inflate. The lookups search rootView's
   * descendants through ViewBindings.findChildViewById, so a view outside this tree is never
   * found.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the error path below; reaching the return at
    // its end means all eighteen views were found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if btnAchievementFinish is found but btnClearAnim is not, id equals
      // R.id.btnClearAnim when the block exits.
      id = R.id.btnAchievementFinish;
      AppCompatButton btnAchievementFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievementFinish == null) {
        break missingId;
      }

      id = R.id.btnClearAnim;
      AppCompatButton btnClearAnim = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAnim == null) {
        break missingId;
      }

      id = R.id.btnClearBoughtPackage;
      AppCompatButton btnClearBoughtPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBoughtPackage == null) {
        break missingId;
      }

      id = R.id.btnClearChristmas;
      AppCompatButton btnClearChristmas = ViewBindings.findChildViewById(rootView, id);
      if (btnClearChristmas == null) {
        break missingId;
      }

      id = R.id.btnClearHint;
      AppCompatButton btnClearHint = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHint == null) {
        break missingId;
      }

      id = R.id.btnClearPreview;
      AppCompatButton btnClearPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPreview == null) {
        break missingId;
      }

      id = R.id.btnClearRemove;
      AppCompatButton btnClearRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRemove == null) {
        break missingId;
      }

      id = R.id.btnCollectFinish;
      AppCompatButton btnCollectFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectFinish == null) {
        break missingId;
      }

      id = R.id.btnLoadImg;
      AppCompatButton btnLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadImg == null) {
        break missingId;
      }

      id = R.id.btnRemoveAdv;
      AppCompatButton btnRemoveAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAdv == null) {
        break missingId;
      }

      id = R.id.btnReport;
      AppCompatButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShowPopup;
      AppCompatButton btnShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPopup == null) {
        break missingId;
      }

      id = R.id.etInputCategory;
      AppCompatEditText etInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (etInputCategory == null) {
        break missingId;
      }

      id = R.id.switchTest;
      SwitchCompat switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      AppCompatTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      return new ActivityDebugBinding((ConstraintLayout) rootView, btnAchievementFinish,
          btnClearAnim, btnClearBoughtPackage, btnClearChristmas, btnClearHint, btnClearPreview,
          btnClearRemove, btnCollectFinish, btnLoadImg, btnRemoveAdv, btnReport, btnSearch,
          btnShowPopup, etInputCategory, switchTest, toolbar, tvDes, tvDeviceId);
    }
    // Turns the numeric id into its resource name, so the message for the example above ends in
    // :id/btnClearAnim instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
