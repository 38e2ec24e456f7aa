/*
 * Holds the server base address and the relative endpoint paths for one backend as string
 * constants. The base address ends in a slash and no path begins with one, so appending a path to
 * it gives a full address with a single separator. Most paths take the form "resource/action"; a
 * few are a bare resource name.
 */
package com.solterix.pxt.http;

public class URLContacts {
    /**
     * Not final, so any code can reassign it at runtime, and every later read in the process sees
     * the new value. A replacement needs to keep the trailing slash for the relative paths to join
     * correctly.
     */
    public static String BASE_URL = "https://app-one.example/qdd_api/";

    /**
     * Each static final String initialised with a literal is a compile-time constant, so it is
     * inlined into calling classes; changing a value here needs those callers recompiled.
     */
    public static final String wxlogin = "wxlogin";
    //banner
    public static final String banner = "banner";
    public static final String appVersion = "appVersion";
    public static final String cashOutInfo = "cashOutInfo";
    /**
     * A sub-path under the same resource as cashOutInfo, kept as a separate endpoint.
     */
    public static final String cashOutInfo_list = "cashOutInfo/list";
    public static final String share = "share";
    public static final String goods_list = "goods/list";
    public static final String goods_info = "goods/info";

    public static final String consumer = "consumer";
    public static final String consumer_info = "consumer/info";
    public static final String consumer_sharePic = "consumer/sharePic";

    public static final String task_info = "task/info";
    public static final String taskInfo = "taskInfo";

    public static final String incomeRecord_list = "incomeRecord/list";

    public static final String order_list = "order/list";
    public static final String order_info = "order/info";
    /**
     * Present only in this class; the matching class for the other backend has no freight check.
     */
    public static final String order_checkFreight = "order/checkFreight";
    //地址管理
    public static final String address_list = "address/list";//地址列表
    public static final String address = "address";//添加地址
    public static final String address_default = "address/default";//设置默认地址
    public static final String address_changeDefault = "address/changeDefault";//更改默认地址
    public static final String address_delete = "address/delete";//删除地址

    //礼物
    public static final String giftOrder = "giftOrder";
    public static final String gift_info = "gift/info";
    public static final String giftOrder_info = "giftOrder/info";
    public static final String gift_list = "gift/list";
    public static final String pay ="pay";//创建支付
    /**
     * A separate endpoint from "pay"; callers choose one of the two by which constant they
     * reference.
     */
    public static final String pay_new ="pay/new";//创建支付新方法
    public static final String giftCategory = "giftCategory";
    /**
     * Uses an underscore inside one segment, not a slash, so it is a single path segment and not
     * an action under "pay".
     */
    public static final String pay_check ="pay_check";//确认支付
    //支持
    public static final String star = "star";
    //视频
    public static final String video_info = "video/info";
    public static final String video_list = "video/list";
    public static final String video_infoList = "video/infoList";
    public static final String video_banner = "video/banner";
    /**
     * Also a single underscore segment after "video/", unlike the camel-case actions beside it.
     */
    public static final String video_record_time = "video/record_time";

    public static final String follow = "follow";
    public static final String collect = "collect";
    public static final String oss_getToken = "oss/getToken";

    //购物车
    public static final String shoppingCart_list = "shoppingCart/list";  //购物车列表
    public static final String shoppingCart = "shoppingCart";  //添加到购物车
    //商品首页  商品列表
    public static final String goodsClass_list = "goodsClass/list";  //商品类别列表
    public static final String goodsClass_goodsList = "goodsClass/goodsList";  //根据类别获取商品列表
    public static final String homePage_goodsList = "homePage/goodsList";  //首页精选推荐列表
    public static final String goodsNew_info = "goodsNew/info";  //商品详情新接口
    //获取客服详情
    public static final String customerService_info = "customerService/info";  //获取客服详情
    public static final String video_followList = "video/followList";//关注用户等视频列表
    public static final String customer_service = "customer/service";
    /**
     * Present only in this class, together with the shopping-cart, goods-class and home-page
     * paths.
     */
    public static final String consumer_cancellation = "consumer/cancellation";//注销账号

}
