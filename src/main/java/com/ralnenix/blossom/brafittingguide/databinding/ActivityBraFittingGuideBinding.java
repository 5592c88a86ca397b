/*
 * Wraps the inflated activity layout, whose root view is itself a FragmentContainerView, so the
 * root and container fields point at the same view. Callers build the binding with inflate and
 * then pass getRoot to the activity as its content.
 */
package com.ralnenix.blossom.brafittingguide.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.ralnenix.blossom.brafittingguide.R;

public final class ActivityBraFittingGuideBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityBraFittingGuideBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public final FragmentContainerView getRoot() {
    return rootView;
  }

  public static ActivityBraFittingGuideBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the view is attached nowhere until the caller sets it as
    // content.
    View rootView = inflater.inflate(R.layout.activity_bra_fitting_guide, null, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityBraFittingGuideBinding(fragmentContainer,
      fragmentContainer);
  }
}
