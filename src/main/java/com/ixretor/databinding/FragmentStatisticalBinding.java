/*
 * Wraps the statistics fragment layout under a LinearLayout root. It holds two AAChartView charts,
 * two RecyclerViews and six TextViews, bound by ID into final fields. Both inflate overloads load
 * R.layout.fragment_statistical and then call bind. bind checks ten IDs in a fixed order: the
 * charts, the lists, t1, t2, the two no-data labels, tv_pre and tv_today. It returns a binding
 * only when all ten are found; otherwise it throws a NullPointerException naming the first ID that
 * was absent.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

/**
 * 图表
 */
public final class FragmentStatisticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView chartTemperature;

  @NonNull
  public final AAChartView chartWeight;

  @NonNull
  public final RecyclerView recyclerViewTemperature;

  @NonNull
  public final RecyclerView recyclerViewWeight;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Bound to the ID tv_no_data_1. tvNoData2 likewise maps to tv_no_data_2, so the numeric suffix
   * in the ID becomes the last part of the field name.
   */
  @NonNull
  public final TextView tvNoData1;

  @NonNull
  public final TextView tvNoData2;

  /**
   * Bound to tv_pre, and tvToday to tv_today. The field names follow the IDs with underscores
   * removed.
   */
  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvToday;

  private FragmentStatisticalBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView chartTemperature, @NonNull AAChartView chartWeight,
      @NonNull RecyclerView recyclerViewTemperature, @NonNull RecyclerView recyclerViewWeight,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView tvNoData1,
      @NonNull TextView tvNoData2, @NonNull TextView tvPre, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.chartTemperature = chartTemperature;
    this.chartWeight = chartWeight;
    this.recyclerViewTemperature = recyclerViewTemperature;
    this.recyclerViewWeight = recyclerViewWeight;
    this.t1 = t1;
    this.t2 = t2;
    this.tvNoData1 = tvNoData1;
    this.tvNoData2 = tvNoData2;
    this.tvPre = tvPre;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the same order as the constructor parameters, and each null check breaks
    // out before the next search.
    missingId: {
      id = R.id.chartTemperature;
      AAChartView chartTemperature = rootView.findViewById(id);
      if (chartTemperature == null) {
        break missingId;
      }

      id = R.id.chartWeight;
      AAChartView chartWeight = rootView.findViewById(id);
      if (chartWeight == null) {
        break missingId;
      }

      // The chart lookups come first, so a layout missing both a chart and a list reports the
      // chart ID.
      id = R.id.recyclerViewTemperature;
      RecyclerView recyclerViewTemperature = rootView.findViewById(id);
      if (recyclerViewTemperature == null) {
        break missingId;
      }

      id = R.id.recyclerViewWeight;
      RecyclerView recyclerViewWeight = rootView.findViewById(id);
      if (recyclerViewWeight == null) {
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

      // The field names in this block differ from their IDs. The ID tv_no_data_1 fills tvNoData1,
      // so a renamed ID must change here and in the field together.
      id = R.id.tv_no_data_1;
      TextView tvNoData1 = rootView.findViewById(id);
      if (tvNoData1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_2;
      TextView tvNoData2 = rootView.findViewById(id);
      if (tvNoData2 == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. The LinearLayout cast is checked here, so a
      // wrong root type fails with ClassCastException.
      return new FragmentStatisticalBinding((LinearLayout) rootView, chartTemperature, chartWeight,
          recyclerViewTemperature, recyclerViewWeight, t1, t2, tvNoData1, tvNoData2, tvPre, tvToday);
    }
    // For example, if tv_pre is missing, id holds R.id.tv_pre, the eight views found before it are
    // dropped, and tv_today is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
