/*
 * Holds one gift order's details: the gift, the express company and number, the order number and
 * time, and the consignee's name, phone and address. Every field is a string, including orderTime,
 * so any date handling must parse it first.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class GiftOrderInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String giftPic;
        private String giftName;
        private String expressCompany;
        private String expressNo;
        private String orderNo;
        private String orderTime;
        private String consignee;
        private String consigneePhone;
        private String consigneeAddress;

        public String getGiftPic() {
            return giftPic;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }
    }
}
