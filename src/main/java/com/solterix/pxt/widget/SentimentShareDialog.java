package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.solterix.pxt.R;

/**
 * Share panel of a short video: WeChat chat, Moments, copy link (savePic). A choice closes the
 * panel first.
 */
public class SentimentShareDialog extends Dialog {
    private ClickCallBack clickCallBack;

    public SentimentShareDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_panel);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_save).setVisibility(View.GONE);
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

        void savePic();
    }
}
