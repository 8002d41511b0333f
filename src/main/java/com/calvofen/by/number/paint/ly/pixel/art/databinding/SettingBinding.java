/*
 * Binds the views of the setting layout into one object of typed, non-null references, so callers
 * reach each view without their own lookups and casts. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-eight required child views in a fixed order and takes the
 * root itself as a ConstraintLayout for two of the fields. It then hands everything to the private
 * constructor. The first id that cannot be found stops the process with a NullPointerException
 * naming that id.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;
import com.obtetro.coloringbynumber.view.HighlightAreaView;

public final class SettingBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; it is the very same object as the
   * public shareTotalRl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor from a lookup in bind that was
   * already checked against null, so the NonNull annotations hold for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView idCopyrightLayout;

  @NonNull
  public final AppCompatTextView idFeedbackLayout;

  @NonNull
  public final AppCompatTextView idGoPremiumLayout;

  @NonNull
  public final AppCompatTextView idGooglePlayLayout;

  @NonNull
  public final AppCompatTextView idRestoreLayout;

  @NonNull
  public final AppCompatImageView idSettingX;

  @NonNull
  public final ConstraintLayout settingChangeHighlightAreasLayout;

  @NonNull
  public final TextView settingCompleted;

  @NonNull
  public final ConstraintLayout settingHideCompletedLayout;

  @NonNull
  public final HighlightAreaView settingHighlightArea;

  @NonNull
  public final ConstraintLayout settingHighlightLayout;

  @NonNull
  public final TextView settingPaintAnim;

  @NonNull
  public final ImageView settingPaintAnimControl;

  @NonNull
  public final ConstraintLayout settingPaintAnimControlLayout;

  @NonNull
  public final ConstraintLayout settingPremiumLayout;

  @NonNull
  public final ConstraintLayout settingProRootLayout;

  @NonNull
  public final NestedScrollView settingScrollView;

  @NonNull
  public final TextView settingSoundEffect;

  @NonNull
  public final ImageView settingSoundEffectControl;

  @NonNull
  public final ConstraintLayout settingSoundEffectControlLayout;

  @NonNull
  public final ImageView settingSwitchIcon;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final AppCompatTextView settingVibrator;

  @NonNull
  public final ImageView settingVibratorControl;

  @NonNull
  public final ConstraintLayout settingVibratorControlLayout;

  @NonNull
  public final TextView settingsVersion;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout shareTotalRl;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * Private, so bind is the only way to build a binding; it stores each reference in field order
   * and checks nothing itself.
   */
  private SettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idCopyrightLayout, @NonNull AppCompatTextView idFeedbackLayout,
      @NonNull AppCompatTextView idGoPremiumLayout, @NonNull AppCompatTextView idGooglePlayLayout,
      @NonNull AppCompatTextView idRestoreLayout, @NonNull AppCompatImageView idSettingX,
      @NonNull ConstraintLayout settingChangeHighlightAreasLayout,
      @NonNull TextView settingCompleted, @NonNull ConstraintLayout settingHideCompletedLayout,
      @NonNull HighlightAreaView settingHighlightArea,
      @NonNull ConstraintLayout settingHighlightLayout, @NonNull TextView settingPaintAnim,
      @NonNull ImageView settingPaintAnimControl,
      @NonNull ConstraintLayout settingPaintAnimControlLayout,
      @NonNull ConstraintLayout settingPremiumLayout,
      @NonNull ConstraintLayout settingProRootLayout, @NonNull NestedScrollView settingScrollView,
      @NonNull TextView settingSoundEffect, @NonNull ImageView settingSoundEffectControl,
      @NonNull ConstraintLayout settingSoundEffectControlLayout,
      @NonNull ImageView settingSwitchIcon, @NonNull TextView settingTitle,
      @NonNull AppCompatTextView settingVibrator, @NonNull ImageView settingVibratorControl,
      @NonNull ConstraintLayout settingVibratorControlLayout, @NonNull TextView settingsVersion,
      @NonNull ConstraintLayout shareTotalRl, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.idCopyrightLayout = idCopyrightLayout;
    this.idFeedbackLayout = idFeedbackLayout;
    this.idGoPremiumLayout = idGoPremiumLayout;
    this.idGooglePlayLayout = idGooglePlayLayout;
    this.idRestoreLayout = idRestoreLayout;
    this.idSettingX = idSettingX;
    this.settingChangeHighlightAreasLayout = settingChangeHighlightAreasLayout;
    this.settingCompleted = settingCompleted;
    this.settingHideCompletedLayout = settingHideCompletedLayout;
    this.settingHighlightArea = settingHighlightArea;
    this.settingHighlightLayout = settingHighlightLayout;
    this.settingPaintAnim = settingPaintAnim;
    this.settingPaintAnimControl = settingPaintAnimControl;
    this.settingPaintAnimControlLayout = settingPaintAnimControlLayout;
    this.settingPremiumLayout = settingPremiumLayout;
    this.settingProRootLayout = settingProRootLayout;
    this.settingScrollView = settingScrollView;
    this.settingSoundEffect = settingSoundEffect;
    this.settingSoundEffectControl = settingSoundEffectControl;
    this.settingSoundEffectControlLayout = settingSoundEffectControlLayout;
    this.settingSwitchIcon = settingSwitchIcon;
    this.settingTitle = settingTitle;
    this.settingVibrator = settingVibrator;
    this.settingVibratorControl = settingVibratorControl;
    this.settingVibratorControlLayout = settingVibratorControlLayout;
    this.settingsVersion = settingsVersion;
    this.shareTotalRl = shareTotalRl;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Returns the root already narrowed to ConstraintLayout, the type bind cast it to, so callers
   * need no cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
   * no parent to build layout params from for the root.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent with attachToRoot always false, so parent only supplies layout
    // params and the returned view is the layout's own root rather than parent; attaching is done
    // by hand next.
    View root = inflater.inflate(R.layout.setting, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, as long as it holds every required id and
   * is a ConstraintLayout; a missing id ends in a NullPointerException, a root of another type in
   * a ClassCastException at the cast for shareTotalRl.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below with one
    // break; id is assigned before each lookup, so after a break it still holds the id that was
    // not found.
    missingId: {
      // ViewBindings.findChildViewById searches below the root but not the root itself and returns
      // null rather than throwing when nothing matches; its result is cast to the declared local
      // type, so a view of the wrong class under this id fails with a ClassCastException.
      id = R.id.id_copyright_layout;
      AppCompatTextView idCopyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCopyrightLayout == null) {
        break missingId;
      }

      id = R.id.id_feedback_layout;
      AppCompatTextView idFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (idFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.id_go_premium_layout;
      AppCompatTextView idGoPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (idGoPremiumLayout == null) {
        break missingId;
      }

      id = R.id.id_google_play_layout;
      AppCompatTextView idGooglePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (idGooglePlayLayout == null) {
        break missingId;
      }

      id = R.id.id_restore_layout;
      AppCompatTextView idRestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (idRestoreLayout == null) {
        break missingId;
      }

      id = R.id.id_setting_x;
      AppCompatImageView idSettingX = ViewBindings.findChildViewById(rootView, id);
      if (idSettingX == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so only one missing view is
      // ever reported: with id_copyright_layout through id_setting_x present and this id absent,
      // the error names settingChangeHighlightAreasLayout even if later ids are absent too.
      id = R.id.settingChangeHighlightAreasLayout;
      ConstraintLayout settingChangeHighlightAreasLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingChangeHighlightAreasLayout == null) {
        break missingId;
      }

      id = R.id.settingCompleted;
      TextView settingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (settingCompleted == null) {
        break missingId;
      }

      id = R.id.settingHideCompletedLayout;
      ConstraintLayout settingHideCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingHideCompletedLayout == null) {
        break missingId;
      }

      id = R.id.settingHighlightArea;
      HighlightAreaView settingHighlightArea = ViewBindings.findChildViewById(rootView, id);
      if (settingHighlightArea == null) {
        break missingId;
      }

      id = R.id.settingHighlightLayout;
      ConstraintLayout settingHighlightLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingHighlightLayout == null) {
        break missingId;
      }

      id = R.id.settingPaintAnim;
      TextView settingPaintAnim = ViewBindings.findChildViewById(rootView, id);
      if (settingPaintAnim == null) {
        break missingId;
      }

      id = R.id.settingPaintAnimControl;
      ImageView settingPaintAnimControl = ViewBindings.findChildViewById(rootView, id);
      if (settingPaintAnimControl == null) {
        break missingId;
      }

      id = R.id.settingPaintAnimControlLayout;
      ConstraintLayout settingPaintAnimControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPaintAnimControlLayout == null) {
        break missingId;
      }

      id = R.id.settingPremiumLayout;
      ConstraintLayout settingPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingPremiumLayout == null) {
        break missingId;
      }

      id = R.id.settingProRootLayout;
      ConstraintLayout settingProRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingProRootLayout == null) {
        break missingId;
      }

      id = R.id.settingScrollView;
      NestedScrollView settingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingScrollView == null) {
        break missingId;
      }

      id = R.id.settingSoundEffect;
      TextView settingSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (settingSoundEffect == null) {
        break missingId;
      }

      id = R.id.settingSoundEffectControl;
      ImageView settingSoundEffectControl = ViewBindings.findChildViewById(rootView, id);
      if (settingSoundEffectControl == null) {
        break missingId;
      }

      id = R.id.settingSoundEffectControlLayout;
      ConstraintLayout settingSoundEffectControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingSoundEffectControlLayout == null) {
        break missingId;
      }

      id = R.id.settingSwitchIcon;
      ImageView settingSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchIcon == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.settingVibrator;
      AppCompatTextView settingVibrator = ViewBindings.findChildViewById(rootView, id);
      if (settingVibrator == null) {
        break missingId;
      }

      id = R.id.settingVibratorControl;
      ImageView settingVibratorControl = ViewBindings.findChildViewById(rootView, id);
      if (settingVibratorControl == null) {
        break missingId;
      }

      id = R.id.settingVibratorControlLayout;
      ConstraintLayout settingVibratorControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingVibratorControlLayout == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById never matches the root itself; this
      // cast runs after twenty-six successful lookups, so a root of another ViewGroup type that
      // holds those ids fails here with a ClassCastException.
      ConstraintLayout shareTotalRl = (ConstraintLayout) rootView;

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is passed twice, once as
      // rootView and once as shareTotalRl.
      return new SettingBinding((ConstraintLayout) rootView, idCopyrightLayout, idFeedbackLayout,
          idGoPremiumLayout, idGooglePlayLayout, idRestoreLayout, idSettingX,
          settingChangeHighlightAreasLayout, settingCompleted, settingHideCompletedLayout,
          settingHighlightArea, settingHighlightLayout, settingPaintAnim, settingPaintAnimControl,
          settingPaintAnimControlLayout, settingPremiumLayout, settingProRootLayout,
          settingScrollView, settingSoundEffect, settingSoundEffectControl,
          settingSoundEffectControlLayout, settingSwitchIcon, settingTitle, settingVibrator,
          settingVibratorControl, settingVibratorControlLayout, settingsVersion, shareTotalRl, tvPrivacyPolicy,
          tvUserAgreement);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a caller never receives a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
