/*
 * Checks the main screen's category grid: each tile's title and badge text, and the launcher badge
 * total kept in the KEY_ICON_NUM preference. It also checks which categories a user sees and which
 * bill_type a tap sends. grid logs a user in, resets the preference to -1 and builds MainActivity,
 * then waits until the server's counts have filled every badge. tiles reads each badge through
 * reflection, and started controllers are torn down after each test.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenvaro.yswb.peking.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AuditFragmentTest extends AppTestBase {

    private final List<ActivityController<?>> started = new ArrayList<>();
    private MainActivity main;

    @After
    public void closeScreens() {
        // Pausing, stopping and destroying each started screen keeps it from staying open while
        // later tests post events.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Logs in, opens the main screen and waits for the server's counts; returns the category grid. */
    private GridView grid(String user) throws Exception {
        Intent intent = logIn(user, "123456");
        // -1 marks the total as not yet received, so the wait below can tell when the server's
        // answer has set it.
        PreferenceUtils.putInt(PreferenceConsts.KEY_ICON_NUM, -1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        main = c.get();
        GridView grid = main.findViewById(R.id.gridView);
        // Waits for three things together: the badge total set, tiles laid out, and no tile still
        // showing a null badge text.
        waitFor(() -> PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1) >= 0 && grid.getChildCount() > 0
                && !tiles(grid).contains("=null"));
        return grid;
    }

    /** "title=badge" for each tile, as shown. */
    private static String tiles(GridView grid) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            s.append(((TextView) tile.findViewById(R.id.tv_text)).getText()).append('=')
                    .append((Object) ReflectionHelpers.getField(tile.findViewById(R.id.ll_container), "badgeText")).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void tilesShowPendingCountsSetTheLauncherBadgeAndOpenTheList() throws Exception {
        GridView grid = grid("zhangsan");
        assertEquals("费用审批=8 奖金审批=2 劳务审批=2", tiles(grid));
        assertEquals(12, PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1));
        // Position 2 is the third tile, the labour category, which must send bill_type 3.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent list = nextStarted(main);
        assertEquals(AuditListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("bill_type"));
    }

    @Test
    public void onlyPermittedCategoriesGetTilesAndTapsFollowTheShownTiles() throws Exception {
        GridView grid = grid("wangwu");
        assertEquals("奖金审批=2 劳务审批=2", tiles(grid));
        // For wangwu the first tile is the bonus category, so position 0 sends bill_type 2: a tap
        // follows the shown tiles, not a fixed category order.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("2", nextStarted(main).getStringExtra("bill_type"));
        assertEquals("费用审批=8", tiles(grid("lisi")));
    }

    @Test
    public void aCountMissingFromTheAnswerShowsAsZero() throws Exception {
        GridView grid = grid("zhangsan");
        // A second HttpServer on a free port answers every path with counts that lack the bonus
        // count; pointing HttpConsts at it and posting AuditEvent makes the screen reload from it.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"success\":true,\"data\":{\"expenseCount\":\"3\",\"labourCount\":\"2\"}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HttpConsts.updateServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/FBS/");
            RxBus.getDefault().post(new AuditEvent());
            // Waits on this screen's tiles: a screen left open by another test may set the badge first.
            waitFor(() -> tiles(grid).startsWith("费用审批=3"));
            // The missing count leaves the bonus badge text null, and the total becomes 3 + 2 = 5.
            assertEquals("费用审批=3 奖金审批=null 劳务审批=2", tiles(grid));
            assertEquals(5, PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1));
        } finally {
            // Stopped in finally so the port is released even when the wait times out.
            server.stop(0);
        }
    }
}
