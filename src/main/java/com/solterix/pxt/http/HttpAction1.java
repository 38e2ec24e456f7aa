/*
 * Offers the same kind of request wrappers as HttpAction but gets every call from
 * HttpClient1.getHttpService(), so the endpoints and client setup in use are whatever HttpClient1
 * configures. Each public method forwards the caller's map unchanged, wraps the returned Flowable
 * with applySchedulers so work runs on the I/O pool and results arrive on the main thread, and
 * leaves subscribing to the caller, usually through a BaseObserver. It covers the calls from
 * appVersion through video_record_time and has no home-page goods, cart, category, goods_infoNew,
 * freight, payNew, customer_service or consumer_cancellation methods, so those are reachable only
 * through HttpAction.
 */
package com.solterix.pxt.http;

import com.solterix.pxt.bean.AddressDefaultBean;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.bean.AppVersionBean;
import com.solterix.pxt.bean.BannerBean;
import com.solterix.pxt.bean.CashOutInfoListBean;
import com.solterix.pxt.bean.ConsumerBean;
import com.solterix.pxt.bean.ConsumerInfoBean;
import com.solterix.pxt.bean.ConsumerSharePicBean;
import com.solterix.pxt.bean.CustomerServiceInfoBean;
import com.solterix.pxt.bean.GiftCategoryBean;
import com.solterix.pxt.bean.GiftInfoBean;
import com.solterix.pxt.bean.GiftListBean;
import com.solterix.pxt.bean.GiftOrderBean;
import com.solterix.pxt.bean.GiftOrderInfoBean;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.bean.GoodsListBean;
import com.solterix.pxt.bean.IncomeRecordListBean;
import com.solterix.pxt.bean.OrderInfoBean;
import com.solterix.pxt.bean.OrderListBean;
import com.solterix.pxt.bean.PayBean;
import com.solterix.pxt.bean.ShareBean;
import com.solterix.pxt.bean.TaskInfoBean;
import com.solterix.pxt.bean.TaskInfoCBean;
import com.solterix.pxt.bean.VideoBannerBean;
import com.solterix.pxt.bean.VideoInfoBean;
import com.solterix.pxt.bean.VideoInfoListBean;
import com.solterix.pxt.bean.VideoListBean;
import com.solterix.pxt.bean.WxloginBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * @描述 Http请求的方法类，调用对应的接口方法，返回一个Flowable,然后通过实现对观察者实现回调
 */

public class HttpAction1 {
    /**
     * Returns the single lazily created HttpAction1, which is separate from HttpAction's instance;
     * choosing between the two classes chooses which client a request goes through.
     */
    public static HttpAction1 getInstance() {
        return HttpAction1.HttpActionHolder.instance;
    }

    /**
     * Its own holder class, so creating HttpAction1 never creates HttpAction and the reverse; JVM
     * class initialization runs the assignment exactly once.
     */
    private static class HttpActionHolder {
        private static HttpAction1 instance = new HttpAction1();
    }

    /**
     * Raw GET through HttpClient1's service; the body comes back undecoded, so the caller parses
     * it and cannot use BaseObserver, whose type must extend BaseBean.
     */
    public Flowable<ResponseBody> get(String url) {
        return applySchedulers(HttpClient1.getHttpService().get(url));
    }

    /**
     * Serializes obj with toString into a body labelled application/json with UTF-8; a null obj
     * throws NullPointerException.
     */
    private RequestBody getBody(JSONObject obj) {
        return RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    /**
     * Same scheduler chain as HttpAction: subscription and cancellation run on Schedulers.io(),
     * and delivery happens on the Android main thread, so observers may update views but should
     * not block.
     */
    private <T> Flowable<T> applySchedulers(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * appVersion and the other map-based calls pass the caller's map through untouched; the keys
     * they need are set by the service interface and the server, not checked here.
     */
    public Flowable<AppVersionBean> appVersion(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().appVersion(map));
    }
    /**
     * Same signature as HttpAction.wxlogin but goes through HttpClient1, so importing the other
     * class silently changes which client handles the login.
     */
    public Flowable<WxloginBean> wxlogin(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().wxlogin(map));
    }
    public Flowable<BaseBean> post_address(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().post_address(map));
    }
    public Flowable<BaseBean> put_address(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().put_address(map));
    }
    public Flowable<AddressListBean> address_list(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().address_list(map));
    }
    public Flowable<BaseBean> address_delete(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().address_delete(map));
    }
    public Flowable<BaseBean> address_changeDefault(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().address_changeDefault(map));
    }
    public Flowable<AddressDefaultBean> address_default(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().address_default(map));
    }
    public Flowable<ConsumerInfoBean> consumer_info(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().consumer_info(map));
    }
    /**
     * No-argument calls such as consumer, task_info and banner pass no caller fields, so nothing
     * in these methods identifies a user or item.
     */
    public Flowable<ConsumerBean> consumer() {
        return applySchedulers(HttpClient1.getHttpService().consumer());
    }
    public Flowable<BaseBean> consumer_p(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().consumer_p(map));
    }
    public Flowable<IncomeRecordListBean> incomeRecord_list(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().incomeRecord_list(map));
    }
    public Flowable<CashOutInfoListBean> cashOutInfo_list(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().cashOutInfo_list(map));
    }
    public Flowable<GoodsListBean> goods_list (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().goods_list(map));
    }
    public Flowable<GoodsInfoBean> goods_info (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().goods_info(map));
    }
    public Flowable<TaskInfoBean> task_info () {
        return applySchedulers(HttpClient1.getHttpService().task_info());
    }
    public Flowable<TaskInfoCBean> taskInfo (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().taskInfo(map));
    }
    /**
     * Only the PayBean pay call exists here; code that needs PayBeanNew has to use
     * HttpAction.payNew.
     */
    public Flowable<PayBean> pay (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().pay(map));
    }
    public Flowable<OrderListBean> order_list (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().order_list(map));
    }
    public Flowable<OrderInfoBean> order_info (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().order_info(map));
    }
    public Flowable<BannerBean> banner () {
        return applySchedulers(HttpClient1.getHttpService().banner());
    }
    public Flowable<GiftListBean> gift_list (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().gift_list(map));
    }
    public Flowable<GiftCategoryBean> giftCategory () {
        return applySchedulers(HttpClient1.getHttpService().giftCategory());
    }
    public Flowable<GiftInfoBean> gift_info (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().gift_info(map));
    }
    public Flowable<GiftOrderBean> giftOrder () {
        return applySchedulers(HttpClient1.getHttpService().giftOrder());
    }
    public Flowable<GiftOrderInfoBean> giftOrder_info (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().giftOrder_info(map));
    }
    public Flowable<BaseBean> giftOrder_p (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().giftOrder_p(map));
    }
    public Flowable<ConsumerSharePicBean> consumer_sharePic() {
        return applySchedulers(HttpClient1.getHttpService().consumer_sharePic());
    }
    public Flowable<BaseBean> cashOutInfo (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().cashOutInfo(map));
    }
    public Flowable<ShareBean> share (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().share(map));
    }
    public Flowable<CustomerServiceInfoBean> customerService_info () {
        return applySchedulers(HttpClient1.getHttpService().customerService_info());
    }
    /**
     * Returns only BaseBean; with BaseObserver, codes 200 and 435 reach onSuccess, 401 opens
     * login, and any other code reaches onError(String) with the server's message.
     */
    public Flowable<BaseBean> pay_check (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().pay_check(map));
    }
    public Flowable<VideoBannerBean> video_banner () {
        return applySchedulers(HttpClient1.getHttpService().video_banner());
    }
    public Flowable<VideoListBean> video_list (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().video_list(map));
    }
    public Flowable<VideoInfoBean> video_info (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().video_info(map));
    }
    public Flowable<VideoInfoListBean> video_infoList (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().video_infoList(map));
    }
    /**
     * Decodes into the same VideoInfoListBean as video_infoList, so the same reading code serves
     * both lists.
     */
    public Flowable<VideoInfoListBean> video_followList (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().video_followList(map));
    }
    /**
     * star, follow and collect each pair with a distinct _p service method; what request each
     * sends is defined by the service interface, not in this class.
     */
    public Flowable<BaseBean> star(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().star(map));
    }
    public Flowable<BaseBean> star_p(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().star_p(map));
    }
    public Flowable<BaseBean> follow(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().follow(map));
    }
    public Flowable<BaseBean> follow_p(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().follow_p(map));
    }
    public Flowable<BaseBean> collect(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().collect(map));
    }
    public Flowable<BaseBean> collect_p(Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().collect_p(map));
    }
    /**
     * Last call in this class; like the others it sends nothing until subscribed, and its BaseBean
     * reply goes through BaseObserver's code check when that observer is used.
     */
    public Flowable<BaseBean> video_record_time (Map<String,String> map) {
        return applySchedulers(HttpClient1.getHttpService().video_record_time(map));
    }
}
