/*
 * Wraps the temperature fragment layout under a LinearLayout root. It holds TextViews, four
 * ImageViews and a RecyclerView, bound by ID into final fields. Both inflate overloads load
 * R.layout.fragment_temperature and call bind. bind checks eight IDs in the order the constructor
 * takes them: desc, floating, iv_calendar, iv_point, iv_table, recyclerView, tv_no_data and
 * tv_temperature. The first missing ID ends the search with a NullPointerException that names it.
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

/**
 * 列表
 */
public final class FragmentTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView floating;

  /**
   * Bound to iv_calendar. ivPoint and ivTable map to iv_point and iv_table the same way,
   * underscores dropped and the following letter capitalised.
   */
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivTable;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to tv_no_data, and tvTemperature to tv_temperature.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTemperature;

  private FragmentTemperatureBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView floating, @NonNull ImageView ivCalendar, @NonNull ImageView ivPoint,
      @NonNull ImageView ivTable, @NonNull RecyclerView recyclerView, @NonNull TextView tvNoData,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.desc = desc;
    this.floating = floating;
    this.ivCalendar = ivCalendar;
    this.ivPoint = ivPoint;
    this.ivTable = ivTable;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true attachToParent requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id first, so a break always leaves id on the view that was not found.
    missingId: {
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

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_table;
      ImageView ivTable = rootView.findViewById(id);
      if (ivTable == null) {
        break missingId;
      }

      // This ID is recyclerView, matching the field name exactly, unlike the underscore IDs around
      // it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all eight lookups succeed. A wrong root type
      // with every ID present throws ClassCastException here.
      return new FragmentTemperatureBinding((LinearLayout) rootView, desc, floating, ivCalendar,
          ivPoint, ivTable, recyclerView, tvNoData, tvTemperature);
    }
    // For example, with iv_point missing, id holds R.id.iv_point, the three views already found
    // are discarded, and the later four are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
