package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.solterix.pxt.R;

/**
 * Share panel of the invitation poster: WeChat chat, Moments, copy link, save picture. A choice
 * closes the panel first (the chat and Moments handlers finish the screen).
 */
public class ShareDialog extends Dialog {
    private ClickCallBack clickCallBack;

    /**
     * fromTask: shared for a task. The caller acts on that itself; the panel looks the same.
     */
    public ShareDialog(Context context, boolean fromTask) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_panel);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_wx).setOnClickListener(v -> {
            dismiss();
            clickCallBack.wx();
        });
        findViewById(R.id.tv_share_wxment).setOnClickListener(v -> {
            dismiss();
            clickCallBack.wxment();
        });
        findViewById(R.id.tv_share_copy).setOnClickListener(v -> {
            dismiss();
            clickCallBack.copy();
        });
        findViewById(R.id.tv_share_save).setOnClickListener(v -> {
            dismiss();
            clickCallBack.savePic();
        });
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public void setClick(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void wx();

        void wxment();

        void copy();

        void savePic();
    }
}
