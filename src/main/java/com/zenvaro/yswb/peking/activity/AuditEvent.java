/*
 * Payload-free marker posted on RxBus when either quick-audit callback runs.
 */
package com.zenvaro.yswb.peking.activity;

public class AuditEvent {
    public AuditEvent(){

    }
}
