package com.solterix.pxt.utils;

import android.content.Context;

/**
 * The cart helper of the category tab and the screens opened from it: the rules, request and
 * events of ShopCarUtils with the cart tab always told (HomeRefresh updates the tab's own rows).
 */
public class GoodsClassCarUtils {

    public static void addCar(Context context, int goodsId, int carNum, int stepLength, int stock, int singleNumber,
                              int canBuyNumber, ShopCarEditCallBack callBack) {
        ShopCarUtils.addCar(context, goodsId, carNum, stepLength, stock, singleNumber, canBuyNumber, true, callBack);
    }

    public static void minusCar(Context context, int goodsId, int carNum, int stepLength, int canBuyNumber,
                                ShopCarEditCallBack callBack) {
        ShopCarUtils.minusCar(context, goodsId, carNum, stepLength, canBuyNumber, true, callBack);
    }

    public interface ShopCarEditCallBack extends ShopCarUtils.ShopCarEditCallBack {
    }
}
