/*
 * Payload-free marker posted on RxBus whenever an audit row is checked or unchecked.
 */
package com.zenvaro.yswb.peking.activity;

public class AuditCheckEvent {
    public AuditCheckEvent(){

    }
}
