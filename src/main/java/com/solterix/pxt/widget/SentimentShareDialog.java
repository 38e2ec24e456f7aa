/*
 * A share panel for a short video that connects three panel options to a ClickCallBack: WeChat
 * chat, Moments, and the copy option, which calls savePic. choice comes from SharePanelDialog; the
 * save option is given a null action.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.os.Bundle;

import com.solterix.pxt.R;

/**
 * Share panel of a short video: WeChat chat, Moments, copy link (savePic).
 */
public class SentimentShareDialog extends SharePanelDialog {
    private ClickCallBack clickCallBack;

    public SentimentShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lambda reads clickCallBack when tapped, so setClick must run before the first tap,
        // not before onCreate.
        choice(R.id.tv_share_wx, () -> clickCallBack.wx());
        choice(R.id.tv_share_wxment, () -> clickCallBack.wxment());
        choice(R.id.tv_share_copy, () -> clickCallBack.savePic());
        choice(R.id.tv_share_save, null);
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
