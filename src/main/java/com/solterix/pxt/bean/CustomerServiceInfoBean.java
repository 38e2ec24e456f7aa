/*
 * Holds customer service contact details: the qq field and the workTime text, both as plain
 * strings.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class CustomerServiceInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String qq;
        private String workTime;

        public String getQq() {
            return qq;
        }

        public String getWorkTime() {
            return workTime;
        }
    }
}
