/*
 * Carries a list of order rows plus an int total. Each row holds the order id, an int status, the
 * order number, the goods picture, name and category, and an int price. It overlaps
 * OrderInfoBean.DataBean in the goods fields, order number and price, while the id and status
 * appear only here.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private int orderId;
        private int orderStatus;
        private String orderNo;
        private String goodsPic;
        private String goodsName;
        private String goodsCategory;
        private int orderPrice;

        public int getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsCategory() {
            return goodsCategory;
        }

        public int getOrderPrice() {
            return orderPrice;
        }
    }
}
