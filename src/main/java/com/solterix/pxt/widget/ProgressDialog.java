package com.solterix.pxt.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solterix.pxt.R;

/**
 * Download progress in bytes, with the percentage; not cancelable.
 */
public class ProgressDialog extends Dialog {
    private ProgressBar pb_progress;
    private TextView tv_percent;

    public ProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        setCancelable(false);
        pb_progress = findViewById(R.id.pb_download);
        tv_percent = findViewById(R.id.tv_download_percent);
    }

    /**
     * May be called from a worker thread: it only touches the ProgressBar, which allows that.
     * A length of -1 (unknown) leaves the percentage empty.
     */
    public void setMaxProgress(int max) {
        pb_progress.setMax(max);
    }

    public void setProgress(int progress) {
        pb_progress.setProgress(progress);
        int max = pb_progress.getMax();
        if (max > 0) {
            tv_percent.setText(Math.min(100, progress * 100L / max) + "%");
        }
    }
}
