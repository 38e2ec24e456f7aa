/*
 * Holds a two-level category tree. Each DataBean is a top category with an id, a name and a
 * goodsClassList of subcategories. The subcategory class sits at the outer level and, unlike
 * DataBean, has a setter for every field.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class GoodsClassListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goodsClassId;
        private String goodsClassName;
        /**
         * This stays null when the reply gives a top category no subcategory list.
         */
        private List<GoodsClassList> goodsClassList;

        public int getGoodsClassId() {
            return goodsClassId;
        }

        public String getGoodsClassName() {
            return goodsClassName;
        }

        public List<GoodsClassList> getGoodsClassList() {
            return goodsClassList;
        }
    }

    /**
     * selector is client-side state.
     */
    public static class GoodsClassList {
        private int goodsClassId;
        private String goodsClassName;
        /**
         * Defaults to false, so no subcategory starts out selected.
         */
        private boolean selector;

        public int getGoodsClassId() {
            return goodsClassId;
        }

        public void setGoodsClassId(int goodsClassId) {
            this.goodsClassId = goodsClassId;
        }

        public String getGoodsClassName() {
            return goodsClassName;
        }

        public void setGoodsClassName(String goodsClassName) {
            this.goodsClassName = goodsClassName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
