/*
 * Runs one built request asynchronously. execute turns the request into an OkHttp Request, derives
 * a client with per-call timeouts if any were set, and enqueues it; on OkHttp's worker thread the
 * callback parses the response, and the result or any failure is then posted to the main thread.
 * Timeouts take effect only if set before execute.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * <p>Description:一次请求：可设时限，execute后在后台解析，在主线程回调</p>
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    // Milliseconds; zero or less leaves the shared client's own value.
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public void connTimeOut(long ms) {
        connTimeOut = ms;
    }

    public void readTimeOut(long ms) {
        readTimeOut = ms;
    }

    public void writeTimeOut(long ms) {
        writeTimeOut = ms;
    }

    public void execute(final Callback callback) {
        OkHttpClient client = OkHttpUtils.getClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            // newBuilder derives a client that shares the original's connection pool and
            // dispatcher, leaving the shared client's settings untouched.
            OkHttpClient.Builder timed = client.newBuilder();
            if (connTimeOut > 0) timed.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) timed.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) timed.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = timed.build();
        }
        client.newCall(okHttpRequest.generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so a 404 reaches onError just like
                    // a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    // Parsing runs here on the worker thread, and any exception it throws also
                    // goes to onError.
                    final Object result = callback.parseNetworkResponse(response);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, e);
                } finally {
                    // Closing in finally releases the connection whether parsing succeeded or
                    // threw, so parseNetworkResponse must read all it needs before returning.
                    response.close();
                }
            }
        });
    }

    private static void sendError(final Callback callback, final Call call, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
