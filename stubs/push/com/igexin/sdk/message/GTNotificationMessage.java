package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's notification message: the title and content of a shown notification.
 */
public class GTNotificationMessage {
    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage{title=" + title + ", content=" + content + "}";
    }
}
