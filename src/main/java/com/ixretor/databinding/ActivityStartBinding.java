/*
 * Wraps the start screen layout, which has no child views bound by ID. Only its FrameLayout root
 * is kept. Both inflate overloads load R.layout.activity_start and pass it to bind.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;

/**
 * 启动页面
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is checked at run time and rejected with an
    // exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityStartBinding((FrameLayout) rootView);
  }
}
