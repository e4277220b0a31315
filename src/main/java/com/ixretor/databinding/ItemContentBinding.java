/*
 * Binds the item_content layout. inflate creates the tree and hands the root to bind. bind
 * requires a LinearLayout root holding a RecyclerView with id recyclerViewChild and a TextView
 * with id tv_date. It either returns a binding with both fields non-null or throws
 * NullPointerException naming the first id it could not find.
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

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final TextView tvDate;

  private ItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewChild, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.recyclerViewChild = recyclerViewChild;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, not the parent. A
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set. If recyclerViewChild is missing, tv_date is
    // never looked up, and only recyclerViewChild is named.
    missingId: {
      id = R.id.recyclerViewChild;
      RecyclerView recyclerViewChild = rootView.findViewById(id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new ItemContentBinding((LinearLayout) rootView, recyclerViewChild, tvDate);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
