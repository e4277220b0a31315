/*
 * Wraps the user-info layout, whose root is a TitleBarLayout holding three LimitEditText inputs
 * and a TextView bound to tv_bmi. Both inflate overloads load R.layout.activity_user_info and call
 * bind. bind casts the root first, then looks up et1, et2, et3 and tv_bmi in order. The first
 * missing ID ends the search with a NullPointerException that names it.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;
import com.ixretor.widget.LimitEditText;
import com.ixretor.widget.TitleBarLayout;

/**
 * 用户信息
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Same object as container, since bind uses one cast root for both.
   */
  @NonNull
  private final TitleBarLayout rootView;

  @NonNull
  public final TitleBarLayout container;

  @NonNull
  public final LimitEditText et1;

  @NonNull
  public final LimitEditText et2;

  @NonNull
  public final LimitEditText et3;

  @NonNull
  public final TextView tvBmi;

  private ActivityUserInfoBinding(@NonNull TitleBarLayout rootView,
      @NonNull TitleBarLayout container, @NonNull LimitEditText et1, @NonNull LimitEditText et2,
      @NonNull LimitEditText et3, @NonNull TextView tvBmi) {
    this.rootView = rootView;
    this.container = container;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.tvBmi = tvBmi;
  }

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so root layout parameters from a parent are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to TitleBarLayout before any lookup, so a wrong root type fails with
   * ClassCastException even when all IDs exist.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    TitleBarLayout container = (TitleBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.et1;
      LimitEditText et1 = rootView.findViewById(id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      LimitEditText et2 = rootView.findViewById(id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      LimitEditText et3 = rootView.findViewById(id);
      if (et3 == null) {
        break missingId;
      }

      // The field name tvBmi maps to the ID tv_bmi. Renaming either side of the layout changes the
      // generated pairing.
      id = R.id.tv_bmi;
      TextView tvBmi = rootView.findViewById(id);
      if (tvBmi == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((TitleBarLayout) rootView, container, et1, et2, et3, tvBmi);
    }
    // id still holds whichever of the four IDs was missing. For example, if et2 is absent, the
    // message names et2 and et3 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
