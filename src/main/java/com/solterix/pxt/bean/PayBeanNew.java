/*
 * Same shape as PayBean: one PayBean.Data under data, read through its getter.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class PayBeanNew extends BaseBean {
    private PayBean.Data data;

    public PayBean.Data getData() {
        return data;
    }
}
