/*
 * Adds only the two-argument constructor that layout inflation calls, so this banner can be
 * declared in XML. Everything else comes from XUI's BaseImageBanner.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.banner.widget.banner.BaseImageBanner;

/**
 * 商品详情的图片轮播，从布局文件创建
 */
public class XSimpleImageBanner extends BaseImageBanner {

    public XSimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
