/*
 * Declares two nested row shapes for task info: a sign-in reward row and a task row. The outer
 * class has no fields of its own. Other code names the rows as
 * TaskInfoBean.SignInListBean.SignInRewardListBean and TaskInfoBean.TaskListBean.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class TaskInfoBean extends BaseBean {
    /**
     * Has no fields; it only scopes the reward row type.
     */
    public static class SignInListBean {
        public static class SignInRewardListBean {
            private int day;
            private int rewardPrice;
            private int signInStatus;
            private int status;

            public int getDay() {
                return day;
            }

            public int getRewardPrice() {
                return rewardPrice;
            }

            public int getSignInStatus() {
                return signInStatus;
            }

            public int getStatus() {
                return status;
            }
        }
    }

    /**
     * advertisementTime: milliseconds to count down, absent for an ordinary task.
     */
    public static class TaskListBean {
        private String taskPic;
        private String taskName;
        private int finishTime;
        private int taskTime;
        /**
         * A boxed Long so that the absent case reads as null; unboxing it into a long without a
         * null check would throw.
         */
        private Long advertisementTime;

        public String getTaskPic() {
            return taskPic;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getFinishTime() {
            return finishTime;
        }

        public int getTaskTime() {
            return taskTime;
        }

        public Long getAdvertisementTime() {
            return advertisementTime;
        }
    }
}
