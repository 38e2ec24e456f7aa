/*
 * Collects a phone number and a verification code, with a 30-second resend countdown on the
 * get-code button. Two text watchers keep the clear icon and the confirm icon in step with the
 * fields; the confirm icon shows its pressed drawable only while both fields hold text. A get-code
 * tap validates the number before starting the shared timer, whose onFinish re-enables the button.
 * onDestroy cancels the timer.
 */
package com.solterix.pxt.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.VerificationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_true)
    ImageView ivTrue;
    /**
     * Counts down 30 s in 1 s ticks. The label shows whole seconds left by integer division, so
     * 12500 ms remaining reads "12s". The same instance is restarted on each accepted tap.
     */
    CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText(String.format("%ds后重新获取", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    public void initView() {
        setTitle_back("绑定手机号码");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty phone field hides the clear icon and resets the confirm icon. A
                // non-empty phone field gives the pressed drawable only if the code field is also
                // filled.
                if (TextUtils.isEmpty(editable)) {
                    ivClear.setVisibility(View.GONE);
                    ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_normal));
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(etCode.getText().toString())) {
                        ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_normal));
                    } else {
                        ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_pressed));
                    }
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same two-field rule from the code side, so typing in either field
                // updates the confirm icon.
                if (!TextUtils.isEmpty(editable)) {
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_normal));
                    } else {
                        ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_pressed));

                    }
                } else {
                    ivTrue.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone_true_normal));

                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_bind_phone_layout;
    }

    @OnClick({R.id.iv_clear, R.id.iv_true, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the phone watcher, which hides this icon and resets the
                // confirm drawable.
                etPhone.setText("");
                break;
            case R.id.iv_true:
                IntentUtils.toClass(mContext, MainActivity.class);
                break;
            case R.id.tv_get_code:
                // Emptiness is checked before validity so an empty field gets its own message. An
                // invalid number is wiped before its toast is shown.
                boolean isMobile = VerificationUtils.isMobilPhone(etPhone.getText().toString().trim());
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    return;
                }
                if (!isMobile) {
                    etPhone.setText("");
                    ToastUtil.showShort(mContext, "请输入有效的手机号码");
                    return;
                }
                // The button is off until the countdown ends.
                tvGetCode.setEnabled(false);
                timer.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer write into tvGetCode after the activity is
        // destroyed.
        timer.cancel();
    }
}
