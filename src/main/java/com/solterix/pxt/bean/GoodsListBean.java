/*
 * Carries one list of group-buy goods rows, each with an id, picture, name, start and end time
 * strings and a double price; Tab1Fragment wraps each row as a type 0 home item.
 */
package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

/**
 * Group-buy goods reply; RowsBean holds what adapter/Tab1Adapter reads of a row.
 */
public class GoodsListBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int goodsId;
        private String goodsPic;
        private String goodsName;
        private String startTime;
        private String endTime;
        /**
         * A double here, unlike the int and String prices of the other goods beans.
         */
        private double goodsPrice;

        public int getGoodsId() {
            return goodsId;
        }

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
