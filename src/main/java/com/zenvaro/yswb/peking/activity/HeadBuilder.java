/*
 * Overrides build to send an HTTP HEAD request through OtherRequest, reusing the inherited url,
 * tag, params and headers.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * <p>Description:Head请求类</p>
 */

public class HeadBuilder extends GetBuilder {
    @Override
    public RequestCall build() {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers).build();
    }
}
