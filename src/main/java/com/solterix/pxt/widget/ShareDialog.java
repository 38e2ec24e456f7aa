package com.solterix.pxt.widget;

import android.content.Context;
import android.os.Bundle;

import com.solterix.pxt.R;

/**
 * Share panel of the invitation poster: WeChat chat, Moments, copy link, save picture (the chat
 * and Moments handlers finish the screen).
 */
public class ShareDialog extends SharePanelDialog {
    private ClickCallBack clickCallBack;

    /**
     * fromTask: shared for a task. The caller acts on that itself; the panel looks the same.
     */
    public ShareDialog(Context context, boolean fromTask) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choice(R.id.tv_share_wx, () -> clickCallBack.wx());
        choice(R.id.tv_share_wxment, () -> clickCallBack.wxment());
        choice(R.id.tv_share_copy, () -> clickCallBack.copy());
        choice(R.id.tv_share_save, () -> clickCallBack.savePic());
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
