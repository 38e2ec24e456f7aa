/*
 * Holds a consumer's invitation summary: counts and income figures as integers, plus inviterList,
 * which has one entry per invited person with an avatar, a name, a price and newConsumerStatus.
 * The nested classes expose only getters, so their values can be read but not changed once the
 * reply is filled in.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class ConsumerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int inviterNum;
        private int invitationIncome;
        private int timeIncome;
        /**
         * This stays null rather than empty when the reply leaves the list out, so check it before
         * iterating.
         */
        private List<InviterListBean> inviterList;

        public int getInviterNum() {
            return inviterNum;
        }

        public int getInvitationIncome() {
            return invitationIncome;
        }

        public int getTimeIncome() {
            return timeIncome;
        }

        public List<InviterListBean> getInviterList() {
            return inviterList;
        }

        public static class InviterListBean {
            private String consumerAvatar;
            private String consumerName;
            private int price;
            private int newConsumerStatus;

            public String getConsumerAvatar() {
                return consumerAvatar;
            }

            public String getConsumerName() {
                return consumerName;
            }

            public int getPrice() {
                return price;
            }

            public int getNewConsumerStatus() {
                return newConsumerStatus;
            }
        }
    }
}
