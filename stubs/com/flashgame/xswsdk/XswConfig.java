package com.flashgame.xswsdk;

/**
 * Stand-in for the XSW task-wall SDK's XswConfig: the wall's options (its title).
 */
public class XswConfig {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
