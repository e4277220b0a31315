/*
 * Wraps the classification fragment layout: a FrameLayout root holding a ViewPager2, an ImageView
 * bound to setting, and a TabLayout. Both inflate overloads load R.layout.fragment_classification
 * and call bind. bind looks up pager, setting and tab in order. The binding is built only when all
 * three are found; otherwise a NullPointerException names the first missing ID.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretor.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentClassificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TabLayout tab;

  private FragmentClassificationBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager,
      @NonNull ImageView setting, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.pager = pager;
    this.setting = setting;
    this.tab = tab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout parameters. Attachment below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so a break always leaves it on the ID that was not
    // found.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups. A root of another type with all IDs present
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentClassificationBinding((FrameLayout) rootView, pager, setting, tab);
    }
    // For example, if only tab is missing, the message names tab and the pager and setting views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
