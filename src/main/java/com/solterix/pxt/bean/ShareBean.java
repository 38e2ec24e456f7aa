/*
 * Carries one int shareStatus nested in a DataBean under data, so readers call
 * getData().getShareStatus().
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class ShareBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shareStatus;

        public int getShareStatus() {
            return shareStatus;
        }
    }
}
