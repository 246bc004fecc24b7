/*
 * Payload-free marker posted on RxBus after a cancel-audit callback runs.
 */
package com.zenvaro.yswb.peking.activity;

public class AuditCancelEvent {
    public AuditCancelEvent(){

    }
}
