/*
 * Writes a response body to a file on the calling thread, creating the target folder if needed.
 * After each chunk it posts progress to inProgress on the main thread. The written file is the
 * result.
 */
package com.zenvaro.yswb.peking.activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>Description:把响应体保存到destDir/destFileName，并报告进度</p>
 */
public class FileCallBack extends Callback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallBack(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length; the progress ratio is then
        // negative, so handlers must check total.
        final long total = body.contentLength();
        File dir = new File(destDir);
        // The result is ignored: if the folder already exists nothing changes, and any failure
        // surfaces when FileOutputStream opens the file.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            long sum = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                // Copied to a final local so each posted Runnable reports the count for its own
                // chunk. Example: with a total of 16384 and full 8192-byte reads, progress goes
                // 0.5 then 1.0.
                final long done = sum;
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(done * 1.0f / total, total);
                    }
                });
            }
        } finally {
            // Runs even when a read or write throws, so the file and connection are released;
            // closing the body also closes its byte stream.
            out.close();
            body.close();
        }
        return file;
    }
}
