// Stand-in for the XPopup library's popup base: the popup's content shown on a plain Android Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
  public boolean dismissOnBackPressed = true;
  public boolean dismissOnTouchOutside = true;
  private Dialog dialog;

  public BasePopupView(Context context) {
    super(context);
  }

  /** Builds the content once, before the first show. */
  protected abstract void onCreate();

  public BasePopupView show() {
    if (dialog == null) {
      onCreate();
      dialog = new Dialog(getContext());
      dialog.setContentView(this);
      dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
      dialog.setCancelable(dismissOnBackPressed);
    }
    dialog.show();
    return this;
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
