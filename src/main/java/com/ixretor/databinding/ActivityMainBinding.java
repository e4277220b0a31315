/*
 * Wraps the main screen layout so callers reach its views through typed fields. Both inflate
 * overloads load R.layout.activity_main and then call bind. A caller may also call bind directly
 * on a view it inflated itself, and the same checks apply. bind finds the bottom navigation view
 * and the ViewPager2 by ID and stores them, together with the root, in final fields.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 主页
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as container, because bind casts the one root view into both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the first cast throws ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, navView, viewpager);
    }
    // The message carries the full resource name of the failing ID, for example the one for
    // viewpager when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
