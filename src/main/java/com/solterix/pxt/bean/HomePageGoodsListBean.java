package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

/**
 * Home goods reply: its rows have the shape of the category goods rows.
 */
public class HomePageGoodsListBean extends BaseBean {
    private List<GoodsClassGoodsListBean.Rows> rows;

    public List<GoodsClassGoodsListBean.Rows> getRows() {
        return rows;
    }
}
