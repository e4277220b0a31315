/*
 * Binds the item_weight_child layout: a CardView root holding a LinearLayout, a SwipeMenuLayout
 * and five TextViews. inflate creates the tree and hands its root to bind. bind finds each child
 * by id in a fixed order, then builds a binding whose fields are all non-null. If any child is
 * absent, it throws NullPointerException naming the first missing id. Apart from tv_weight
 * replacing the temperature views, the ids match those bound by ItemTemperatureChildBinding.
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

public final class ItemWeightChildBinding implements ViewBinding {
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
  public final TextView time;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances come only from bind after all seven children are found.
   */
  private ItemWeightChildBinding(@NonNull CardView rootView, @NonNull LinearLayout content,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView time, @NonNull TextView tvEdit,
      @NonNull TextView tvMenu, @NonNull TextView tvStatus, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.content = content;
    this.swipeLayout = swipeLayout;
    this.time = time;
    this.tvEdit = tvEdit;
    this.tvMenu = tvMenu;
    this.tvStatus = tvStatus;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView itself is returned. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weight_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id, so later views are not
    // searched. If time and tv_weight are both missing, only time is reported.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // The inferred generic type makes a non-SwipeMenuLayout view with this id throw
      // ClassCastException here.
      SwipeMenuLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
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

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a wrong root type is reported only when
      // every child exists.
      return new ItemWeightChildBinding((CardView) rootView, content, swipeLayout, time, tvEdit,
          tvMenu, tvStatus, tvWeight);
    }
    // Turns the saved numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
