/*
 * Wraps the user fragment layout under a TitleBarLayout root. It holds eight TextViews bound by
 * ID, and the root is stored a second time as title. Both inflate overloads load
 * R.layout.fragment_user and call bind. bind looks up s0 to s5, then ss0, then version. It returns
 * a binding only when all eight are found; otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import com.ixretor.widget.TitleBarLayout;

/**
 * 我的
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Same object as title, because bind casts the one root and passes it into both.
   */
  @NonNull
  private final TitleBarLayout rootView;

  @NonNull
  public final TextView s0;

  @NonNull
  public final TextView s1;

  @NonNull
  public final TextView s2;

  @NonNull
  public final TextView s3;

  @NonNull
  public final TextView s4;

  @NonNull
  public final TextView s5;

  @NonNull
  public final TextView ss0;

  @NonNull
  public final TitleBarLayout title;

  @NonNull
  public final TextView version;

  private FragmentUserBinding(@NonNull TitleBarLayout rootView, @NonNull TextView s0,
      @NonNull TextView s1, @NonNull TextView s2, @NonNull TextView s3, @NonNull TextView s4,
      @NonNull TextView s5, @NonNull TextView ss0, @NonNull TitleBarLayout title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.s0 = s0;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
    this.ss0 = ss0;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below. With attachToParent true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break skips the constructor, so a partly filled binding is never returned.
    missingId: {
      id = R.id.s0;
      TextView s0 = rootView.findViewById(id);
      if (s0 == null) {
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

      id = R.id.s3;
      TextView s3 = rootView.findViewById(id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView s4 = rootView.findViewById(id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView s5 = rootView.findViewById(id);
      if (s5 == null) {
        break missingId;
      }

      id = R.id.ss0;
      TextView ss0 = rootView.findViewById(id);
      if (ss0 == null) {
        break missingId;
      }

      // This cast sits between the ss0 and version lookups. A root that is not a TitleBarLayout
      // therefore passes the first seven lookups and then throws ClassCastException before version
      // is searched.
      TitleBarLayout title = (TitleBarLayout) rootView;

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both title and rootView end up as the same object.
      return new FragmentUserBinding((TitleBarLayout) rootView, s0, s1, s2, s3, s4, s5, ss0, title,
          version);
    }
    // For example, if only version is missing, id holds R.id.version, and the seven TextViews
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
