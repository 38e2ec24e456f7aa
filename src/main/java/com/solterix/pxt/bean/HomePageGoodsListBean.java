package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

/**
 * Home list reply; RowsBean holds what adapter/Tab1Adapter reads of a row.
 */
public class HomePageGoodsListBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int goodsId;
        private String goodsPic;
        private String goodsName;
        private int grossWeightMin;
        private int grossWeightMax;
        private int netWeightMin;
        private int netWeightMax;
        private String sellPrice;
        private String unit;
        private int carNum;
        private int stock;
        private int canBuyNumber;
        private int stepLength;
        private int singleNumber;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGrossWeightMin() {
            return grossWeightMin;
        }

        public int getGrossWeightMax() {
            return grossWeightMax;
        }

        public int getNetWeightMin() {
            return netWeightMin;
        }

        public int getNetWeightMax() {
            return netWeightMax;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getUnit() {
            return unit;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public int getStock() {
            return stock;
        }

        public int getCanBuyNumber() {
            return canBuyNumber;
        }

        public int getStepLength() {
            return stepLength;
        }

        public int getSingleNumber() {
            return singleNumber;
        }
    }
}
