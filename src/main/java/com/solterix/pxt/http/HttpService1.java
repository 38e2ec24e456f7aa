/*
 * Describes the endpoints that HttpClient1 exposes through Retrofit, each method standing for one
 * request against that client's base URL and yielding a Flowable that performs the call on
 * subscription. The Gson converter fills bean return types from the JSON response, while
 * ResponseBody returns leave the raw bytes to the caller. Failures such as non-2xx statuses or
 * parse errors arrive through the Flowable's error channel.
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpService1 {

    //String 基础返回方式
    @GET
    Flowable<ResponseBody> get(@Url String url);

    /**
     * Generic GET: action fills the {action} segment after URL encoding, so an embedded slash is
     * escaped rather than splitting the path, and every map entry is appended as a query parameter
     * using its toString. For example, action banner with {page=2, size=10} yields
     * banner?page=2&size=10, in the map's iteration order. A null map, key or value makes Retrofit
     * throw instead of sending.
     */
    @GET("{action}")
    Flowable<ResponseBody> get(@Path(value = "action") String action, @QueryMap Map<String, Object> maps);

    /**
     * The caller supplies both the full or relative URL and a ready RequestBody, so the content
     * type and bytes are exactly those of the body, with no Gson conversion.
     */
    @POST
    Flowable<ResponseBody> post(@Url String url, @Body RequestBody body);

    //上传文件
    @Multipart
    @POST
    Flowable<ResponseBody> uploadFiles(@Url String url, @Part() MultipartBody.Part fileBody);

    @Multipart
    @POST("File/UploadSampleImage")
    Flowable<ResponseBody> uploadFiles(@Part() MultipartBody.Part fileBody);

    //上传文件
    @Multipart
    @POST("File/UploadSampleImage")
    Flowable<ResponseBody> uploadFiles(@Part() List<MultipartBody.Part> file);

    /**
     * url serves as the request URL, absolute or relative to the base URL.
     */
    @Multipart
    @POST
    Flowable<ResponseBody> UploadCompleteImage(@Url String url, @Part MultipartBody.Part file);

    //wxlogin
    @POST("wxlogin")
    Flowable<WxloginBean> wxlogin(@Body Map<String, String> options);

    /**
     * Sends the options map as a JSON body and returns TaskInfoCBean, unlike task_info further
     * down, which is a parameterless GET on task/info returning TaskInfoBean. Several later paths
     * pair verbs the same way: POST and PUT on star, follow, collect and address, GET and PUT on
     * consumer, and GET and POST on giftOrder, so the HTTP verb picks the operation.
     */
    @POST("taskInfo")
    Flowable<TaskInfoCBean> taskInfo(@Body Map<String, String> options);

    //    BaseBean	绑定上下级关系
    @POST("star")
    Flowable<BaseBean> star(@Body Map<String, String> options);

    //    BaseBean	修改上下级关系
    @PUT("star")
    Flowable<BaseBean> star_p(@Body Map<String, String> options);

    //    ConsumerInfoBean	客户详情
    @GET("consumer/info")
    Flowable<ConsumerInfoBean> consumer_info(@QueryMap Map<String, String> options);

    //    CashOutInfoListBean	申请提现列表
    @GET("cashOutInfo/list")
    Flowable<CashOutInfoListBean> cashOutInfo_list(@QueryMap  Map<String, String> options);

    //    BaseBean	申请提现
    @POST("cashOutInfo")
    Flowable<BaseBean> cashOutInfo(@Body Map<String, String> options);

    //    BaseBean	视频点赞
    @POST("follow")
    Flowable<BaseBean> follow(@Body Map<String, String> options);

    //    BaseBean	视频取消点赞
    @PUT("follow")
    Flowable<BaseBean> follow_p(@Body Map<String, String> options);

    //    BaseBean	视频收藏
    @POST("collect")
    Flowable<BaseBean> collect(@Body Map<String, String> options);

    //    BaseBean	视频取消收藏
    @PUT("collect")
    Flowable<BaseBean> collect_p(@Body Map<String, String> options);

    //修改默认收货地址
    @PUT("address/changeDefault")
    Flowable<BaseBean> address_changeDefault(@Body Map<String, String> options);

    //删除收货地址
    @PUT("address/delete")
    Flowable<BaseBean> address_delete(@Body Map<String, String> options);

    //获取默认收货地址
    @GET("address/default")
    Flowable<AddressDefaultBean> address_default(@QueryMap  Map<String, String> options);

    //新增/修改 收货地址
    @PUT("address")
    Flowable<BaseBean> put_address(@Body Map<String, String> options);

    //新增/修改 收货地址
    @POST("address")
    Flowable<BaseBean> post_address(@Body Map<String, String> options);

    //收货地址列表
    @GET("address/list")
    Flowable<AddressListBean> address_list(@QueryMap  Map<String, String> options);

    //支付结果检查
    @GET("pay_check")
    Flowable<BaseBean> pay_check(@QueryMap  Map<String, String> options);

    //订单支付
    @POST("pay")
    Flowable<PayBean> pay(@Body Map<String, String> options);

    //订单详情
    @GET("order/info")
    Flowable<OrderInfoBean> order_info(@QueryMap  Map<String, String> options);

    //订单列表
    @GET("order/list")
    Flowable<OrderListBean> order_list(@QueryMap  Map<String, String> options);

    //视频详情
    @GET("video/info")
    Flowable<VideoInfoBean> video_info(@QueryMap  Map<String, String> options);

    //活动礼物兑换详情
    @GET("gift/info")
    Flowable<GiftInfoBean> gift_info(@QueryMap  Map<String, String> options);

    //兑换记录详情
    @GET("giftOrder/info")
    Flowable<GiftOrderInfoBean> giftOrder_info(@QueryMap  Map<String, String> options);

    //兑换记录列表
    @GET("giftOrder")
    Flowable<GiftOrderBean> giftOrder();

    //兑换礼物
    @POST("giftOrder")
    Flowable<BaseBean> giftOrder_p(@Body Map<String, String> options);

    //礼物分类列表
    @GET("giftCategory")
    Flowable<GiftCategoryBean> giftCategory();

    //活动礼物列表
    @GET("gift/list")
    Flowable<GiftListBean> gift_list(@QueryMap  Map<String, String> options);

    //商品列表
    @GET("goods/list")
    Flowable<GoodsListBean> goods_list(@QueryMap  Map<String, String> options);

    //商品详情
    @GET("goods/info")
    Flowable<GoodsInfoBean> goods_info(@QueryMap  Map<String, String> options);

    //检查更新
    @GET("appVersion")
    Flowable<AppVersionBean> appVersion(@QueryMap  Map<String, String> options);

    //查看推荐等级用户收益
    @GET("incomeRecord/list")
    Flowable<IncomeRecordListBean> incomeRecord_list(@QueryMap  Map<String, String> options);

    //客服详情
    @GET("customerService/info")
    Flowable<CustomerServiceInfoBean> customerService_info();

    //视频分享
    @POST("share")
    Flowable<ShareBean> share(@Body Map<String, String> options);

    //获取轮播图
    @GET("banner")
    Flowable<BannerBean> banner();

    //个人信息
    @GET("consumer")
    Flowable<ConsumerBean> consumer();

    //邀请分享项目
    @GET("consumer/sharePic")
    Flowable<ConsumerSharePicBean> consumer_sharePic();

    //修改个人信息
    @PUT("consumer")
    Flowable<BaseBean> consumer_p(@Body Map<String, String> options);

    //设备跳过积分抽奖（公共）
    @GET("task/info")
    Flowable<TaskInfoBean> task_info();

    //获取背景视频
    @GET("video/banner")
    Flowable<VideoBannerBean> video_banner();

    //关注视频列表
    @GET("video/followList")
    Flowable<VideoInfoListBean> video_followList(@QueryMap Map<String, String> options);

    //推荐视频列表
    @GET("video/infoList")
    Flowable<VideoInfoListBean> video_infoList(@QueryMap Map<String, String> options);

    //视频列表
    @GET("video/list")
    Flowable<VideoListBean> video_list(@QueryMap Map<String, String> options);

    //记录视频观看时间
    @POST("video/record_time")
    Flowable<BaseBean> video_record_time(@Body Map<String, String> options);
}
