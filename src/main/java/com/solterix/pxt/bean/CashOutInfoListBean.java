/*
 * Holds one page of cash-out records. rows lists the entries on this page and total is a separate
 * count, so rows.size() can be smaller than total. Each row keeps its time as text and its price
 * and examineStatus as integers.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class CashOutInfoListBean extends BaseBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String createTime;
        private int cashOutPrice;
        private int examineStatus;

        public String getCreateTime() {
            return createTime;
        }

        public int getCashOutPrice() {
            return cashOutPrice;
        }

        public int getExamineStatus() {
            return examineStatus;
        }
    }
}
