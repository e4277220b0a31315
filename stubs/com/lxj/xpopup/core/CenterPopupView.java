// Stand-in for the XPopup library's centred custom popup: inflates getImplLayoutId() as its content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {
  protected View popupImplView;

  public CenterPopupView(Context context) {
    super(context);
  }

  protected abstract int getImplLayoutId();

  @Override
  protected void onCreate() {
    popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    addView(popupImplView);
  }
}
