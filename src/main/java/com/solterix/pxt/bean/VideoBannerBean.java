/*
 * Carries the video banner list. Each DataBean gives a picture string, the video id and an int
 * video type, read through getters only.
 */
package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

public class VideoBannerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String videoPic;
        private int videoId;
        private int videoType;

        public String getVideoPic() {
            return videoPic;
        }

        public int getVideoId() {
            return videoId;
        }

        public int getVideoType() {
            return videoType;
        }
    }
}
