/*
 * Carries the WeChat pay parameters in a nested Data object with six String fields. PayBeanNew
 * reuses the same Data type, so a change to Data affects both replies.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class PayBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * WeChat pay parameters, copied into a PayReq.
     */
    public static class Data {
        private String partnerid;
        private String prepayid;
        /**
         * Named packages, not package, since package is a reserved word in Java.
         */
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
