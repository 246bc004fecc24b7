/*
 * Screen that downloads one attachment described by a FileInfo from the Intent and shows its name
 * and percent progress. Once the file is saved, it opens it in another app through a content URI
 * and closes itself. initControls starts the download, so the download begins as soon as the
 * screen is set up.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import java.io.File;

import okhttp3.Call;

/**
 * 附件下载：显示文件名和进度，下载到应用存储后用VIEW意图打开
 */
public class FileDownloadActivity extends BaseActivity {

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.tv_file_name)
    private TextView tvFileName;
    @ViewId(R.id.pb_download)
    private ProgressBar pbDownload;
    @ViewId(R.id.tv_progress)
    private TextView tvProgress;

    private FileInfo fileInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_download;
    }

    @Override
    protected void readIntent() {
        // initControls uses fileInfo without a null check, so the Intent must carry this extra.
        fileInfo = (FileInfo) getIntent().getSerializableExtra(IntentConsts.FILE_INFO);
    }

    @Override
    protected void setListeners() {
        titleView.setListener(this);
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setTitle("附件下载");
        tvFileName.setText(fileInfo.getName());
        download();
    }

    private void download() {
        // App-specific external storage needs no storage permission; internal storage is used when
        // external storage is unavailable and null comes back.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        UxueHttpManager.getInstance().downloadFile(fileInfo.getUrl(),
                new FileCallBack(dir.getAbsolutePath(), fileInfo.getName()) {
                    @Override
                    public void inProgress(float progress, long total) {
                        // 服务器未给出长度时不更新进度
                        if (total > 0) {
                            // The cast truncates: progress 0.437 becomes 43.
                            int percent = (int) (progress * 100);
                            pbDownload.setProgress(percent);
                            tvProgress.setText(percent + "%");
                        }
                    }

                    @Override
                    public void onResponse(File file) {
                        pbDownload.setProgress(100);
                        tvProgress.setText("100%");
                        // Opens the file, then closes this screen whether or not a viewer was
                        // found.
                        openFile(file);
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Toaster.showMsg("下载失败");
                    }
                });
    }

    private void openFile(File file) {
        // Lowercased because the extension lookup is case-sensitive: "PDF" finds application/pdf
        // only after lowercasing. Unknown extensions give null.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileInfo.getExtend().toLowerCase());
        if (mimeType == null) {
            mimeType = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", and the file must lie in a directory that provider exposes; otherwise
        // getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), mimeType);
        // Read permission lets the viewer open the content URI; NEW_TASK starts the viewer in a
        // separate task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.showMsg("没有可打开该文件的应用");
        }
    }
}
