package com.igexin.sdk.message;

/**
 * Stand-in for the push SDK's transparent message: the payload bytes the sender pushed.
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "GTTransmitMessage{payload=" + (payload == null ? null : new String(payload)) + "}";
    }
}
