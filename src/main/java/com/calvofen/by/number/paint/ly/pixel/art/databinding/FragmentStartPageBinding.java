/*
 * Binds the fragment_start_page layout, a ConstraintLayout root with two AutofitTextView children,
 * to typed fields. inflate builds the tree and passes its root to bind, which looks up both views
 * by id and throws a NullPointerException naming the first one missing.
 */
package com.calvofen.by.number.paint.ly.pixel.art.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvofen.by.number.paint.ly.pixel.art.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView fragmentStartPageContent;

  @NonNull
  public final AutofitTextView fragmentStartPageTitle;

  private FragmentStartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView fragmentStartPageContent,
      @NonNull AutofitTextView fragmentStartPageTitle) {
    this.rootView = rootView;
    this.fragmentStartPageContent = fragmentStartPageContent;
    this.fragmentStartPageTitle = fragmentStartPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added to one.
   */
  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_page, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain both ids, otherwise the cast or a lookup
   * fails.
   */
  @NonNull
  public static FragmentStartPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase, so an error message
      // names fragment_start_page_content, not fragmentStartPageContent.
      id = R.id.fragment_start_page_content;
      AutofitTextView fragmentStartPageContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStartPageContent == null) {
        break missingId;
      }

      id = R.id.fragment_start_page_title;
      AutofitTextView fragmentStartPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStartPageTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new FragmentStartPageBinding((ConstraintLayout) rootView, fragmentStartPageContent,
          fragmentStartPageTitle);
    }
    // A missing title view, for example, gives a message ending in id/fragment_start_page_title,
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
