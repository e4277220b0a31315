/*
 * View binding for the add-temperature layout, whose root is a TitleBarLayout. inflate creates the
 * layout and hands the root to bind, which looks up the edit field, the list and three text views
 * by id. A missing view ends in a NullPointerException that names its resource; otherwise every
 * view is exposed as a non-null final field.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;
import com.ixretor.widget.LimitEditText;
import com.ixretor.widget.TitleBarLayout;

public final class ActivityAddTemperatureBinding implements ViewBinding {
  /**
   * Same object as title: the layout's root is the title bar layout itself, and getRoot returns
   * it.
   */
  @NonNull
  private final TitleBarLayout rootView;

  @NonNull
  public final LimitEditText edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TitleBarLayout title;

  private ActivityAddTemperatureBinding(@NonNull TitleBarLayout rootView, @NonNull LimitEditText edit,
      @NonNull RecyclerView recyclerView, @NonNull TextView save, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TitleBarLayout title) {
    this.rootView = rootView;
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.save = save;
    this.t1 = t1;
    this.t2 = t2;
    this.title = title;
  }

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives root the parent's layout params, but attaching is left to the
    // next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so breaking out of this block leaves the id of the first
    // view not found for the error below.
    missingId: {
      id = R.id.edit;
      LimitEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root of another type.
      TitleBarLayout title = (TitleBarLayout) rootView;

      return new ActivityAddTemperatureBinding((TitleBarLayout) rootView, edit, recyclerView, save, t1, t2, title);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
