/*
 * A list of rows with the VideoInfoBean.DataBean shape, plus an int total.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class VideoInfoListBean extends BaseBean {
    private List<VideoInfoBean.DataBean> rows;
    private int total;

    public List<VideoInfoBean.DataBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
