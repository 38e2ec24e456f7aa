/*
 * Holds the reply for one goods detail: a cart count at the top level and a DataBean with the
 * goods' name, weight ranges, prices, quantity limits, media and text lists. Each value is read
 * through a getter. SpecsList is the exception: it exposes public fields instead. DataBean refers
 * to SpecsList, which is declared on the outer class, so other code names it
 * GoodsInfoBeanNew.SpecsList.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class GoodsInfoBeanNew extends BaseBean {
    /**
     * Sits beside data rather than inside it, so it is read from the outer object, not from
     * getData().
     */
    private int shoppingCartNum;
    private DataBean data;

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String goodsName;
        /**
         * Gross and net weights each come as a min/max pair of ints.
         */
        private int grossWeightMin;
        private int grossWeightMax;
        private int netWeightMin;
        private int netWeightMax;
        /**
         * Prices are kept as Strings here, while the cart's GoodsList holds the same names as ints
         * in hundredths.
         */
        private String sellPrice;
        private String unit;
        private String franchiseePrice;
        /**
         * carNum through singleNumber share their names with the int fields of
         * ShoppingCarLlistBean.GoodsList.
         */
        private int carNum;
        private int stock;
        private int canBuyNumber;
        private int stepLength;
        private int singleNumber;
        private String videoUrl;
        private String afterSalesStandard;
        private String remark;
        /**
         * Pictures arrive as wrapper objects holding one goodsPic string each, while introduce
         * lines are plain strings.
         */
        private List<GoodsPicListBean> goodsPicList;
        private List<SpecsList> specsList;
        private List<String> goodsIntroduceList;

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

        public String getFranchiseePrice() {
            return franchiseePrice;
        }

        public int getCarNum() {
            return carNum;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAfterSalesStandard() {
            return afterSalesStandard;
        }

        public String getRemark() {
            return remark;
        }

        public List<GoodsPicListBean> getGoodsPicList() {
            return goodsPicList;
        }

        public List<SpecsList> getSpecsList() {
            return specsList;
        }

        public List<String> getGoodsIntroduceList() {
            return goodsIntroduceList;
        }

        public static class GoodsPicListBean {
            private String goodsPic;

            public String getGoodsPic() {
                return goodsPic;
            }
        }
    }

    /**
     * A public title/value pair with no getters; it is a sibling of DataBean, not nested in it.
     */
    public static class SpecsList {
        public String title;
        public String value;
    }
}
