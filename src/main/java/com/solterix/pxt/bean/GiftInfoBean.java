/*
 * Holds one gift's details: name, main picture, specs, the exchangeStatus and teamStatus codes, a
 * picture list and introduction lines.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;
import java.io.Serializable;

public class GiftInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so it can be passed in an intent. Java serialization also writes every element
     * of picList, so PicListBean must be Serializable too, or writing fails with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int giftId;
        private String giftName;
        private String giftPic;
        private String giftSpecs;
        private int exchangeStatus;
        private int teamStatus;
        private List<PicListBean> picList;
        private List<String> giftIntroduceList;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public String getGiftSpecs() {
            return giftSpecs;
        }

        public int getExchangeStatus() {
            return exchangeStatus;
        }

        public int getTeamStatus() {
            return teamStatus;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public List<String> getGiftIntroduceList() {
            return giftIntroduceList;
        }

        public static class PicListBean implements Serializable {
            private String giftPic;

            public String getGiftPic() {
                return giftPic;
            }
        }
    }
}
