/*
 * Binds the fragment_weight layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id and stores it in a public final
 * field for callers to read. The root must be a LinearLayout, and all eleven children must be
 * present; otherwise bind throws instead of returning a partly filled binding. Callers that
 * inflated the layout themselves can call bind directly.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;

public final class FragmentWeightBinding implements ViewBinding {
  /**
   * The root of the tree. It is kept private and reached only through getRoot, which returns it
   * typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentHeight;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView floating;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView targetHeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView currentHeight,
      @NonNull TextView desc, @NonNull ImageView floating, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivTable, @NonNull LinearLayout llHeight, @NonNull LinearLayout llTarget,
      @NonNull RecyclerView recyclerView, @NonNull TextView targetHeight,
      @NonNull TextView tvHeight, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.currentHeight = currentHeight;
    this.desc = desc;
    this.floating = floating;
    this.ivCalendar = ivCalendar;
    this.ivTable = ivTable;
    this.llHeight = llHeight;
    this.llTarget = llTarget;
    this.recyclerView = recyclerView;
    this.targetHeight = targetHeight;
    this.tvHeight = tvHeight;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root that bind needs. The parent is still passed so its layout
    // params apply. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first one not found. For example, if both
   * desc and tvNoData are absent, only desc is reported.
   */
  @NonNull
  public static FragmentWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding that view's id, skipping
    // the return below and every later lookup.
    missingId: {
      id = R.id.currentHeight;
      TextView currentHeight = rootView.findViewById(id);
      if (currentHeight == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.floating;
      ImageView floating = rootView.findViewById(id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_table;
      ImageView ivTable = rootView.findViewById(id);
      if (ivTable == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.targetHeight;
      TextView targetHeight = rootView.findViewById(id);
      if (targetHeight == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout therefore
      // fails with ClassCastException only when every child was found.
      return new FragmentWeightBinding((LinearLayout) rootView, currentHeight, desc, floating,
          ivCalendar, ivTable, llHeight, llTarget, recyclerView, targetHeight, tvHeight, tvNoData);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
