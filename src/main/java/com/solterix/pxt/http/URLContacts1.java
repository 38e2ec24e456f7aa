/*
 * Gives a second backend its own base address and a smaller set of relative endpoint paths. Every
 * name shared with URLContacts maps to the same path text, so one constant name addresses the same
 * endpoint under either base. The freight check, new payment, cart, goods-class, home-page and
 * account-cancellation paths are not defined here.
 */
package com.solterix.pxt.http;

public class URLContacts1 {
    /**
     * A separate static from URLContacts.BASE_URL, so reassigning one leaves the other unchanged.
     * It is also non-final and ends in a slash for joining.
     */
    public static String BASE_URL = "https://app-two.example/sp_api/";

    public static final String wxlogin = "wxlogin";
    //banner
    public static final String banner = "banner";
    public static final String appVersion = "appVersion";
    public static final String cashOutInfo = "cashOutInfo";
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

    //礼物
    public static final String giftOrder = "giftOrder";
    public static final String gift_info = "gift/info";
    public static final String giftOrder_info = "giftOrder/info";
    public static final String gift_list = "gift/list";
    /**
     * The only payment-creation path here, with no "pay/new" variant.
     */
    public static final String pay ="pay";

    public static final String giftCategory = "giftCategory";
    public static final String pay_check ="pay_check";
    //支持
    public static final String star = "star";
    //视频
    public static final String video_info = "video/info";
    public static final String video_list = "video/list";
    public static final String video_infoList = "video/infoList";
    public static final String video_banner = "video/banner";
    public static final String video_record_time = "video/record_time";
    /**
     * Same path as in URLContacts, but here it sits with the other video paths.
     */
    public static final String video_followList = "video/followList";

    public static final String follow = "follow";
    public static final String collect = "collect";
    public static final String oss_getToken = "oss/getToken";

    //地址管理
    public static final String address_list = "address/list";//地址列表
    public static final String address = "address";//添加地址
    public static final String address_default = "address/default";//设置默认地址
    public static final String address_changeDefault = "address/changeDefault";//更改默认地址
    public static final String address_delete = "address/delete";//删除地址

    //获取客服详情
    public static final String customerService_info = "customerService/info";  //获取客服详情


}
