/*
 * Reads the whole HTTP response body into one String and closes the body before returning the text
 * to Callback<String>.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {
    public StringCallback() {
    }

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        String string = body.string();
        body.close();
        return string;
    }
}
