/*
 * Carries one video's detail: its ids, status, name, picture, url and text, plus monkId, monkName
 * and monkAvatar. It also holds star, follow and collect state with counts, episode numbering, a
 * resume position and a list of episodes. DataBean is also the row type of VideoInfoListBean, so
 * changes here change both replies. Star state, star count, follow state and each episode's
 * isChoose have setters, letting callers update them in place; the other fields are read-only.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class VideoInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * tVideoNum: index of the episode to resume in serialVideoRes; timeVaule: position to resume at.
     */
    public static class DataBean {
        private int videoId;
        private int videoType;
        private int videoStatus;
        private String videoName;
        private String videoPic;
        private String videoUrl;
        private String videoDetails;
        private int monkId;
        private String monkName;
        private String monkAvatar;
        /**
         * Star and follow each pair an int state with an int count. Star has setters for both
         * state and count; follow has a setter only for its state.
         */
        private int starStatus;
        private int starNum;
        private int followStatus;
        private int followNum;
        private int collectStatus;
        /**
         * videoNum and totalNum sit beside the episode list. tVideoNum picks one entry of
         * serialVideoRes by index, so it must lie between 0 and size minus 1 before use; with
         * three episodes, only 0, 1 or 2 select an entry.
         */
        private int videoNum;
        private int totalNum;
        private int tVideoNum;
        private long timeVaule;
        private List<SerialVideoResBean> serialVideoRes;

        public int getVideoId() {
            return videoId;
        }

        public int getVideoType() {
            return videoType;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoDetails() {
            return videoDetails;
        }

        public int getMonkId() {
            return monkId;
        }

        public String getMonkName() {
            return monkName;
        }

        public String getMonkAvatar() {
            return monkAvatar;
        }

        public int getStarStatus() {
            return starStatus;
        }

        public void setStarStatus(int starStatus) {
            this.starStatus = starStatus;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getCollectStatus() {
            return collectStatus;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int gettVideoNum() {
            return tVideoNum;
        }

        public long getTimeVaule() {
            return timeVaule;
        }

        public List<SerialVideoResBean> getSerialVideoRes() {
            return serialVideoRes;
        }

        /**
         * One episode: its own number, its url and an int isChoose, which has a setter so the
         * chosen flag can be changed in place.
         */
        public static class SerialVideoResBean {
            private int videoNum;
            private String videoUrl;
            private int isChoose;

            public int getVideoNum() {
                return videoNum;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getIsChoose() {
                return isChoose;
            }

            public void setIsChoose(int isChoose) {
                this.isChoose = isChoose;
            }
        }
    }
}
