/*
 * Holds a consumer profile reply: id, name, avatar, and the balance and totalIncome amounts as
 * integers.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.io.Serializable;

public class ConsumerInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so the profile can be placed in an intent or bundle as one object instead of
     * field by field.
     */
    public static class DataBean implements Serializable {
        private int consumerId;
        private String consumerName;
        private String consumerAvatar;
        private int balance;
        private int totalIncome;

        public int getConsumerId() {
            return consumerId;
        }

        public String getConsumerName() {
            return consumerName;
        }

        public String getConsumerAvatar() {
            return consumerAvatar;
        }

        public int getBalance() {
            return balance;
        }

        public int getTotalIncome() {
            return totalIncome;
        }
    }
}
