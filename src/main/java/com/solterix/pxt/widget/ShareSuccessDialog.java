package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * "分享成功" with the reward earned, money in yuan.
 */
public class ShareSuccessDialog extends Dialog {
    private String money;
    private OnClickListener onClickListener;

    public ShareSuccessDialog(String money, Context context, OnClickListener onClickListener) {
        super(context, R.style.CustomDialog);
        this.money = money;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wh);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_wh_title)).setText("分享成功");
        ((TextView) findViewById(R.id.tv_wh_content)).setText("分享赚" + money + "元");
        findViewById(R.id.tv_wh_cancel).setOnClickListener(v -> {
            dismiss();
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
