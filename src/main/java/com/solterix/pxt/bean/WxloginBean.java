/*
 * Carries the WeChat login result in a DataBean: a token string, the int consumerId and an int
 * open_flag, all read through getters.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class WxloginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private int consumerId;
        private int open_flag;

        public String getToken() {
            return token;
        }

        public int getConsumerId() {
            return consumerId;
        }

        public int getOpen_flag() {
            return open_flag;
        }
    }
}
