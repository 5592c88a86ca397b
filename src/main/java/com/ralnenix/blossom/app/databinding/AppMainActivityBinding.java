/*
 * Wraps the inflated main layout with typed references to three child views. inflate inflates the
 * layout with no parent and looks up each child by ID in a fixed order. It builds an instance only
 * when all three are found, casting the root to LinearLayout. If a child is missing, it throws a
 * NullPointerException that names that child's resource instead.
 */
package com.ralnenix.blossom.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.ralnenix.blossom.app.R;

public final class AppMainActivityBinding {
  public final ComposeView bottomnavigation;

  public final ComposeView dummy;

  public final FragmentContainerView mainFragmentContainer;

  private final LinearLayout rootView;

  private AppMainActivityBinding(LinearLayout rootView, ComposeView bottomnavigation,
                                 ComposeView dummy, FragmentContainerView mainFragmentContainer) {
    this.rootView = rootView;
    this.bottomnavigation = bottomnavigation;
    this.dummy = dummy;
    this.mainFragmentContainer = mainFragmentContainer;
  }

  public static AppMainActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back detached, so the
    // caller must attach it.
    View view = inflater.inflate(R.layout.app_main_activity, null, false);
    int id;
    id = R.id.bottomnavigation;
    ComposeView bottomnavigation = (ComposeView) view.findViewById(id);
    if (bottomnavigation != null) {
      id = R.id.dummy;
      ComposeView dummy = (ComposeView) view.findViewById(id);
      if (dummy != null) {
        id = R.id.main_fragment_container;
        FragmentContainerView mainFragmentContainer =
            (FragmentContainerView) view.findViewById(id);
        if (mainFragmentContainer != null) {
          return new AppMainActivityBinding((LinearLayout) view, bottomnavigation, dummy,
              mainFragmentContainer);
        }
      }
    }
    // id is reassigned just before each lookup, so here it still names the lookup that failed; if
    // dummy is missing, id is R.id.dummy.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
