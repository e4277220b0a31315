// Stand-in for the XPopup library's confirm and input-confirm popups, built in code: title,
// content, an optional input field, and 取消 / 确定. The listener runs on 确定 only.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;

public class ConfirmPopupView extends BasePopupView {
  private final CharSequence title;
  private final CharSequence content;
  private final boolean withInput;
  private final XPopup.OnInputConfirmListener listener;

  public ConfirmPopupView(Context context, CharSequence title, CharSequence content, boolean withInput,
      XPopup.OnInputConfirmListener listener) {
    super(context);
    this.title = title;
    this.content = content;
    this.withInput = withInput;
    this.listener = listener;
  }

  @Override
  protected void onCreate() {
    Context context = getContext();
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView titleView = new TextView(context);
    titleView.setText(title);
    layout.addView(titleView);
    TextView contentView = new TextView(context);
    contentView.setText(content);
    layout.addView(contentView);
    EditText input = new EditText(context);
    if (withInput) {
      layout.addView(input);
    }
    // 取消 here only dismisses; XPopup's confirm popup can also run a cancel listener passed to
    // asConfirm, which this stub has no way to take.
    Button cancel = new Button(context);
    cancel.setText("取消");
    cancel.setOnClickListener(v -> dismiss());
    layout.addView(cancel);
    Button confirm = new Button(context);
    confirm.setText("确定");
    confirm.setOnClickListener(v -> {
      dismiss();
      listener.onConfirm(input.getText().toString());
    });
    layout.addView(confirm);
    addView(layout);
  }
}
