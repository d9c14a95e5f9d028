/*
 * Starts the app as a user would, through LauncherActivity against the local server, and checks
 * the home tab: bottom bar, network and version dialogs, location and station lookup, current
 * conditions, hourly lists, seven-day chart, sun times, warnings, voice and share. Every test
 * first resets the shared station fields in Constants, because the location test changes them.
 * Tests change what the server answers through withData, which swaps one data file while a block
 * of code runs and puts it back afterwards, even on failure. Screens are started through launch,
 * which checks the launcher's hand-off. Most checks wait through TestServer.waitFor until a text
 * reaches its expected value. Several helpers are public static so other test classes can start
 * the app, pick a tab or collect crashes.
 */
package com.privifen.nanjingair.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.views.fragments.IndexFragment;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;
import com.privifen.nanjingair.views.viewcomponent.weather.WeatherReport;
import com.sybevio.data.utils.Constants;
import com.sybevio.data.utils.DownloadUtils;
import com.sybevio.data.utils.Lunar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start and the home tab, from LauncherActivity, on the server stand-in's sample data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Copied data folder shared by all tests; withData edits and restores files here.
     */
    private static Path data;
    /**
     * Kept so a test can drive the rest of the lifecycle, such as destroy or leaving the app.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the home tab fragment; text and click look ids up only inside it.
     */
    private View index;

    @BeforeClass
    public static void server() {
        data = TestServer.data();
    }

    @Before
    public void defaultStation() {
        // Every station field is set to 58238, the station the sample data starts with. The
        // location test moves stationid to 58235, and without this reset later tests would load
        // that station.
        Constants.stationid = Constants.last24Hours = Constants.future24Hours = Constants.future7days = "58238";
        Constants.last24HoursSName = Constants.future24HoursSName = Constants.future7daysSName = "";
    }

    /** The launcher's splash, then after a second the MainActivity it starts. */
    public static ActivityController<MainActivity> launch() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // an earlier start's screens
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Nothing may have started yet: the hand-off is delayed, and one second of idling below
        // releases it.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher must already be finishing once it has handed over.
        assertTrue(launcher.isFinishing());
        // The controller is returned after setup, so callers can still drive later lifecycle
        // steps.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Starts the app and switches to a tab by a click on its bottom-bar item. */
    public static MainActivity startAt(int item) {
        MainActivity main = launch().get();
        main.findViewById(item).performClick();
        // Idling runs the click's queued work, such as the pager change, before the caller reads
        // the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The view of the main screen's tab fragment of this type. */
    public static View tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not in MainActivity");
    }

    /**
     * Leaves the app (its screen is destroyed), gives answers still under way a second to come, and
     * returns what reached the main thread's uncaught-exception handler: on a device, a crash.
     */
    public static List<Throwable> crashesAfterLeaving(ActivityController<MainActivity> controller)
            throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach this thread's handler are collected into the list instead of ending
        // the run.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            controller.pause().stop().destroy();
            // Fifty rounds of idling plus a 20 ms sleep give late answers about a second to arrive
            // and run on the main thread.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            // The handler is cleared afterwards so later tests do not send their errors into this
            // list.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crashes;
    }

    private void start() {
        controller = launch();
        main = controller.get();
        index = tab(main, IndexFragment.class);
    }

    private String text(int id) {
        return ((TextView) index.findViewById(id)).getText().toString();
    }

    private void waitText(final int id, final String expected) {
        // The whole text is compared, so partial or stale values keep the wait going.
        TestServer.waitFor(() -> expected.equals(text(id)));
    }

    private String title() {
        return text(R.id.text_title_navi);
    }

    private LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private void gpsFixInLuhe() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Longitude 118.84 and latitude 32.33; the station lookup resolves this position to 六合,
        // station 58235, as the location test expects.
        fix.setLongitude(118.84);
        fix.setLatitude(32.33);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private String station() throws Exception {
        // The sample station file is read as text so a test can derive a changed copy with string
        // replaces.
        return new String(Files.readAllBytes(data.resolve("station/58238.json")), StandardCharsets.UTF_8);
    }

    private Intent waitStarted(final String action) {
        // A one-slot array lets the lambda store the intent, since a captured local must be
        // effectively final.
        final Intent[] started = new Intent[1];
        TestServer.waitFor(() -> {
            // Each poll takes one intent off the queue and drops those with other actions, so the
            // wait stops at the first matching start.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && action.equals(next.getAction())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private void click(int id) {
        index.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Replaces a file of the server's data for the length of a test. */
    private interface Body {
        void run() throws Exception;
    }

    private void withData(String file, String content, Body body) throws Exception {
        Path path = data.resolve(file);
        // Keeps the old bytes, or null when the file did not exist; this decides between restoring
        // and deleting afterwards.
        byte[] saved = Files.exists(path) ? Files.readAllBytes(path) : null;
        if (content == null) {
            // Null content removes the file, so the app's request for it finds nothing; the file
            // must exist, or delete throws.
            Files.delete(path);
        } else {
            // Parent folders are created so a file can be placed at a path the sample lacks, like
            // the apk in the version test.
            Files.createDirectories(path.getParent());
            Files.write(path, content.getBytes(StandardCharsets.UTF_8));
        }
        try {
            body.run();
        } finally {
            if (saved != null) {
                Files.write(path, saved);
            } else {
                Files.deleteIfExists(path);
            }
        }
    }

    private void assertTab(int id, boolean chosen, int icon) {
        View item = main.findViewById(id);
        // A chosen item shows the blue text color and its pressed icon, any other the gray color
        // and its normal icon; the icon is compared by the resource id it was created from.
        int color = main.getResources().getColor(chosen ? R.color.text_color_blue : R.color.text_gray_color);
        assertEquals(color, ((TextView) item.findViewById(R.id.bottombar_item_text)).getCurrentTextColor());
        android.widget.ImageView image = (android.widget.ImageView) item.findViewById(R.id.bottombar_item_image);
        assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startShowsHomeAndTabsSwitchThePager() {
        start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(index);
        assertTab(R.id.first, true, R.drawable.icon_index_pressed);
        assertTab(R.id.second, false, R.drawable.icon_product_normal);

        // Clicks go to the second, third and fourth items, then the first again, so the expected
        // pager positions are 1, 2, 3, 0, which is (i + 1) % 4 for i from 0 to 3.
        int[] ids = {R.id.second, R.id.third, R.id.forth, R.id.first};
        int[] pressed = {R.drawable.icon_product_pressed, R.drawable.icon_othercity_pressed,
                R.drawable.icon_settings_pressed, R.drawable.icon_index_pressed};
        String[] names = {"气象产品", "城市天气", "个人设置", "首页"};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals((i + 1) % 4, pager.getCurrentItem());
            assertEquals(names[i], ((TextView) main.findViewById(ids[i]).findViewById(R.id.bottombar_item_text)).getText());
            assertTab(ids[i], true, pressed[i]);
        }
        // After the return to the first tab, the fourth item must be back to its normal look, so
        // the previous choice is cleared.
        assertTab(R.id.forth, false, R.drawable.icon_settings_normal);
        controller.destroy();
    }

    @Test
    public void noNetworkShowsTheDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Every network the connectivity shadow knows is marked disconnected before the app
            // starts, so its first check finds none.
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("检测不到网络服务,请打开WIFI或移动数据服务", shadowOf(dialog).getMessage());
    }

    @Test
    public void newerVersionAsksAndDownloadsTheApk() throws Exception {
        // The version and download URL with a {host} placeholder are served by the outer withData,
        // and the nested withData supplies the apk file the download fetches.
        withData("tables/GetSystemSet.json", "{\"version\":\"2.6.0\",\"download\":\"{host}/download/nanjingair.apk\"}",
                () -> withData("www/download/nanjingair.apk", "new apk", () -> {
                    start();
                    TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                    assertEquals("发现新版本!", shadowOf(dialog).getTitle());
                    assertEquals("检测到新版本,确定将立即更新新版本", shadowOf(dialog).getMessage());
                    // The negative button closes the dialog without a download; the second start
                    // then takes the positive path.
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                    ShadowLooper.idleMainLooper();
                    assertFalse(dialog.isShowing());

                    // Reset so the wait below sees only the second start's dialog, not the one
                    // already dismissed.
                    ShadowAlertDialog.reset();
                    start();
                    TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                    Intent install = waitStarted(Intent.ACTION_VIEW);
                    assertEquals("application/vnd.android.package-archive", install.getType());
                    File apk = new File(install.getData().getPath());
                    // The apk must be saved as newApkFile.apk in a folder named Download, and its
                    // bytes must equal the served file's.
                    assertEquals("Download/newApkFile.apk", apk.getParentFile().getName() + "/" + apk.getName());
                    assertEquals("new apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
                }));
    }

    /** The apk is missing on the server: the failed download installs no apk an earlier one left. */
    @Test
    public void failedDownloadInstallsNoOldApk() throws Exception {
        // An apk from an earlier download is placed where the new one would be written.
        final File old = new File(DownloadUtils.rootDirectry, "newApkFile.apk");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old apk".getBytes(StandardCharsets.UTF_8));
        withData("tables/GetSystemSet.json", "{\"version\":\"2.6.0\",\"download\":\"{host}/download/missing.apk\"}", () -> {
            start();
            TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            final Intent[] install = {null};
            TestServer.waitFor(() -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                // Waits until either an install intent appears or the old file is gone; the
                // assertion then requires that no install was started.
                return install[0] != null || !old.exists();
            });
            assertNull(install[0]);
        });
    }

    @Test
    public void sameVersionShowsNothing() {
        start();
        // Waiting for the sun times, the seven-day stamp and the temperature, then idling one more
        // second, gives the version check time to answer before the check that no dialog appeared.
        waitText(R.id.text_sunrise, "日出 06:16");
        TestServer.waitFor(() -> !text(R.id.text_sevenday_update).isEmpty() && !text(R.id.text_temp).isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Back from the location settings (request 101) with a fix in 六合: the station lookup starts. */
    private void startAndLocateInLuhe() {
        start();
        // Waits for the default station's temperature so the first load is complete before the new
        // position arrives.
        waitText(R.id.text_temp, "7.5℃");
        gpsFixInLuhe();
        // The result handler is called directly, as on return from location settings with request
        // code 101. Running one task is enough for the title to show the locating state while the
        // lookup is still pending.
        main.onActivityResult(101, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("正在定位", title());
    }

    /** Back from the location settings (request 101), the fix finds the nearest station. */
    @Test
    public void locationFixShowsTheNearestStationAndItsData() {
        startAndLocateInLuhe();
        waitText(R.id.text_title_navi, "六合");
        waitText(R.id.text_temp, "5.5℃");
        waitText(R.id.text_last24_title, "过去24小时(六合)");
        // The nearest station replaces the default stationid, which is why every test resets
        // Constants first.
        assertEquals("58235", Constants.stationid);
    }

    @Test
    public void stationLookupFailureShowsNoStation() throws Exception {
        // The position is set before start, so locating runs at startup; with an empty station
        // list the lookup finds nothing and stationid keeps its default.
        gpsFixInLuhe();
        withData("stations.json", "[]", () -> {
            start();
            waitText(R.id.text_title_navi, "暂无气象站");
            assertEquals("58238", Constants.stationid);
        });
    }

    /** Leaving the app while the station of a new fix loads: its answers no longer reach the gone views. */
    @Test
    public void leavingWhileTheStationLoadsDropsItsAnswers() throws Exception {
        startAndLocateInLuhe();
        // toString of an empty list is "[]", so any crash appears in the failure message.
        assertEquals("[]", crashesAfterLeaving(controller).toString());
    }

    @Test
    public void locationOffAsksToTurnItOn() {
        // With both providers off, the app asks on start to turn location on.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无法获取您的位置\n请先开启定位功能", shadowOf(dialog).getMessage());
        List<View> boxes = new ArrayList<>();
        // The checkbox is found by its text in the dialog's window, since no id for it is used
        // here.
        dialog.getWindow().getDecorView().findViewsWithText((ArrayList<View>) boxes, "不再提醒", View.FIND_VIEWS_WITH_TEXT);
        ((CheckBox) boxes.get(0)).setChecked(true);
        // Checking the box writes rem as true to the index preferences at once, before any button
        // is pressed.
        assertTrue(main.getSharedPreferences("index", Context.MODE_PRIVATE).getBoolean("rem", false));
        assertEquals("开启", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the location settings for a result with request code 101, the
        // code startAndLocateInLuhe sends back.
        assertEquals(101, shadowOf(main).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void currentConditions() {
        start();
        waitText(R.id.text_temp, "7.5℃");
        assertEquals("多云", text(R.id.text_weather));
        assertEquals("东风 2.4m/s", text(R.id.text_wind));
        assertEquals("湿度 68%", text(R.id.text_humidity));
        assertEquals("体感 6.7℃", text(R.id.text_feel_temp));
        assertEquals("PM2.5 45μg/m³", text(R.id.text_pm25));
        assertEquals("能见度 8.5km", text(R.id.text_visibility));
        assertEquals("南京市气象台 03月15日08时00分发布", text(R.id.text_update_date));
        assertEquals("南京市环境检测中心03月15日08时00分发布", text(R.id.text_pm25_update));
        // The date line comes from the device clock, not the sample data: it must begin with
        // today's date, the lunar month from Lunar and the weekday prefix.
        Calendar today = Calendar.getInstance();
        assertTrue(text(R.id.text_current_date).startsWith(new SimpleDateFormat("yyyy年MM月dd日").format(today.getTime())
                + " (" + new Lunar(today).toMonthString() + ") 星期"));
    }

    private TextView cell(RecyclerView list, int position, int id) {
        // A view holder exists only for items the RecyclerView has laid out, so the cell is read
        // from the holder at that position.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pastAndNextHours() {
        start();
        waitText(R.id.text_last24_update, "2025-03-15 08:00 更新");
        waitText(R.id.text_future24_update, "2025-03-15 08:00 更新");
        final RecyclerView past = (RecyclerView) index.findViewById(R.id.recycleview_before_hour);
        final RecyclerView next = (RecyclerView) index.findViewById(R.id.recycleview_future_hour);
        // Both lists hold 24 hourly items.
        assertEquals(24, past.getAdapter().getItemCount());
        assertEquals(24, next.getAdapter().getItemCount());
        // Items can be counted before their views are bound, so the wait ensures the first holders
        // exist before cells are read.
        TestServer.waitFor(() -> past.findViewHolderForAdapterPosition(0) != null
                && next.findViewHolderForAdapterPosition(0) != null);
        assertEquals("9时 9.1℃ 东风 2级 0.0mm", cell(past, 0, R.id.text_hour).getText() + " " + cell(past, 0, R.id.text_degree).getText()
                + " " + cell(past, 0, R.id.text_wind).getText() + " " + cell(past, 0, R.id.text_wind_level).getText()
                + " " + cell(past, 0, R.id.text_rain).getText());
        assertEquals("03/15 9时 多云 10℃ 东风 2级 0.0mm", cell(next, 0, R.id.text_date).getText() + " " + cell(next, 0, R.id.text_hour).getText()
                + " " + cell(next, 0, R.id.text_desc).getText() + " " + cell(next, 0, R.id.text_degree).getText()
                + " " + cell(next, 0, R.id.text_wind).getText() + " " + cell(next, 0, R.id.text_wind_level).getText()
                + " " + cell(next, 0, R.id.text_rain).getText());
        android.widget.ImageView icon = (android.widget.ImageView) next.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_state);
        // The hour's weather picture is checked by the drawable resource it was created from.
        assertEquals(R.drawable.d01, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sevenDays() throws Exception {
        String station = station();
        // a noon update reads as 12:00, not 00:00
        withData("station/58238.json", station.replace("\"LastDateTime\":\"2025-03-15 06:00:00\"", "\"LastDateTime\":\"2025-03-15 12:00:00\""), () -> {
            start();
            waitText(R.id.text_sevenday_update, "2025-03-15 12:00 更新");
        });
        // The chart is drawn after withData has restored the file, but the screen still holds the
        // noon data it loaded.
        List<String> drawn = new ArrayList<>();
        drawChart(drawn, new ArrayList<>(), new ArrayList<>());
        // The first 14 texts alternate weekday and date for the seven days from 03/15. Seven highs
        // and seven lows follow, then groups of weather, wind force and direction: entries 28 to
        // 30 are day one's, and 46 to 48 belong to a later day.
        assertEquals("[周六, 03/15, 周日, 03/16, 周一, 03/17, 周二, 03/18, 周三, 03/19, 周四, 03/20, 周五, 03/21]",
                drawn.subList(0, 14).toString());
        assertEquals("[15°, 16°, 17°, 15°, 16°, 17°, 15°]", drawn.subList(14, 21).toString());
        assertEquals("[6°, 7°, 6°, 7°, 6°, 7°, 6°]", drawn.subList(21, 28).toString());
        assertEquals("[多云, 2-3级, 东风]", drawn.subList(28, 31).toString());
        assertEquals("[小雨, 2-3级, 东风]", drawn.subList(46, 49).toString());
    }

    /** Draws the seven-day chart, keeping its texts and the y of each high and each low circle. */
    private void drawChart(final List<String> texts, final List<Float> highs, final List<Float> lows) {
        // A 10 by 10 bitmap is enough because no pixels are kept: drawText records each string,
        // and drawCircle sorts each circle's y into highs or lows by its paint color.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                (paint.getColor() == 0xfff87275 ? highs : lows).add(cy);
            }
        };
        ((WeatherReport) index.findViewById(R.id.weather_report)).draw(canvas);
    }

    @Test
    public void sevenDaysChartSkipsAMissingHigh() throws Exception {
        // the last day's high missing (999): the 100dp chart spans the other highs' 17° (day 3) to 6° (day 1)
        String lastHighMissing = station().replaceFirst("(?s)(.*)\"TempMax\":\"15\"", "$1\"TempMax\":\"999\"");
        // With DOTALL, the greedy group in the replaceFirst pattern runs up to the last TempMax of
        // 15, so only that occurrence becomes 999.
        withData("station/58238.json", lastHighMissing, () -> {
            start();
            waitText(R.id.text_sevenday_update, "2025-03-15 06:00 更新");
            List<Float> highs = new ArrayList<>();
            List<Float> lows = new ArrayList<>();
            drawChart(new ArrayList<>(), highs, lows);
            // Only six high circles are drawn: the day with 999 gets none.
            assertEquals(6, highs.size());
            // lows.get(0) is day one's low and highs.get(2) is day three's high, so their y gap is
            // the full chart height, allowed to be off by one pixel.
            assertEquals(ViewUtils.dip2px(main, 100), lows.get(0) - highs.get(2), 1);
        });
    }

    @Test
    public void sunriseAndSunset() {
        start();
        waitText(R.id.text_sunrise, "日出 06:16");
        assertEquals("日落 18:10", text(R.id.text_sunset));
    }

    @Test
    public void sunFallbackWhenTheServerFails() throws Exception {
        // With the sun data file deleted the request fails, and the app shows other times, 06:15
        // and 17:12, instead of the served 06:16 and 18:10.
        withData("tables/GetSunDataServlet.json", null, () -> {
            start();
            waitText(R.id.text_sunrise, "日出 06:15");
            assertEquals("日落 17:12", text(R.id.text_sunset));
        });
    }

    @Test
    public void warningsRowOpensThePdf() {
        start();
        final LinearLayout row = (LinearLayout) index.findViewById(R.id.layout_warning);
        // Two children are expected: the warning text and the important-weather label.
        TestServer.waitFor(() -> row.getChildCount() == 2);
        TextView warning = (TextView) row.getChildAt(0);
        assertEquals("南京市气象台发布大风蓝色预警信号", warning.getText().toString());
        assertEquals("重要天气", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(R.drawable.icon_waring, shadowOf(warning.getCompoundDrawables()[0]).getCreatedFromResId());
        warning.performClick();
        Intent pdf = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The warning opens PDFReaderActivity, not PdfActivity, and passes the URL in the data
        // extra.
        assertEquals(System.getProperty("nanjingair.host") + "/docs/warning-3.pdf", pdf.getStringExtra("data"));
    }

    @Test
    public void voiceReportsTheSpeechLibraryFailure() {
        start();
        // Toasts shown during start are cleared, so the wait matches only what the voice click
        // shows.
        ShadowToast.reset();
        click(R.id.img_voice);
        TestServer.waitFor(() -> ShadowToast.showedToast("语音库初始化失败"));
    }

    @Test
    public void voiceAndShareFailureShowsTheNetworkToast() throws Exception {
        // Renaming the getTodayWeatherForServlet key in the station file leaves voice and share
        // without the data they need, so both clicks end in the network toast.
        withData("station/58238.json", station().replace("\"getTodayWeatherForServlet\"", "\"gone\""), () -> {
            start();
            ShadowToast.reset();
            click(R.id.img_voice);
            TestServer.waitFor(() -> ShadowToast.showedToast("网络异常"));
            ShadowToast.reset();
            click(R.id.img_share);
            TestServer.waitFor(() -> ShadowToast.showedToast("网络异常"));
        });
    }

    @Test
    public void shareOpensTheChooser() {
        start();
        click(R.id.img_share);
        Intent chooser = waitStarted(Intent.ACTION_CHOOSER);
        // The chooser wraps a SEND intent, which is read from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }
}
