/*
 * Callback that CoverFlowViewPager calls with the index of each newly selected page.
 */
package com.solterix.pxt.widget.gallery;

public interface OnPageSelectListener {
    void select(int position);
}
