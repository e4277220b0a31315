/*
 * Binds the item_temperature_child layout: a CardView root holding a LinearLayout, a
 * SwipeMenuLayout and six TextViews. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and either builds the binding with every field
 * non-null or throws NullPointerException naming the first missing id. The ids content,
 * swipeLayout, time, tv_edit, tv_menu and tv_status are also looked up by ItemWeightChildBinding.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;
import com.ixretor.widget.SwipeMenuLayout;

public final class ItemTemperatureChildBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperatureDesc;

  /**
   * Private, so a binding exists only after bind has found all eight children.
   */
  private ItemTemperatureChildBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView temperature, @NonNull TextView time,
      @NonNull TextView tvEdit, @NonNull TextView tvMenu, @NonNull TextView tvStatus,
      @NonNull TextView tvTemperatureDesc) {
    this.rootView = rootView;
    this.content = content;
    this.swipeLayout = swipeLayout;
    this.temperature = temperature;
    this.time = time;
    this.tvEdit = tvEdit;
    this.tvMenu = tvMenu;
    this.tvStatus = tvStatus;
    this.tvTemperatureDesc = tvTemperatureDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemperatureChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemperatureChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView root is returned instead of the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_temperature_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemperatureChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id set to that view. For example, if tv_edit
    // is missing, tv_menu, tv_status and tv_temperature_desc are never looked up.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // findViewById's generic result is inferred as SwipeMenuLayout, so a view with this id but
      // another type throws ClassCastException instead of breaking out.
      SwipeMenuLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temperature_desc;
      TextView tvTemperatureDesc = rootView.findViewById(id);
      if (tvTemperatureDesc == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds.
      return new ItemTemperatureChildBinding((CardView) rootView, content, swipeLayout, temperature,
          time, tvEdit, tvMenu, tvStatus, tvTemperatureDesc);
    }
    // getResourceName converts the saved id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
