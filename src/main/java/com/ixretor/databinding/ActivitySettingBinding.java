/*
 * Wraps the settings layout, whose root is a TitleBarLayout containing a WebView. Both inflate
 * overloads load R.layout.activity_setting and hand the result to bind. bind reuses the root as
 * the title field and looks up only the WebView by ID.
 */
package com.ixretor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixretor.R;
import com.ixretor.widget.TitleBarLayout;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object as title: bind casts the root once and passes it in for both.
   */
  @NonNull
  private final TitleBarLayout rootView;

  @NonNull
  public final TitleBarLayout title;

  @NonNull
  public final WebView webview;

  private ActivitySettingBinding(@NonNull TitleBarLayout rootView, @NonNull TitleBarLayout title,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public TitleBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a TitleBarLayout throws ClassCastException at the first cast, before the
   * WebView lookup.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    TitleBarLayout title = (TitleBarLayout) rootView;

    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivitySettingBinding((TitleBarLayout) rootView, title, webview);
    }
    // Reached only when the webview ID is absent, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
