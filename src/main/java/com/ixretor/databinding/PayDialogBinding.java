/*
 * Binds the pay_dialog layout: a LinearLayout root with four TextViews and one ImageView. inflate
 * creates the tree and passes the root to bind. bind looks up each child by id in a fixed order,
 * and either returns a binding with all fields non-null or throws NullPointerException naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;

public final class PayDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so a binding is created only by bind once all five children are found.
   */
  private PayDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView ivClose, @NonNull TextView tips, @NonNull TextView title,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivClose = ivClose;
    this.tips = tips;
    this.title = title;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned for bind. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out with id still set. For example, if iv_close is
    // missing, tips, title and tv_ok are never looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type throws ClassCastException only when
      // every child was found.
      return new PayDialogBinding((LinearLayout) rootView, desc, ivClose, tips, title, tvOk);
    }
    // getResourceName converts the saved id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
