package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for material's AppBarLayout, the one material class the build needs (the app uses no material).
 *
 * SmartRefreshLayout's DesignUtil refers to AppBarLayout.OnOffsetChangedListener inside a
 * try/catch(Throwable): on a device ART verifies it lazily and the catch handles the missing class,
 * but the JVM verifier needs the interface when DesignUtil is first called, so without this class
 * every SmartRefreshLayout fails in onAttachedToWindow with NoClassDefFoundError under Robolectric.
 */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}
