/*
 * Carries a list of income record rows and an int total read beside them. Each row gives an int
 * income type, a creation time string and an int income price, all read through getters with no
 * setters.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class IncomeRecordListBean extends BaseBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private int incomeType;
        private String createTime;
        private int incomePrice;

        public int getIncomeType() {
            return incomeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIncomePrice() {
            return incomePrice;
        }
    }
}
