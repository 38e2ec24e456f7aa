/*
 * One form serves both adding and editing a delivery address. When the intent carries
 * "address_info", its values fill the fields and saving sends an update that includes that
 * addressId; otherwise saving sends a new address. initView must run before initData, because it
 * reads the extra and finds the fields that initData fills. Saving checks the four text fields and
 * the phone format, then sends the request, and the screen closes only after a successful reply.
 */
package com.solterix.pxt.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solterix.pxt.R;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;
import com.solterix.pxt.utils.VerificationUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * Adds an address, or edits the one of the "address_info" extra; the list reloads when it shows again.
 */
public class AddAddressActivity extends BaseActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etCity;
    private EditText etAddress;
    private CheckBox cbDefault;
    /**
     * This is null in add mode. It decides the title, whether the fields are filled in advance and
     * which request save sends.
     */
    private AddressListBean.Data info;

    @Override
    public int setLayout() {
        return R.layout.activity_add_address_layout;
    }

    @Override
    public void initView() {
        info = (AddressListBean.Data) getIntent().getSerializableExtra("address_info");
        setTitle_back(info == null ? "新增收货地址" : "编辑收货地址");
        etName = findViewById(R.id.et_address_name);
        etPhone = findViewById(R.id.et_address_phone);
        etCity = findViewById(R.id.et_address_city);
        etAddress = findViewById(R.id.et_address_detail);
        cbDefault = findViewById(R.id.cb_address_default);
        findViewById(R.id.tv_address_save).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        if (info != null) {
            etName.setText(info.getName());
            etPhone.setText(info.getIphone());
            etCity.setText(info.getCityname());
            etAddress.setText(info.getAddress());
            // The box is ticked only when isoffDefault is 0, which matches the value save writes
            // back for a ticked box.
            cbDefault.setChecked(info.getIsoffDefault() == 0);
        }
    }

    /**
     * Validates the input, builds the request map and sends it. On failure the screen stays open
     * and shows the server's message.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The checks run on trimmed text, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            ToastUtil.showShort(mContext, "请填写完整的收货信息");
            return;
        }
        if (!VerificationUtils.isMobilPhone(phone)) {
            ToastUtil.showShort(mContext, "请输入正确的手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The consumer id comes from stored preferences, with -1 as the fallback, so a missing id
        // is sent as "-1".
        map.put("consumerId", (Integer) SpUtils.get(mContext, "consumerId", -1) + "");
        map.put("name", name);
        map.put("iphone", phone);
        map.put("cityname", city);
        map.put("address", address);
        // 0 marks the default address, as in the address list
        map.put("isoffDefault", cbDefault.isChecked() ? "0" : "1");
        Flowable<BaseBean> request;
        if (info == null) {
            request = HttpAction.getInstance().post_address(map);
        } else {
            // Editing adds the existing addressId (for example 42 is sent as "42") so the update
            // names the address it targets.
            map.put("addressId", info.getAddressId() + "");
            request = HttpAction.getInstance().put_address(map);
        }
        request.subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
