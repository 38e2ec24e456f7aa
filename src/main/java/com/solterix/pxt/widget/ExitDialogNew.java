/*
 * A confirmation dialog whose cancel and confirm buttons are images instead of text. The
 * constructor stores the message, the two drawables and the callback. onCreate inflates the
 * layout, blocks closing by touching outside, and binds views and clicks. Cancel only dismisses,
 * while confirm dismisses and then calls the callback.
 */
package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * 带取消和确认图片按钮的确认弹出框
 */
public class ExitDialogNew extends Dialog {
    private String content;
    private Drawable submint;
    private Drawable cancel;
    private ImageView iv_canel;
    private ImageView iv_true;
    private TextView tv_content;
    private OnClickListener onClickListener;

    public ExitDialogNew(Context context, String content, Drawable cancel, Drawable submint, OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.cancel = cancel;
        this.submint = submint;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_layout_new);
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
        // Passing a null drawable leaves that button with no image.
        iv_canel.setImageDrawable(cancel);
        iv_true.setImageDrawable(submint);
        tv_content.setText(content);

        iv_canel.setOnClickListener(v -> {
            dismiss();
        });
        iv_true.setOnClickListener(v -> {
            dismiss();
            // Invoked after dismiss; a null onClickListener would make confirm fail here.
            onClickListener.click();
        });

    }

    /**
     * Callback used only by the confirm image; the cancel image has no callback.
     */
    public interface OnClickListener {
        void click();
    }
}
