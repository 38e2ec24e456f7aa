package com.solterix.pxt.entity;

/**
 * EventBus event: MainActivity switches to tab num.
 */
public class MainChooseRefresh {
    private int num;

    public MainChooseRefresh(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
