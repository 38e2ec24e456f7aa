/*
 * A RelativeLayout subclass that adds no behaviour; its three constructors only pass their
 * arguments through, so it can be built in code, inflated from XML, or inflated with a default
 * style attribute.
 */
package com.solterix.pxt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the screens with quantity fields (cart, product details).
 */
public class IMMListenerRelativeLayout extends RelativeLayout {

    public IMMListenerRelativeLayout(Context context) {
        super(context);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMMListenerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
