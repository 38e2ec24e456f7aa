/*
 * Carries a single int freightStatus from the order freight check reply.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class OrderCheckFreightBean extends BaseBean {
    private int freightStatus;

    public int getFreightStatus() {
        return freightStatus;
    }
}
