/*
 * Drives MainActivity's ring tab under Robolectric against a local HTTP server on port 8765 that
 * serves the files under DATA, checking search, history, playback, sharing, downloading and
 * setting ringtones. setUp opens the tab and waits out the page's delayed load, so every test
 * starts with the search field and the list in place; tearDown unregisters from EventBus, destroys
 * the activity and stops the server. HTTP work runs on real threads while the main looper only
 * advances when idled. The helpers therefore alternate real sleeps with looper time (await) and
 * give each click its own frame. History is checked in two places: the HISTORYWORD preference and
 * the HistoryChangedEvent posts collected in events.
 */
package com.galrafen.bigprint.mvp.view.fragment;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.tts.tools.SharedPreferencesUtils;
import com.components.BrowserActivity;
import com.components.MainActivity;
import com.galrafen.bigprint.R;
import com.sun.net.httpserver.HttpServer;

import defaultpackage.AppPreferences;
import defaultpackage.HistoryChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import ringserver.RingServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The ring page as MainActivity's ring tab opens it, against the ring server of stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // every row of a search on screen
public class RingSearchListFragmentTest {
    /**
     * A relative path, resolved from the test's working directory. It is both the server's root
     * and the source of the reference bytes that downloaded bells are compared with.
     */
    static final Path DATA = Paths.get("stubs/server/ringserver");
    /**
     * Order matters: assertArrayEquals compares it with the requested permissions in order, and
     * the faked permission result pairs each name with its grant by position.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    final Context app = getApplication();
    /**
     * One JSON string per HistoryChangedEvent, in the order they were posted, filled by onHistory.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set to null by the server-down test after it stops the server, so that tearDown does not
     * stop it a second time.
     */
    HttpServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    /** Stands in for the system's media store: no entry yet, each insert the next row. */
    public static class Media extends ContentProvider {
        /**
         * Counts inserts, so the first insert gets id 1; in the write-settings test the ringtone,
         * notification and alarm entries get ids 1, 2 and 3.
         */
        int rows;

        public boolean onCreate() {
            return true;
        }

        /**
         * Always an empty cursor with only _id, so every lookup finds no existing entry for a
         * file.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return new MatrixCursor(new String[]{"_id"});
        }

        public String getType(Uri uri) {
            return "audio/*";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++rows);
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // The server is up before MainActivity is built, so any request the page makes from its
        // first load can reach it.
        server = RingServer.start(8765, DATA);
        // Gives every data source a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and start the ring URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppPreferences.markFontSizeGuide();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Registered before the tab is opened, so no event the page posts is missed.
        EventBus.getDefault().register(this);
        main.findViewById(R.id.fl_tab_2).performClick();
        idle(600); // the page's load
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof RingSearchListFragment);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The EventBus registration is dropped first, so nothing the page posts while shutting
        // down reaches this test.
        controller.pause().stop().destroy();
        // Null once the server-down test has stopped the server itself.
        if (server != null) {
            server.stop(0);
        }
    }

    @Subscribe
    public void onHistory(HistoryChangedEvent event) {
        events.add(event.json);
    }

    void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** HTTP runs in real time: waits, bounded, until done holds. */
    void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms of real sleep plus 20 ms of looper time, about 5 s of wall
        // time. The looper time lets results that worker threads posted to the main thread run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(20);
        }
        // Checked again after the loop, so a timeout fails here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that a later awaitToast for the same text cannot match this old toast.
        ShadowToast.reset();
    }

    /** A tap, then the frame after it (Butter Knife takes one tap per frame). */
    void click(View view) {
        view.performClick();
        idle(20);
    }

    /**
     * Blank and empty words go through the same submit path as real ones.
     */
    void search(String word) {
        ((TextView) main.findViewById(R.id.et_ring_search_content)).setText(word);
        click(main.findViewById(R.id.tv_ring_search_submit));
    }

    RecyclerView list() {
        return main.findViewById(R.id.rv_ring_search_list);
    }

    /**
     * On the server's data this word gives exactly four rings, in a fixed order.
     */
    void searchRain() throws InterruptedException {
        search("雨");
        awaitRows(4);
    }

    void awaitRows(int count) throws InterruptedException {
        // Waits on both the adapter count and the laid-out child count, so rows are bound views
        // before row(position) reads them. The h800dp qualifier lets all four fit on screen; for 0
        // both counts must be zero.
        await(() -> list().getAdapter().getItemCount() == count && list().getChildCount() == count);
    }

    /**
     * Null for a position that is not laid out.
     */
    View row(int position) {
        return list().getLayoutManager().findViewByPosition(position);
    }

    String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void tap(int position, int id) {
        click(row(position).findViewById(id));
    }

    /**
     * Null both when no fragment has the tag and once it has been dismissed, which the tests use
     * to check that a dialog closed.
     */
    View dialog(String tag) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }

    /** Write-settings access as the system's page leaves it (MODE_DEFAULT: never granted). */
    void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    File bell(String name) {
        // Bells are saved under external storage as title-artist.aac, for example 小雨-周林.aac for
        // row 0.
        return new File(Environment.getExternalStorageDirectory(), "KanKan/Bells/" + name);
    }

    String history() {
        // Null until a search has been saved; otherwise a JSON array of the words, oldest first.
        return SharedPreferencesUtils.getString(app, "HISTORYWORD");
    }

    @Test
    public void clearIconClearsAndEmptyOrBlankSubmitSearchesNothing() throws Exception {
        // The clear icon shows only while the field has text, and tapping it empties the field and
        // hides the icon again.
        View clear = main.findViewById(R.id.iv_ring_search_clear);
        TextView field = main.findViewById(R.id.et_ring_search_content);
        assertEquals(View.GONE, clear.getVisibility());
        field.setText("雨");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());

        // Both the empty word and the whitespace-only word only raise the prompt toast.
        for (String word : new String[]{"", "  "}) {
            search(word);
            assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Real time and looper time give any stray request the chance to finish and post, yet no
        // history, no event and no rows appear.
        Thread.sleep(300);
        idle(100);
        assertNull(history());
        assertTrue(events.isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void searchSavesHistoryAndListsRingsThenReplacesOrEmptiesThem() throws Exception {
        searchRain();
        // The first search stores a one-element JSON array and posts the same JSON in its event.
        assertEquals("[\"雨\"]", history());
        assertEquals("[\"雨\"]", events.get(0));
        String[][] shown = {{"小雨", "周林", "1.2万"}, {"雨夜", "陈静", "860"}, {"听雨", "王芳", "5.7万"}, {"雨后彩虹", "刘洋", "9999"}};
        boolean[] hot = {true, false, true, false};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i][0], text(row(i), R.id.tv_ring_title));
            assertEquals(shown[i][1], text(row(i), R.id.tv_ring_artist));
            assertEquals(shown[i][2], text(row(i), R.id.tv_ring_listen_count));
            // The hot label shows only on rows 0 and 2.
            assertEquals(hot[i] ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.tv_ring_hot).getVisibility());
        }

        // A new search replaces the four rows with its single result instead of adding to them.
        search("晚霞");
        awaitRows(1);
        assertEquals("晚霞", text(row(0), R.id.tv_ring_title));
        assertEquals("1.0万", text(row(0), R.id.tv_ring_listen_count));

        // A word with no match raises the not-found toast and empties the list. It is still
        // appended to history, giving three words and three events.
        search("没有");
        awaitToast("歌曲搜索不到");
        awaitRows(0);
        assertEquals("[\"雨\",\"晚霞\",\"没有\"]", history());
        assertEquals(3, events.size());
    }

    @Test
    public void pageWithKeywordSearchesAfterItsLoadAndKeepsStoredHistory() throws Exception {
        // History stored beforehand must be kept, with the new word appended after it.
        SharedPreferencesUtils.putString(app, "HISTORYWORD", "[\"春风\"]");
        // Shown with true, the page goes into android.R.id.content rather than main_container.
        main.showFragment(RingSearchListFragment.newInstance("雨"), true);
        idle(400);
        View page = main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        // Still empty 400 ms after it is shown; the keyword is only filled in and searched once
        // the page's load has run, by 600 ms.
        assertEquals("", text(page, R.id.et_ring_search_content));
        idle(200);
        assertEquals("雨", text(page, R.id.et_ring_search_content));
        assertEquals("[\"春风\",\"雨\"]", history());
        RecyclerView list = page.findViewById(R.id.rv_ring_search_list);
        await(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void leavingThePageBeforeItsLoadRunsNothing() {
        // Tabs 0, 2, 0 in three frames, so the ring page is left long before its 600 ms load.
        click(main.findViewById(R.id.fl_tab_0));
        click(main.findViewById(R.id.fl_tab_2));
        click(main.findViewById(R.id.fl_tab_0));
        idle(600);
        // Tab 0 leaves main_container empty, and the abandoned page's load neither searches nor
        // saves history.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertNull(history());
    }

    @Test
    public void playOpensDetailThatShowsAndPlaysTheRing() throws Exception {
        searchRain();
        RingSearchListFragment page = (RingSearchListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Play on row 1 opens a detail page in android.R.id.content, above the list.
        tap(1, R.id.tv_ring_play);
        View detail = main.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals("雨夜", text(detail, R.id.tv_play_title));
        assertEquals("陈静", text(detail, R.id.tv_play_artist));
        // The detail plays through the list page's tipHeader player, started on row 1's ring URL
        // on the local server.
        ShadowMediaPlayer player = shadowOf(page.tipHeader.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource("http://127.0.0.1:8765/rings/yuye.aac"), player.getDataSource());

        // Back plus the 600 ms of looper time removes the detail, and the list under it still
        // shows row 1.
        main.onBackPressed();
        idle(600);
        assertNull(main.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertEquals("雨夜", text(row(1), R.id.tv_ring_title));
    }

    @Test
    public void shareOpensBrowserOnTheRingsShareUrl() throws Exception {
        searchRain();
        tap(2, R.id.tv_ring_share);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // Only the https scheme and the ring's wno=1003 suffix are checked; the URL reaches the
        // browser as the url extra.
        assertTrue(url, url.startsWith("https://") && url.endsWith("?wno=1003"));
        // BrowserActivity is built from the same intent to check that its WebView, the first child
        // of content, loads exactly that URL.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void setRingAsksForStorageFirstAndRunsAgainOnceGranted() throws Exception {
        searchRain();
        tap(0, R.id.tv_ring_set);
        // Without storage permission, Set first shows the permission_desc dialog with the storage
        // description. Cancelling it closes the dialog and requests nothing.
        assertEquals(app.getString(R.string.permission_storage_desc), text(dialog("permission_desc"), R.id.tv_permission_desc));
        click(dialog("permission_desc").findViewById(R.id.tv_permission_cancel));
        assertNull(dialog("permission_desc"));
        assertNull(shadowOf(main).getLastRequestedPermission());

        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED; the denied round runs first.
        for (int grant : new int[]{-1, 0}) {
            tap(0, R.id.tv_ring_set);
            click(dialog("permission_desc").findViewById(R.id.tv_permission_confirm));
            assertNull(dialog("permission_desc"));
            PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(STORAGE, request.requestedPermissions);
            // For requests made from a fragment, the support library packs the fragment's index
            // into the upper bits, so only the low 16 bits are compared with 4008.
            assertEquals(4008, request.requestCode & 0xffff);
            if (grant == 0) {
                // Granted in the shadow application too, so later permission checks agree with the
                // result delivered below.
                shadowOf(getApplication()).grantPermissions(STORAGE);
            }
            // The system's permission screen answers.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant, grant}));
            idle(20);
            assertNull(dialog("permission_desc"));
            // The setbell sheet opens only after the grant; a denial leaves nothing open.
            assertEquals(grant == 0, dialog("setbell") != null);
        }
    }

    @Test
    public void setRingDialogAsksForWriteSettingsThenSetsEachDefault() throws Exception {
        shadowOf(getApplication()).grantPermissions(STORAGE);
        searchRain();
        tap(0, R.id.tv_ring_set);
        View sheet = dialog("setbell");
        // MODE_DEFAULT makes the app unable to write settings, so a set button sends the user to
        // this package's write-settings page instead of setting anything.
        writeSettings(AppOpsManager.MODE_DEFAULT);
        click(sheet.findViewById(R.id.tv_set_ringtone));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.galrafen.bigprint", settings.getDataString());

        writeSettings(AppOpsManager.MODE_ALLOWED);
        // Registers Media under the media authority, so the app's MediaStore inserts land in it
        // and get ids 1, 2, 3.
        Robolectric.setupContentProvider(Media.class, "media");
        int[] ids = {R.id.tv_set_ringtone, R.id.tv_set_notification, R.id.tv_set_alarm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        // The audio table URI for a path on external storage; the expected default URIs are this
        // URI with ids 1 to 3 appended.
        Uri media = MediaStore.Audio.Media.getContentUriForPath(bell("").getPath());
        for (int i = 0; i < 3; i++) {
            click(sheet.findViewById(ids[i]));
            awaitToast("设置铃声成功");
            // After type i is set, the later types are still null, so each button sets only its
            // own default.
            for (int j = i + 1; j < 3; j++) {
                assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, types[j])); // silent stays silent
            }
            // The i-th insert carries the downloaded bell's path in the DATA column.
            assertEquals(bell("小雨-周林.aac").getPath(), shadowOf(app.getContentResolver())
                    .getInsertStatements().get(i).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(ContentUris.withAppendedId(media, i + 1), RingtoneManager.getActualDefaultRingtoneUri(app, types[i]));
        }
        // The bell on disk is byte for byte the server's file for row 0.
        assertArrayEquals(Files.readAllBytes(DATA.resolve("rings/xiaoyu.aac")), Files.readAllBytes(bell("小雨-周林.aac").toPath()));
    }

    @Test
    public void closingTheSheetDuringItsDownloadSetsNothing() throws Exception {
        shadowOf(getApplication()).grantPermissions(STORAGE);
        writeSettings(AppOpsManager.MODE_ALLOWED);
        searchRain();
        CountDownLatch held = new CountDownLatch(1); // the ring file comes only once the sheet is closed
        // Swaps in a /rings/ handler that holds every ring response until the latch is released.
        server.removeContext("/rings/");
        server.createContext("/rings/", exchange -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                // If interrupted, the handler returns without sending any response.
                return;
            }
            byte[] ring = Files.readAllBytes(DATA.resolve("rings/xiaoyu.aac"));
            exchange.sendResponseHeaders(200, ring.length);
            exchange.getResponseBody().write(ring);
            exchange.close();
        });
        tap(0, R.id.tv_ring_set);
        View sheet = dialog("setbell");
        click(sheet.findViewById(R.id.tv_set_ringtone));
        // The sheet is closed while the download it started is still held by the server.
        click(sheet.findViewById(R.id.tv_set_ring_close));
        assertNull(dialog("setbell"));
        held.countDown();
        // The file is still written once the server answers, but after extra real and looper time
        // no ringtone has been set.
        await(() -> bell("小雨-周林.aac").exists());
        Thread.sleep(300);
        idle(20);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void downloadSavesTheRingIntoBells() throws Exception {
        shadowOf(getApplication()).grantPermissions(STORAGE);
        searchRain();
        tap(2, R.id.tv_ring_download);
        awaitToast("铃声下载成功");
        // Row 2's ring is saved as title-artist with the server's exact bytes.
        assertArrayEquals(Files.readAllBytes(DATA.resolve("rings/tingyu.aac")), Files.readAllBytes(bell("听雨-王芳.aac").toPath()));
    }

    @Test
    public void withTheServerDownSearchDownloadAndSetRingFail() throws Exception {
        shadowOf(getApplication()).grantPermissions(STORAGE);
        writeSettings(AppOpsManager.MODE_ALLOWED);
        searchRain();
        // Stopped and nulled so tearDown skips it; every later request then fails to connect.
        server.stop(0);
        server = null;

        tap(0, R.id.tv_ring_download);
        awaitToast("铃声下载失败");
        // A failed download leaves no file behind.
        assertFalse(bell("小雨-周林.aac").exists());
        tap(0, R.id.tv_ring_set);
        click(dialog("setbell").findViewById(R.id.tv_set_ringtone));
        awaitToast("设置铃声失败");
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        search("春风");
        // A search that cannot reach the server raises the same toast as an empty result.
        awaitToast("歌曲搜索不到");
    }
}
