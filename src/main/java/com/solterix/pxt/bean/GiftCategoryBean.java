/*
 * Holds the gift category list, along with a single teamPrice that applies to the whole reply
 * rather than to each category.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class GiftCategoryBean extends BaseBean {
    private List<DataBean> data;
    private int teamPrice;

    public List<DataBean> getData() {
        return data;
    }

    public int getTeamPrice() {
        return teamPrice;
    }

    public static class DataBean {
        /**
         * isChoose is public and has no getter, so screens mark a category by writing to it
         * directly. It starts at 0.
         */
        public int isChoose;
        private String categoryName;
        private int giftCategoryId;

        public String getCategoryName() {
            return categoryName;
        }

        public int getGiftCategoryId() {
            return giftCategoryId;
        }
    }
}
