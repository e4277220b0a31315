/*
 * Wraps the select-result layout, a LinearLayout holding four TextViews. Both inflate overloads
 * load R.layout.activity_select_result and then call bind. bind looks up desc, ok, s1 and s2 in
 * that order, and stops at the first ID it cannot find. Only when all four are found does it build
 * the binding, whose final fields then stay fixed for its lifetime.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;

public final class ActivitySelectResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView s1;

  @NonNull
  public final TextView s2;

  private ActivitySelectResultBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView ok, @NonNull TextView s1, @NonNull TextView s2) {
    this.rootView = rootView;
    this.desc = desc;
    this.ok = ok;
    this.s1 = s1;
    this.s2 = s2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attachToParent is handled on the next lines. A true
    // flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_select_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block early skips the return and falls through to the error path with id set to
    // the missing view's ID.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView s1 = rootView.findViewById(id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView s2 = rootView.findViewById(id);
      if (s2 == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all four lookups succeed. A wrong root type
      // with every ID present therefore fails here with ClassCastException, not with the
      // missing-view error.
      return new ActivitySelectResultBinding((LinearLayout) rootView, desc, ok, s1, s2);
    }
    // For example, if s2 is absent, id still equals R.id.s2 here, and the three views already
    // found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
