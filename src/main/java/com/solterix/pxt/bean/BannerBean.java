/*
 * Holds the banner reply as a list whose entries each give one bannerPic string. data stays null
 * when the reply has no list.
 */
package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

public class BannerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bannerPic;

        public String getBannerPic() {
            return bannerPic;
        }
    }
}
