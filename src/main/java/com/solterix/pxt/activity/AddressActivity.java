/*
 * Shows the signed-in consumer's delivery addresses in a vertical list. Depending on the launching
 * intent, a tapped address is either returned to the caller or opened for editing. The list is
 * fetched from the server in address_list, on first data load and again on every resume. The
 * delete and default-change requests each reload it on success instead of changing the adapter
 * locally. Server errors are shown as short toasts.
 */
package com.solterix.pxt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.pxt.R;
import com.solterix.pxt.adapter.AddressAdapter;
import com.solterix.pxt.base.BaseActivity;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.IntentUtils;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Set in initView. The network callbacks below dereference it when they fill or refresh the
     * list.
     */
    private AddressAdapter addressAdapter;

    @Override
    public void initView() {
        setTitle_back("收货地址");
        rlv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        rlv.setAdapter(addressAdapter = new AddressAdapter());
        Intent intent = getIntent();
        // A missing extra gives 0. Only a caller that passes 1 gets pick behaviour; any other
        // value opens the editor on tap.
        int pickMode = intent.getIntExtra("bundle_address", 0);
        // Row tap. In pick mode the item goes back through setResult and the screen closes.
        // Otherwise the same item is passed to AddAddressActivity as a Serializable under
        // "address_info".
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            AddressListBean.Data item = (AddressListBean.Data) adapter.getItem(position);
            if (pickMode == 1){
                Intent data = new Intent();
                data.putExtra("address_info",item);
                // The caller reads the address from the "address_info" extra.
                setResult(RESULT_OK,data);
                finish();
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("address_info", item);
                IntentUtils.toClass(mContext, AddAddressActivity.class, bundle);
            }

        });
        // Child-view taps are dispatched by view id. The edit icon opens the same editor as a row
        // tap, the delete text removes the address, and the checkbox changes the default.
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressListBean.Data item = (AddressListBean.Data) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_modity:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address_info", item);
                    IntentUtils.toClass(mContext, AddAddressActivity.class, bundle);
                    break;
                case R.id.tv_del:
                    address_delete(item.getAddressId());
                    break;
                case R.id.cb:
                    CheckBox cb = (CheckBox) view;
                    // The checkbox has already flipped when this runs. A newly checked box sends
                    // isoffDefault 0 and an unchecked box sends 1.
                    int isDefault = cb.isChecked() ? 0 : 1;
                    address_changeDefault(item.getAddressId(), isDefault);
                    break;
            }
        });
    }

    @Override
    public void initData() {
        address_list();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns to the front. Additions or edits made in
        // AddAddressActivity therefore appear without any activity result.
        super.onResume();
        address_list();
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        IntentUtils.toClass(mContext, AddAddressActivity.class);
    }

    public void address_list() {
        Map<String, String> map = new HashMap<>();
        // The stored consumerId must be an Integer for this cast. When nothing is stored, the
        // default -1 is sent as "-1".
        map.put("consumerId", (Integer) SpUtils.get(mContext, "consumerId", -1) + "");
        HttpAction.getInstance().address_list(map).subscribe(new BaseObserver<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean addressListBean) {
                // replaceData swaps the adapter's whole list for the server's list, so addresses
                // removed elsewhere also disappear.
                addressAdapter.replaceData(addressListBean.getData());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void address_delete(int addressId) {
        Map<String, String> map = new HashMap<>();
        int consumerId = (Integer) SpUtils.get(mContext, "consumerId", -1);
        map.put("addressId", addressId + "");
        HttpAction.getInstance().address_delete(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Reloads from the server rather than removing the row, so the list keeps the
                // server's order and default flags.
                address_list();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    public void address_changeDefault(int addressId, int isoffDefault) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", (Integer) SpUtils.get(mContext, "consumerId", -1) + "");
        map.put("addressId", addressId + "");
        map.put("isoffDefault", isoffDefault + "");
        HttpAction.getInstance().address_changeDefault(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The reload is what updates the checkbox states of every row after the default
                // changes.
                address_list();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_address_layout;
    }
}
