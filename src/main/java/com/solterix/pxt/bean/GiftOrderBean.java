/*
 * Holds a consumer's gift orders as a list. Each entry has a numeric giftOrderId and a separate
 * orderNo string, plus the gift's name and picture.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class GiftOrderBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int giftOrderId;
        private String giftPic;
        private String orderNo;
        private String giftName;

        public int getGiftOrderId() {
            return giftOrderId;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGiftName() {
            return giftName;
        }
    }
}
