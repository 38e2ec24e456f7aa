package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

/**
 * Group-buy goods reply; RowsBean holds what adapter/Tab1Adapter reads of a row.
 */
public class GoodsListBean extends BaseBean {
    public static class RowsBean {
        private String goodsPic;
        private String goodsName;
        private String startTime;
        private String endTime;
        private double goodsPrice;

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }
    }
}
