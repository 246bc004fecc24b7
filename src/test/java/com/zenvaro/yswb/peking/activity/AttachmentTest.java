/*
 * Checks how a bill's attachment rows behave. An image row opens ImageDisplayActivity at that
 * image's index among the images only. A document row starts FileDownloadActivity, which saves the
 * file under the app's external files directory and fires an ACTION_VIEW through the file
 * provider. A failed download only shows a toast. openB1001 logs in and opens bill B1001 through
 * ReimburseDetailTest.open.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AttachmentTest extends AppTestBase {

    @Test
    public void secondImageAfterADocumentOpensTheViewerAtThatImage() throws Exception {
        Activity screen = openB1001();
        ((ViewGroup) screen.findViewById(R.id.ll_attach_list_container)).getChildAt(2).performClick();
        // Child 2 is the second image; the document at child 0 is not counted, so the viewer index
        // is 1, not 2, and the counter reads 2/2 over two pages.
        Intent intent = nextStarted(screen);
        assertEquals(ImageDisplayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(IntentConsts.IMAGE_PREVIEW_CURRENT, -1));
        ImageDisplayActivity viewer = start(ImageDisplayActivity.class, intent);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager_image)).getCurrentItem());
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pager_image)).getAdapter().getCount());
        assertTrue(ReimburseDetailTest.texts(viewer).contains("2/2"));
    }

    @Test
    public void documentIsDownloadedIntoTheAppsStorageAndOpened() throws Exception {
        Activity screen = openB1001();
        ((ViewGroup) screen.findViewById(R.id.ll_attach_list_container)).getChildAt(0).performClick();
        Intent intent = nextStarted(screen);
        assertEquals(FileDownloadActivity.class.getName(), intent.getComponent().getClassName());
        FileDownloadActivity download = start(FileDownloadActivity.class, intent);
        assertEquals("说明.txt", ((TextView) download.findViewById(R.id.tv_file_name)).getText().toString());
        // Download and open happen asynchronously, and the screen finishes itself once the view
        // intent is fired.
        waitFor(download::isFinishing);
        Intent view = nextStarted(download);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The saved copy must equal stubs/server/files/readme.txt byte for byte, under the display
        // name rather than the served file name.
        byte[] served = Files.readAllBytes(new File("stubs/server/files/readme.txt").toPath());
        assertArrayEquals(served, Files.readAllBytes(new File(download.getExternalFilesDir(null), "说明.txt").toPath()));
        // The view intent carries a content URI from the fileprovider authority with path
        // /external/ plus the file name, not a file path.
        assertEquals("com.zenvaro.yswb.peking.fileprovider", view.getData().getAuthority());
        assertEquals("/external/说明.txt", view.getData().getPath());
    }

    @Test
    public void failedDownloadShowsTheMessageAndOpensNothing() throws Exception {
        FileInfo missing = new FileInfo();
        missing.setName("missing.txt");
        // A relative URL naming no file on the server, so the download fails; after the failure
        // toast, no activity may be started.
        missing.setUrl("files/missing.txt");
        FileDownloadActivity download = start(FileDownloadActivity.class,
                new Intent(app(), FileDownloadActivity.class).putExtra(IntentConsts.FILE_INFO, missing));
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(download));
    }

    /** Logs in and opens bill B1001, whose attachments are a document, then two images. */
    private static Activity openB1001() throws Exception {
        logIn("zhangsan", "123456");
        return ReimburseDetailTest.open("B1001", "402881eb4d7906eb014d794713f90006");
    }
}
