/*
 * Declares no fields, so only what BaseBean holds is read from this reply.
 */
package com.solterix.pxt.bean;

import com.solterix.pxt.http.BaseBean;

public class CustomerServiceBean extends BaseBean {
}
