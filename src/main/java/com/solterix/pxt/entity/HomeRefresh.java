package com.solterix.pxt.entity;

/**
 * EventBus event: the cart count of one goods changed.
 */
public class HomeRefresh {
    private int goodsId;
    private int num;

    public HomeRefresh(int goodsId, int num) {
        this.goodsId = goodsId;
        this.num = num;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getNum() {
        return num;
    }
}
