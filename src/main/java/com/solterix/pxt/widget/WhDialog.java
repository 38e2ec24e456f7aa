/*
 * Two-button confirmation dialog. The constructor stores the title, the text and the listener.
 * onCreate, which runs on the first show, puts the texts into the dialog_wh layout and wires each
 * button to its own listener method.
 */
package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * Title and text with "取消" / "确定"; both close the dialog before calling back.
 */
public class WhDialog extends Dialog {
    private String title;
    private String content;
    /**
     * Required: both button handlers call it without a null check.
     */
    private OnClickListener onClickListener;

    public WhDialog(String title, String content, Context context, OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.content = content;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wh);
        // Outside taps no longer close the dialog, but back still cancels it. In that case the
        // dialog closes without calling either listener method.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_wh_title)).setText(title);
        ((TextView) findViewById(R.id.tv_wh_content)).setText(content);
        findViewById(R.id.tv_wh_cancel).setOnClickListener(v -> {
            dismiss();
            // Cancel and confirm are told apart only by which method runs. Nothing is passed with
            // the call.
            onClickListener.clickCancel();
        });
        findViewById(R.id.tv_wh_true).setOnClickListener(v -> {
            dismiss();
            onClickListener.click();
        });
    }

    public interface OnClickListener {
        void click();

        void clickCancel();
    }
}
