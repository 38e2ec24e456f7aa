package com.solterix.pxt.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /**
     * Loads the picture at its own size, so a full-width view with adjustViewBounds keeps its
     * aspect ratio (long detail pictures).
     */
    public static void getGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
