/*
 * Binds the views of the fragment_explore_pro layout to typed, non-null fields so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up thirty views by id in a fixed order and hands
 * them, with the root cast to NestedScrollView, to the private constructor. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource id, so an
 * instance exists only when every view was found. Each field is assigned once in the constructor
 * and never changes.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

import me.grantland.widget.AutofitTextView;

/**
 * Callers cannot construct this directly because the constructor is private; every instance comes
 * from inflate or bind, which check that all thirty views are present before building it.
 */
public final class FragmentExploreProBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to NestedScrollView to fill this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView anytimeTv;

  @NonNull
  public final ConstraintLayout fragmentExploreProBg;

  @NonNull
  public final AutofitTextView monthlyPrice;

  @NonNull
  public final ConstraintLayout monthlySubscription;

  @NonNull
  public final TextView monthlyText;

  @NonNull
  public final TextView payContinueBtn;

  @NonNull
  public final RelativeLayout payMonthStarLayout;

  @NonNull
  public final TextView payMonthStarPercentTv;

  @NonNull
  public final TextView payMonthStarValueTv;

  @NonNull
  public final TextView payStarPercentTv;

  @NonNull
  public final TextView payStarValueTv;

  @NonNull
  public final RelativeLayout payYearStarLayout;

  @NonNull
  public final AutofitTextView privacyPolicyText;

  /**
   * Declared as plain View rather than a subclass, so bind accepts whatever view class carries
   * this id in the layout.
   */
  @NonNull
  public final View privacyView;

  @NonNull
  public final AppCompatTextView proContent1;

  @NonNull
  public final AppCompatTextView proContent2;

  @NonNull
  public final AppCompatTextView proContent3;

  @NonNull
  public final AppCompatTextView proContent4;

  @NonNull
  public final AutofitTextView restoreText;

  @NonNull
  public final AutofitTextView termsOfUseText;

  @NonNull
  public final ConstraintLayout termsPrivacyRestoreLayout;

  /**
   * Like privacyView, typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View termsView;

  @NonNull
  public final AutofitTextView weeklyPrice;

  @NonNull
  public final ConstraintLayout weeklySubscription;

  @NonNull
  public final TextView weeklyText;

  @NonNull
  public final ImageView yearBestValueBg;

  @NonNull
  public final TextView yearBestValueTv;

  @NonNull
  public final AutofitTextView yearlyPrice;

  @NonNull
  public final ConstraintLayout yearlySubscription;

  @NonNull
  public final TextView yearlyText;

  /**
   * The arguments are positional and share types (many TextView and ConstraintLayout), so swapping
   * two of them in the call inside bind would compile and silently bind the wrong views; keep the
   * order in step with the fields.
   */
  private FragmentExploreProBinding(@NonNull NestedScrollView rootView, @NonNull TextView anytimeTv,
      @NonNull ConstraintLayout fragmentExploreProBg, @NonNull AutofitTextView monthlyPrice,
      @NonNull ConstraintLayout monthlySubscription, @NonNull TextView monthlyText,
      @NonNull TextView payContinueBtn, @NonNull RelativeLayout payMonthStarLayout,
      @NonNull TextView payMonthStarPercentTv, @NonNull TextView payMonthStarValueTv,
      @NonNull TextView payStarPercentTv, @NonNull TextView payStarValueTv,
      @NonNull RelativeLayout payYearStarLayout, @NonNull AutofitTextView privacyPolicyText,
      @NonNull View privacyView, @NonNull AppCompatTextView proContent1,
      @NonNull AppCompatTextView proContent2, @NonNull AppCompatTextView proContent3,
      @NonNull AppCompatTextView proContent4, @NonNull AutofitTextView restoreText,
      @NonNull AutofitTextView termsOfUseText, @NonNull ConstraintLayout termsPrivacyRestoreLayout,
      @NonNull View termsView, @NonNull AutofitTextView weeklyPrice,
      @NonNull ConstraintLayout weeklySubscription, @NonNull TextView weeklyText,
      @NonNull ImageView yearBestValueBg, @NonNull TextView yearBestValueTv,
      @NonNull AutofitTextView yearlyPrice, @NonNull ConstraintLayout yearlySubscription,
      @NonNull TextView yearlyText) {
    this.rootView = rootView;
    this.anytimeTv = anytimeTv;
    this.fragmentExploreProBg = fragmentExploreProBg;
    this.monthlyPrice = monthlyPrice;
    this.monthlySubscription = monthlySubscription;
    this.monthlyText = monthlyText;
    this.payContinueBtn = payContinueBtn;
    this.payMonthStarLayout = payMonthStarLayout;
    this.payMonthStarPercentTv = payMonthStarPercentTv;
    this.payMonthStarValueTv = payMonthStarValueTv;
    this.payStarPercentTv = payStarPercentTv;
    this.payStarValueTv = payStarValueTv;
    this.payYearStarLayout = payYearStarLayout;
    this.privacyPolicyText = privacyPolicyText;
    this.privacyView = privacyView;
    this.proContent1 = proContent1;
    this.proContent2 = proContent2;
    this.proContent3 = proContent3;
    this.proContent4 = proContent4;
    this.restoreText = restoreText;
    this.termsOfUseText = termsOfUseText;
    this.termsPrivacyRestoreLayout = termsPrivacyRestoreLayout;
    this.termsView = termsView;
    this.weeklyPrice = weeklyPrice;
    this.weeklySubscription = weeklySubscription;
    this.weeklyText = weeklyText;
    this.yearBestValueBg = yearBestValueBg;
    this.yearBestValueTv = yearBestValueTv;
    this.yearlyPrice = yearlyPrice;
    this.yearlySubscription = yearlySubscription;
    this.yearlyText = yearlyText;
  }

  /**
   * Returns NestedScrollView rather than View, which narrows the return type of
   * ViewBinding.getRoot so callers can use scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it to one.
   */
  @NonNull
  public static FragmentExploreProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, even when not attaching, so the inflater can build layout params for
    // the root from it; attaching is always left to the next step instead of the inflater.
    View root = inflater.inflate(R.layout.fragment_explore_pro, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after any attaching, so a missing view still throws even though the
    // root may already sit in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirty ids, not only one produced by inflate, for
   * example a view a fragment already inflated itself; the root must be a NestedScrollView or the
   * final cast fails.
   */
  @NonNull
  public static FragmentExploreProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; the code after the block then reports it, so only one exit path builds the error.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both anytimeTv and yearlyText
      // were absent, only anytimeTv would be reported.
      id = R.id.anytimeTv;
      // ViewBindings.findChildViewById searches the views under the root for this id and returns
      // null when none matches; the result is assigned straight to the declared type.
      TextView anytimeTv = ViewBindings.findChildViewById(rootView, id);
      if (anytimeTv == null) {
        break missingId;
      }

      id = R.id.fragmentExploreProBg;
      ConstraintLayout fragmentExploreProBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExploreProBg == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      AutofitTextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.monthlySubscription;
      ConstraintLayout monthlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscription == null) {
        break missingId;
      }

      id = R.id.monthlyText;
      TextView monthlyText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyText == null) {
        break missingId;
      }

      id = R.id.payContinueBtn;
      TextView payContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (payContinueBtn == null) {
        break missingId;
      }

      id = R.id.payMonthStarLayout;
      RelativeLayout payMonthStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMonthStarLayout == null) {
        break missingId;
      }

      id = R.id.payMonthStarPercentTv;
      TextView payMonthStarPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (payMonthStarPercentTv == null) {
        break missingId;
      }

      id = R.id.payMonthStarValueTv;
      TextView payMonthStarValueTv = ViewBindings.findChildViewById(rootView, id);
      if (payMonthStarValueTv == null) {
        break missingId;
      }

      id = R.id.payStarPercentTv;
      TextView payStarPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (payStarPercentTv == null) {
        break missingId;
      }

      id = R.id.payStarValueTv;
      TextView payStarValueTv = ViewBindings.findChildViewById(rootView, id);
      if (payStarValueTv == null) {
        break missingId;
      }

      id = R.id.payYearStarLayout;
      RelativeLayout payYearStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (payYearStarLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      AutofitTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.privacyView;
      View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.proContent1;
      AppCompatTextView proContent1 = ViewBindings.findChildViewById(rootView, id);
      if (proContent1 == null) {
        break missingId;
      }

      id = R.id.proContent2;
      AppCompatTextView proContent2 = ViewBindings.findChildViewById(rootView, id);
      if (proContent2 == null) {
        break missingId;
      }

      id = R.id.proContent3;
      AppCompatTextView proContent3 = ViewBindings.findChildViewById(rootView, id);
      if (proContent3 == null) {
        break missingId;
      }

      id = R.id.proContent4;
      AppCompatTextView proContent4 = ViewBindings.findChildViewById(rootView, id);
      if (proContent4 == null) {
        break missingId;
      }

      id = R.id.restoreText;
      AutofitTextView restoreText = ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.termsOfUseText;
      AutofitTextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseText == null) {
        break missingId;
      }

      id = R.id.termsPrivacyRestoreLayout;
      ConstraintLayout termsPrivacyRestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacyRestoreLayout == null) {
        break missingId;
      }

      id = R.id.termsView;
      View termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.weeklyPrice;
      AutofitTextView weeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrice == null) {
        break missingId;
      }

      id = R.id.weeklySubscription;
      ConstraintLayout weeklySubscription = ViewBindings.findChildViewById(rootView, id);
      if (weeklySubscription == null) {
        break missingId;
      }

      id = R.id.weeklyText;
      TextView weeklyText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyText == null) {
        break missingId;
      }

      id = R.id.yearBestValueBg;
      ImageView yearBestValueBg = ViewBindings.findChildViewById(rootView, id);
      if (yearBestValueBg == null) {
        break missingId;
      }

      id = R.id.yearBestValueTv;
      TextView yearBestValueTv = ViewBindings.findChildViewById(rootView, id);
      if (yearBestValueTv == null) {
        break missingId;
      }

      id = R.id.yearlyPrice;
      AutofitTextView yearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearlySubscription;
      ConstraintLayout yearlySubscription = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscription == null) {
        break missingId;
      }

      id = R.id.yearlyText;
      TextView yearlyText = ViewBindings.findChildViewById(rootView, id);
      if (yearlyText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a NestedScrollView.
      return new FragmentExploreProBinding((NestedScrollView) rootView, anytimeTv,
          fragmentExploreProBg, monthlyPrice, monthlySubscription, monthlyText, payContinueBtn,
          payMonthStarLayout, payMonthStarPercentTv, payMonthStarValueTv, payStarPercentTv,
          payStarValueTv, payYearStarLayout, privacyPolicyText, privacyView, proContent1,
          proContent2, proContent3, proContent4, restoreText, termsOfUseText,
          termsPrivacyRestoreLayout, termsView, weeklyPrice, weeklySubscription, weeklyText,
          yearBestValueBg, yearBestValueTv, yearlyPrice, yearlySubscription, yearlyText);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so a
    // missing monthlyText yields a message ending in id/monthlyText rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view, which is what lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
