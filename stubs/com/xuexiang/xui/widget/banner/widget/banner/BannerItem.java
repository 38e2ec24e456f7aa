package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for XUI's BannerItem: one banner page, a picture URL and a title.
 */
public class BannerItem {
    public String imgUrl;
    public String title;
}
