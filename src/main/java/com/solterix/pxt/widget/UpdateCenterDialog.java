package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * New version prompt. The update is required, so the dialog cannot be cancelled; the update
 * button leaves closing it to the listener.
 */
public class UpdateCenterDialog extends Dialog {
    private String tips;
    private TextView tv_tips;
    private OnClickRateDialog onClickRateDialog;

    public UpdateCenterDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_center);
        setCancelable(false);
        tv_tips = findViewById(R.id.tv_update_tips);
        tv_tips.setText(tips);
        // The listener is read at click time: it is set after show().
        findViewById(R.id.tv_update_now).setOnClickListener(v -> {
            if (onClickRateDialog != null) {
                onClickRateDialog.onClickUpdate();
            }
        });
    }

    /**
     * Kept until the views exist (they are made on the first show).
     */
    public void setTips(String tips) {
        this.tips = tips;
        if (tv_tips != null) {
            tv_tips.setText(tips);
        }
    }

    public void setOnClickRateDialog(OnClickRateDialog onClickRateDialog) {
        this.onClickRateDialog = onClickRateDialog;
    }

    public interface OnClickRateDialog {
        void onClickUpdate();
    }
}
