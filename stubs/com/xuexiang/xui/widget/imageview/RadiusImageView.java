package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Stand-in for XUI's RadiusImageView: a RoundedImageView (com.makeramen) under XUI's name.
 */
public class RadiusImageView extends RoundedImageView {
    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
