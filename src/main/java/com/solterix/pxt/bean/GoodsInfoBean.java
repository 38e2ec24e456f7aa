/*
 * Holds one product's details for a group buy: the goods and groupBuyId ids, name, picture,
 * shareUrl, specs, price, start and end times as strings, joinStatus, a goodsCategoryList string
 * array, a picture list and introduction lines.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;
import java.io.Serializable;

public class GoodsInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so it can be passed in an intent. Serializing it also writes the picList
     * elements and the goodsCategoryList array, so PicListBean implements Serializable as well.
     */
    public static class DataBean implements Serializable {
        private int goodsId;
        private int groupBuyId;
        private String goodsName;
        private String goodsPic;
        private String shareUrl;
        private String specs;
        /**
         * goodsPrice is a double, so a value such as 9.9 may not be stored exactly, and display
         * code should round it, for example to two decimals.
         */
        private double goodsPrice;
        /**
         * startTime and endTime are plain strings, so comparing them with the current time
         * requires parsing them first.
         */
        private String startTime;
        private String endTime;
        private int joinStatus;
        private String[] goodsCategoryList;
        private List<PicListBean> picList;
        private List<String> goodsIntroduceList;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGroupBuyId() {
            return groupBuyId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSpecs() {
            return specs;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public String[] getGoodsCategoryList() {
            return goodsCategoryList;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public List<String> getGoodsIntroduceList() {
            return goodsIntroduceList;
        }

        public static class PicListBean implements Serializable {
            private String goodsPic;

            public String getGoodsPic() {
                return goodsPic;
            }
        }
    }
}
