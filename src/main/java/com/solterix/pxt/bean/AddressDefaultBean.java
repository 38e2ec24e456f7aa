package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

/**
 * The default address; tag 0 means there is none.
 */
public class AddressDefaultBean extends BaseBean {
    private int tag;
    private AddressListBean.Data data;

    public int getTag() {
        return tag;
    }

    public AddressListBean.Data getData() {
        return data;
    }
}
