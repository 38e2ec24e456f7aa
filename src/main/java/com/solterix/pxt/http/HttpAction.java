/*
 * Gives the app one shared entry point for its HTTP calls: each public method asks
 * HttpClient.getHttpService() for the matching call, passes the caller's map of request fields
 * through unchanged, and returns the resulting Flowable after applySchedulers has moved the work
 * to an I/O thread and the results to the Android main thread. Callers get the single instance
 * through getInstance and subscribe, usually with a BaseObserver, which then sorts each decoded
 * bean by its code. Apart from the lazily created instance the class keeps no state of its own, so
 * its methods can be called in any order.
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
import com.solterix.pxt.bean.CustomerServiceBean;
import com.solterix.pxt.bean.CustomerServiceInfoBean;
import com.solterix.pxt.bean.GiftCategoryBean;
import com.solterix.pxt.bean.GiftInfoBean;
import com.solterix.pxt.bean.GiftListBean;
import com.solterix.pxt.bean.GiftOrderBean;
import com.solterix.pxt.bean.GiftOrderInfoBean;
import com.solterix.pxt.bean.GoodsClassGoodsListBean;
import com.solterix.pxt.bean.GoodsClassListBean;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.bean.GoodsInfoBeanNew;
import com.solterix.pxt.bean.GoodsListBean;
import com.solterix.pxt.bean.HomePageGoodsListBean;
import com.solterix.pxt.bean.IncomeRecordListBean;
import com.solterix.pxt.bean.OrderCheckFreightBean;
import com.solterix.pxt.bean.OrderInfoBean;
import com.solterix.pxt.bean.OrderListBean;
import com.solterix.pxt.bean.PayBean;
import com.solterix.pxt.bean.PayBeanNew;
import com.solterix.pxt.bean.ShareBean;
import com.solterix.pxt.bean.ShoppingCarLlistBean;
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

public class HttpAction {
    /**
     * Returns the one instance held by HttpActionHolder; the first call loads the holder class,
     * and the JVM's class initialization makes that creation happen once even if several threads
     * call at the same time.
     */
    public static HttpAction getInstance() {
        return HttpAction.HttpActionHolder.instance;
    }

    /**
     * Holder idiom: the instance is built only when getInstance first touches this nested class,
     * not when HttpAction itself is loaded, and no locking is needed.
     */
    private static class HttpActionHolder {
        private static HttpAction instance = new HttpAction();
    }

    /**
     * Fetches any URL and hands back the raw ResponseBody with no bean decoding, so the caller
     * parses it itself and cannot subscribe with BaseObserver, whose type must extend BaseBean.
     */
    public Flowable<ResponseBody> get(String url) {
        return applySchedulers(HttpClient.getHttpService().get(url));
    }

    /**
     * Turns a JSONObject into a request body by serializing it with toString and labelling it as
     * UTF-8 JSON; a null obj throws NullPointerException at obj.toString().
     */
    private RequestBody getBody(JSONObject obj) {
        return RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    /**
     * Shared threading rule for every call here: subscribeOn runs the subscription, and so the
     * network work, on the I/O pool; unsubscribeOn moves cancellation there too instead of the
     * caller's thread; observeOn delivers onNext, onError and onComplete on the main thread, so
     * BaseObserver callbacks, including its 401 branch that finishes activities and starts
     * LoginActivity, run where UI work is allowed.
     */
    private <T> Flowable<T> applySchedulers(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Map-based calls like this one hand the caller's map straight to the service; which keys and
     * values it must hold is decided by the service interface and the server, and nothing is
     * checked here.
     */
    public Flowable<AppVersionBean> appVersion(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().appVersion(map));
    }
    /**
     * When subscribed with a BaseObserver, the decoded WxloginBean reaches onSuccess only for code
     * 200 or 435; a 401 reply opens login instead, and any other code goes to onError(String).
     */
    public Flowable<WxloginBean> wxlogin(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().wxlogin(map));
    }
    /**
     * Calls typed Flowable<BaseBean>, such as this one and put_address, decode the reply only as
     * the shared base type, so subscribers see just the fields BaseBean declares, such as the code
     * and message BaseObserver reads.
     */
    public Flowable<BaseBean> post_address(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().post_address(map));
    }
    public Flowable<BaseBean> put_address(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().put_address(map));
    }
    public Flowable<AddressListBean> address_list(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().address_list(map));
    }
    public Flowable<BaseBean> address_delete(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().address_delete(map));
    }
    public Flowable<BaseBean> address_changeDefault(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().address_changeDefault(map));
    }
    public Flowable<AddressDefaultBean> address_default(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().address_default(map));
    }
    public Flowable<ConsumerInfoBean> consumer_info(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().consumer_info(map));
    }
    /**
     * No-argument calls such as consumer, task_info, banner and giftCategory pass no fields from
     * the caller, so nothing in these methods identifies a user, page or item.
     */
    public Flowable<ConsumerBean> consumer() {
        return applySchedulers(HttpClient.getHttpService().consumer());
    }
    public Flowable<BaseBean> consumer_p(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().consumer_p(map));
    }
    public Flowable<IncomeRecordListBean> incomeRecord_list(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().incomeRecord_list(map));
    }
    public Flowable<CashOutInfoListBean> cashOutInfo_list(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().cashOutInfo_list(map));
    }
    /**
     * goods_list and goods_info decode to GoodsListBean and GoodsInfoBean; goods_infoNew further
     * down is a separate service call with its own GoodsInfoBeanNew result, so moving a screen
     * from one to the other also changes the bean it must read.
     */
    public Flowable<GoodsListBean> goods_list (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_list(map));
    }
    public Flowable<GoodsInfoBean> goods_info (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_info(map));
    }
    public Flowable<TaskInfoBean> task_info () {
        return applySchedulers(HttpClient.getHttpService().task_info());
    }
    public Flowable<TaskInfoCBean> taskInfo (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().taskInfo(map));
    }
    /**
     * pay and payNew are separate service calls with different result types, PayBean and
     * PayBeanNew, while pay_check is a third call that returns only BaseBean.
     */
    public Flowable<PayBean> pay (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().pay(map));
    }
    public Flowable<OrderListBean> order_list (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().order_list(map));
    }
    public Flowable<OrderInfoBean> order_info (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().order_info(map));
    }
    public Flowable<BannerBean> banner () {
        return applySchedulers(HttpClient.getHttpService().banner());
    }
    public Flowable<GiftListBean> gift_list (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().gift_list(map));
    }
    public Flowable<GiftCategoryBean> giftCategory () {
        return applySchedulers(HttpClient.getHttpService().giftCategory());
    }
    public Flowable<GiftInfoBean> gift_info (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().gift_info(map));
    }
    public Flowable<GiftOrderBean> giftOrder () {
        return applySchedulers(HttpClient.getHttpService().giftOrder());
    }
    public Flowable<GiftOrderInfoBean> giftOrder_info (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().giftOrder_info(map));
    }
    public Flowable<BaseBean> giftOrder_p (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().giftOrder_p(map));
    }
    public Flowable<ConsumerSharePicBean> consumer_sharePic() {
        return applySchedulers(HttpClient.getHttpService().consumer_sharePic());
    }
    public Flowable<BaseBean> cashOutInfo (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().cashOutInfo(map));
    }
    public Flowable<ShareBean> share (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().share(map));
    }
    /**
     * customerService_info and customer_service are distinct service calls with different result
     * types, CustomerServiceInfoBean and CustomerServiceBean, so they are not interchangeable.
     */
    public Flowable<CustomerServiceInfoBean> customerService_info () {
        return applySchedulers(HttpClient.getHttpService().customerService_info());
    }
    public Flowable<BaseBean> pay_check (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().pay_check(map));
    }
    public Flowable<VideoBannerBean> video_banner () {
        return applySchedulers(HttpClient.getHttpService().video_banner());
    }
    public Flowable<VideoListBean> video_list (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().video_list(map));
    }
    public Flowable<VideoInfoBean> video_info (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().video_info(map));
    }
    public Flowable<VideoInfoListBean> video_infoList (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().video_infoList(map));
    }
    /**
     * video_followList decodes into the same VideoInfoListBean as video_infoList, so code that
     * reads one list's bean can read the other's.
     */
    public Flowable<VideoInfoListBean> video_followList (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().video_followList(map));
    }
    /**
     * Each of star, follow and collect has a twin with a _p suffix that is a distinct service
     * method; which request each one sends is defined by the service interface, not here.
     */
    public Flowable<BaseBean> star(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().star(map));
    }
    public Flowable<BaseBean> star_p(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().star_p(map));
    }
    public Flowable<BaseBean> follow(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().follow(map));
    }
    public Flowable<BaseBean> follow_p(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().follow_p(map));
    }
    public Flowable<BaseBean> collect(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().collect(map));
    }
    public Flowable<BaseBean> collect_p(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().collect_p(map));
    }
    public Flowable<BaseBean> video_record_time (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().video_record_time(map));
    }
    public Flowable<HomePageGoodsListBean> homePage_goodsList (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().homePage_goodsList(map));
    }
    public Flowable<BaseBean> add_shoppingCart_list (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().add_shoppingCart_list(map));
    }
    public Flowable<BaseBean> del_shoppingCart (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().del_shoppingCart(map));
    }
    public Flowable<GoodsInfoBeanNew> goods_infoNew(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().goods_infoNew(map));
    }
    public Flowable<GoodsClassListBean> goodsClass_list(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().goodsClass_list(map));
    }
    public Flowable<GoodsClassGoodsListBean> goodsClass_goodsList(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().goodsClass_goodsList(map));
    }
    /**
     * Returns CustomerServiceBean, not the CustomerServiceInfoBean of customerService_info above,
     * so callers must match the bean to the method they pick.
     */
    public Flowable<CustomerServiceBean> customer_service() {
        return applySchedulers(HttpClient.getHttpService().customer_service());
    }
    public Flowable<ShoppingCarLlistBean> shoppingCart_list(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().shoppingCart_list(map));
    }
    public Flowable<OrderCheckFreightBean> order_checkFreight(Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().order_checkFreight(map));
    }
    /**
     * The newer payment call: decodes into PayBeanNew and is found only in this class, not in
     * HttpAction1.
     */
    public Flowable<PayBeanNew> payNew (Map<String,String> map) {
        return applySchedulers(HttpClient.getHttpService().payNew(map));
    }
    /**
     * Nothing in this class subscribes, so this call and every other one here sends nothing until
     * the caller subscribes to the returned Flowable; its BaseBean reply then goes through
     * BaseObserver's code check like the rest.
     */
    public Flowable<BaseBean> consumer_cancellation () {
        return applySchedulers(HttpClient.getHttpService().consumer_cancellation());
    }
}
