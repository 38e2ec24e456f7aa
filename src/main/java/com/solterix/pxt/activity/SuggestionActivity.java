/*
 * Handles the send button for the feedback box. Text that is empty after trimming gets a prompt
 * and keeps the screen open; any other text gets a thank-you toast and the screen closes.
 */
package com.solterix.pxt.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.utils.ToastUtil;

/**
 * "意见反馈": the app has no endpoint for feedback, so a sent text is only thanked for.
 */
public class SuggestionActivity extends BaseActivity {
    private EditText etSuggestion;

    @Override
    public int setLayout() {
        return R.layout.activity_suggestion_layout;
    }

    @Override
    public void initView() {
        setTitle_back("意见反馈");
        etSuggestion = findViewById(R.id.et_suggestion);
        findViewById(R.id.tv_suggestion_send).setOnClickListener(v -> {
            // Trimming first means a message of only spaces or line breaks is rejected just like
            // an empty one.
            if (TextUtils.isEmpty(etSuggestion.getText().toString().trim())) {
                ToastUtil.showShort(mContext, "请输入您的意见");
                return;
            }
            ToastUtil.showShort(mContext, "感谢您的反馈");
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
