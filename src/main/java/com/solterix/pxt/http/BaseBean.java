package com.solterix.pxt.http;

/**
 * Envelope of every server reply: code 200 is success (see BaseObserver), msg the server text.
 * Subclasses add their own payload.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
