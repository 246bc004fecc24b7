/*
 * Builds a POST whose body depends on whether files were added: addFile and addFiles start a
 * multipart form lazily, and build then appends the params as text parts after the files. With no
 * files, build encodes the params as a url-encoded form instead. Either way the body goes into an
 * OtherRequest with method POST.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>Description:Post表单构造；加了文件时改为multipart</p>
 */
public class PostFormBuilder extends OkHttpRequestBuilder {
    private MultipartBody.Builder multipart;

    public PostFormBuilder addFile(String name, String filename, File file) {
        if (multipart == null) {
            // Only the first file creates the multipart builder; once any file is added the
            // request is multipart for good.
            multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        multipart.addFormDataPart(name, filename,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    /**
     * files的键为文件名，都放在同一字段name下
     */
    public PostFormBuilder addFiles(String name, Map<String, File> files) {
        // files must not be null; an empty map adds nothing and leaves the request a plain form.
        for (Map.Entry<String, File> entry : files.entrySet()) {
            addFile(name, entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (multipart != null) {
            // Params follow the files, so one file and params k1, k2 give the parts in the order
            // file, k1, k2.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            // With no params this is an empty form body, still a valid body for POST.
            body = form.build();
        }
        return new OtherRequest(body, null, "POST", url, tag, params, headers).build();
    }
}
