package com.solterix.pxt.utils;

import android.content.Context;

import com.solterix.pxt.entity.HomeRefresh;
import com.solterix.pxt.entity.ShoppCarRefresh;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.HttpAction;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Cart count changes of one goods. The new count goes to the server (POST shoppingCart
 * {consumerId, goodsId, carNum}; carNum 0 takes the goods out of the cart); once accepted, every
 * list showing the goods hears of it through HomeRefresh, the cart tab through ShoppCarRefresh
 * when notifyCart is set (the cart tab itself passes false and updates its row), and then callBack gets
 * the new count.
 */
public class ShopCarUtils {

    /**
     * The first add puts canBuyNumber in the cart, later ones stepLength more, up to the stock and
     * the per-order limit singleNumber (0: none).
     */
    public static void addCar(Context context, int goodsId, int carNum, int stepLength, int stock, int singleNumber,
                              int canBuyNumber, boolean notifyCart, ShopCarEditCallBack callBack) {
        int num = carNum == 0 ? canBuyNumber : carNum + stepLength;
        if (num > stock) {
            ToastUtil.showShort(context, "库存不足");
            callBack.exceedMaxCallBack();
        } else if (singleNumber > 0 && num > singleNumber) {
            ToastUtil.showShort(context, "每单限购" + singleNumber);
            callBack.exceedMaxCallBack();
        } else {
            setCar(context, goodsId, num, notifyCart, callBack);
        }
    }

    public static void minusCar(Context context, int goodsId, int carNum, int stepLength, int canBuyNumber,
                                ShopCarEditCallBack callBack) {
        minusCar(context, goodsId, carNum, stepLength, canBuyNumber, true, callBack);
    }

    /**
     * stepLength less; below canBuyNumber the goods leaves the cart (0).
     */
    public static void minusCar(Context context, int goodsId, int carNum, int stepLength, int canBuyNumber,
                                boolean notifyCart, ShopCarEditCallBack callBack) {
        int num = carNum - stepLength;
        setCar(context, goodsId, num < canBuyNumber ? 0 : num, notifyCart, callBack);
    }

    private static void setCar(Context context, int goodsId, int num, boolean notifyCart,
                               ShopCarEditCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("consumerId", (int) SpUtils.get(context, "consumerId", -1) + "");
        map.put("goodsId", goodsId + "");
        map.put("carNum", num + "");
        HttpAction.getInstance().add_shoppingCart_list(map).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                EventBus.getDefault().post(new HomeRefresh(goodsId, num));
                if (notifyCart) {
                    EventBus.getDefault().post(new ShoppCarRefresh());
                }
                callBack.callBack(num);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(context, msg);
            }
        });
    }

    public interface ShopCarEditCallBack {
        void callBack(int num);

        void exceedMaxCallBack();
    }
}
