/*
 * Carries the version reply as a list of entries. Each entry pairs an integer versionNumber with a
 * downloadHarf string, and the list stays null if the reply has none.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

import java.util.List;

public class AppVersionBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int versionNumber;
        private String downloadHarf;

        public int getVersionNumber() {
            return versionNumber;
        }

        public String getDownloadHarf() {
            return downloadHarf;
        }
    }
}
