/*
 * A confirmation dialog with text cancel and confirm buttons. The constructor only stores the
 * message, the button labels and the callback. Views are looked up and filled in onCreate, so the
 * text is fixed before the dialog first appears. Touching outside does not close it. Cancel just
 * dismisses, while confirm dismisses and then notifies the callback.
 */
package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * 带取消和确认文字按钮的确认弹出框
 */
public class ExitDialog extends Dialog {
    private String content;
    private String submint;
    private String cancel;
    private TextView iv_canel;
    private TextView iv_true;
    private TextView tv_content;
    private OnClickListener onClickListener;

    public ExitDialog(Context context, String content, String cancel, String submint, OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.cancel = cancel;
        this.submint = submint;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_layout);
        // Only the buttons (or back) can close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }


    private void initView() {
        iv_canel = findViewById(R.id.iv_canel);
        tv_content = findViewById(R.id.tv_content);
        iv_true = findViewById(R.id.iv_true);
        iv_canel.setText(cancel);
        iv_true.setText(submint);
        tv_content.setText(content);

        iv_canel.setOnClickListener(v -> {
            dismiss();
        });
        iv_true.setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, and onClickListener must be non-null for confirm to work.
            onClickListener.click();
        });

    }

    /**
     * Callback fired only by the confirm button; cancel has no callback.
     */
    public interface OnClickListener {
        void click();
    }
}
