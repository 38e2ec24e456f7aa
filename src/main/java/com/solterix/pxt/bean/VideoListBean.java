/*
 * Carries a list of short video rows: id, int type and status, name, picture, monkName, star count
 * and play count. Compared with VideoInfoBean.DataBean, it drops the urls, text and episode data,
 * and adds playNum, which DataBean lacks.
 */
package com.solterix.pxt.bean;

import java.util.List;

import com.solterix.pxt.http.BaseBean;

public class VideoListBean extends BaseBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Read-only, with no setters, so a row is shown as received.
     */
    public static class RowsBean {
        private int videoId;
        private int videoType;
        private String videoName;
        private String videoPic;
        private int videoStatus;
        private String monkName;
        private int starNum;
        private int playNum;

        public int getVideoId() {
            return videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public String getMonkName() {
            return monkName;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getPlayNum() {
            return playNum;
        }
    }
}
