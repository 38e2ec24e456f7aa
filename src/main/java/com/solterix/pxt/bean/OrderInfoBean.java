/*
 * Carries one order's detail in a DataBean: the goods shown, the int order price, the express
 * company and number, the order number and time, and the consignee's name, phone and address. It
 * also holds paired compensation and refund fields. Every field is read through a getter, and none
 * has a setter, so callers cannot change the object.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class OrderInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsPic;
        private String goodsName;
        private String goodsCategory;
        /**
         * The same int type as OrderListBean.RowsBean.orderPrice.
         */
        private int orderPrice;
        /**
         * Express company and number are Strings returned as given; nothing here checks that they
         * are present.
         */
        private String expressCompany;
        private String expressNo;
        private String orderNo;
        private String orderTime;
        private String consignee;
        private String consigneePhone;
        private String consigneeAddress;
        /**
         * Compensation and refund each come as a time string plus an int, and each is read through
         * its own getter.
         */
        private String compensateTime;
        private int orderCompensate;
        private String refundTime;
        private int orderRefund;

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCategory() {
            return goodsCategory;
        }

        public int getOrderPrice() {
            return orderPrice;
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

        public String getCompensateTime() {
            return compensateTime;
        }

        public int getOrderCompensate() {
            return orderCompensate;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getOrderRefund() {
            return orderRefund;
        }
    }
}
