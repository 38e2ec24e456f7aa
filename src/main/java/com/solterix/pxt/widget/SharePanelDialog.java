package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.solterix.pxt.R;

/**
 * The share panel at the bottom that the share dialogs show: a choice closes the panel first, a
 * choice a dialog doesn't offer is hidden.
 */
abstract class SharePanelDialog extends Dialog {

    SharePanelDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_panel);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    void choice(int viewId, Runnable action) {
        View view = findViewById(viewId);
        if (action == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(v -> {
                dismiss();
                action.run();
            });
        }
    }
}
