/*
 * Holds the gift list rows, each with an id, a name and a picture. Unlike the paged cash-out
 * reply, it carries no total count.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class GiftListBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int giftId;
        private String giftName;
        private String giftPic;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }
    }
}
