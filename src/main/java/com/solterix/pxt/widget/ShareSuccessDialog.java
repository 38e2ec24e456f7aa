package com.solterix.pxt.widget;

import android.content.Context;

/**
 * "分享成功" with the reward earned, money in yuan: the info dialog with these words.
 */
public class ShareSuccessDialog extends WhDialog {

    public ShareSuccessDialog(String money, Context context, OnClickListener onClickListener) {
        super("分享成功", "分享赚" + money + "元", context, onClickListener);
    }
}
