/*
 * Fills participant rows from a list of strings, writing a fixed nickname into tv_nickname for
 * each row.
 */
package com.solterix.pxt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.pxt.R;

public class PtPeopleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PtPeopleAdapter() {
        super(R.layout.item_pd_pt_peoples_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_nickname, "种花家的兔子");
    }
}
