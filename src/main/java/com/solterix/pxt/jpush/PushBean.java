/*
 * Holds one public, mutable string field, pushHarf, and a no-argument constructor.
 */
package com.solterix.pxt.jpush;

public class PushBean {
    public String pushHarf;

    public PushBean() {
        super();
    }
}
