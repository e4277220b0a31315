// Stand-in for the XPopup library, which the registry does not serve: the builder calls the app
// makes, each popup shown on a plain Android Dialog.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ConfirmPopupView;

public class XPopup {
  public interface OnConfirmListener {
    void onConfirm();
  }

  public interface OnInputConfirmListener {
    void onConfirm(String text);
  }

  public static class Builder {
    private final Context context;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder dismissOnBackPressed(boolean value) {
      dismissOnBackPressed = value;
      return this;
    }

    public Builder dismissOnTouchOutside(boolean value) {
      dismissOnTouchOutside = value;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popup) {
      popup.dismissOnBackPressed = dismissOnBackPressed;
      popup.dismissOnTouchOutside = dismissOnTouchOutside;
      return popup;
    }

    public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
      return asCustom(new ConfirmPopupView(context, title, content, false, text -> listener.onConfirm()));
    }

    /**
     * In this stub the input prompt is a ConfirmPopupView with an input field added; XPopup itself
     * returns a separate InputConfirmPopupView.
     */
    public BasePopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener listener) {
      return asCustom(new ConfirmPopupView(context, title, content, true, listener));
    }
  }
}
