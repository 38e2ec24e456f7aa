package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class VideoListBean extends BaseBean {
    public static class RowsBean {
        private String videoName;
        private String videoPic;
        private int videoStatus;
        private String monkName;
        private int starNum;
        private int playNum;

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
