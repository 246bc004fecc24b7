/*
 * Runs the app end to end under Robolectric with native graphics. It starts an ApprovalServer on a
 * port and data file read from system properties, and passes its base URL to the app through the
 * yswb.server.url property. It then launches the package's launcher activity and, after two
 * seconds of main-looper time, follows the activity that one started, if any. Finally it draws the
 * decor view into a bitmap and writes it as a PNG.
 */
package com.zenvaro.yswb.peking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenvaro.backend.ApprovalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the phone. Starts the backend stand-in on 127.0.0.1, points the app at it, launches the
 * manifest's launcher activity, lets the splash delay pass, prints the screen that shows and writes its picture.
 * Run it with the README's start command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0, the default when no port property is given, lets the server take a free port,
        // which is why the URL is read back from baseUrl().
        ApprovalServer server = ApprovalServer.start(Integer.getInteger("port", 0),
                new File(System.getProperty("data", "stubs/server/data.json")));
        System.setProperty("yswb.server.url", server.baseUrl());
        System.out.println("backend stand-in: " + server.baseUrl());

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launch);
        // Idling the main looper for two simulated seconds lets delayed main-thread work run;
        // before that getNextStartedActivity would still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = start(next);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("showing: " + activity.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
        server.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here: getComponent() is null for an implicit intent and the
        // call would throw.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
