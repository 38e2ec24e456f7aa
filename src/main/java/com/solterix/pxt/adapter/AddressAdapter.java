/*
 * Fills one address row with the name, phone and a combined city-plus-address line. It checks the
 * row's box from the default flag and registers the edit, delete and checkbox views as child
 * clicks, which the adapter's child-click listener handles.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.AddressListBean;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.Data, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder mViewHolder, AddressListBean.Data data) {
        mViewHolder.setText(R.id.tv_name, data.getName());
        mViewHolder.setText(R.id.tv_phone, data.getIphone());
        mViewHolder.setText(R.id.tv_address, data.getCityname() + data.getAddress());
        // Only isoffDefault == 0 checks the box; any other value leaves it unchecked.
        if (data.getIsoffDefault() == 0) {
            mViewHolder.setChecked(R.id.cb, true);
        } else {
            mViewHolder.setChecked(R.id.cb, false);
        }
        mViewHolder.addOnClickListener(R.id.iv_modity);
        mViewHolder.addOnClickListener(R.id.tv_del);
        mViewHolder.addOnClickListener(R.id.cb);
    }
}
