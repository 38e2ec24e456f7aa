/*
 * Lets the user edit either a nickname or a signature, chosen by the boolean extra "isSgin" read
 * in initView. initView also reads consumerId, sets the title, hint and character-range label, and
 * prefills the field from the "sign" or "name" extra. Tapping submit passes the field's text to
 * consumer, which shows a wait dialog and posts it. On success the caller gets RESULT_OK and this
 * screen closes; on error the message is shown and the screen stays open for another try.
 */
package com.solterix.pxt.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.WaitUI;

import java.util.HashMap;
import java.util.Map;

public class ModityNickNameActivity extends BaseActivity {
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_char)
    TextView tvChar;
    /**
     * Set once in initView; consumer reads it to pick the request key, so both modes share one
     * request path.
     */
    private boolean isSign;
    /**
     * Falls back to -1 when the caller passes no "consumerId" extra, and consumer still sends that
     * -1.
     */
    private int consumerId;

    @Override
    public void initView() {
        // The extra key is spelled "isSgin", so callers must use exactly that key; without it the
        // screen opens in nickname mode.
        isSign = getIntent().getBooleanExtra("isSgin", false);
        consumerId = getIntent().getIntExtra("consumerId", -1);
        if (isSign) {
            String sign = getIntent().getStringExtra("sign");
            setTitle_back("个性签名");
            tvChar.setText("0-30个字符");
            etNickName.setHint("签名");
            etNickName.setText(sign);
        } else {
            String name = getIntent().getStringExtra("name");
            setTitle_back("修改昵称");
            tvChar.setText("1-16个字符");
            etNickName.setHint("昵称");
            etNickName.setText(name);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_person_info_nickname_layout;
    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Sends the raw field text, untrimmed; an empty string goes through as a request carrying
        // only consumerId.
        consumer(etNickName.getText().toString());
    }

    /**
     * consumerId is always sent. The text is added, as consumerName or in signature mode as sign,
     * only when it is non-empty, so an empty field still sends the request.
     */
    public void consumer(String consumerName) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", consumerId + "");
        if (!TextUtils.isEmpty(consumerName)) {
            map.put(isSign ? "sign" : "consumerName", consumerName);
        }
        WaitUI.show(mContext);
        HttpAction.getInstance().consumer_p(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                WaitUI.cancel();
                // setResult must come before finish so the caller's onActivityResult sees
                // RESULT_OK and can refresh.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                // The dialog is cancelled on failure too, so the user can edit and submit again.
                WaitUI.cancel();
                ToastUtil.showShort(mContext, message);
            }
        });
    }
}
