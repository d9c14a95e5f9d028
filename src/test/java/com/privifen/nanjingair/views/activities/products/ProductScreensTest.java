/*
 * Runs each product screen on the sample data and checks what it shows against the same JSON
 * files, read here through json() and pictures(). Screens start through start().
 * TestServer.waitFor waits for asynchronous replies, while click() and pick() idle the main looper
 * after acting so posted work runs before the next check. A test that edits a sample file writes
 * the original text back in finally. errorsAfterLeaving is shared with the other screen tests; it
 * reports RxJava errors raised by replies that arrive after an activity is destroyed.
 */
package com.privifen.nanjingair.views.activities.products;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.presenter.products.RadarPresenter;
import com.privifen.nanjingair.utils.DateUtils;
import com.privifen.nanjingair.view.BaseActivity;
import com.privifen.nanjingair.view.ScaleImageView;
import com.sybevio.data.net.ConstantUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The product screens, each started by the intent WeatherProductAdapter gives it, on the server
 * stand-in's sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    /**
     * Root of the sample files, set once in server() before any test runs. json() and pictures()
     * resolve against it, so calling them earlier would hit a null path.
     */
    private static Path data;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        data = TestServer.data();
    }

    @Test
    public void forecastShowsTheStationsForecasts() throws Exception {
        Path station = data.resolve("station/58238.json");
        String original = new String(Files.readAllBytes(station), UTF_8);
        // The edited object is written to disk for the screen to read, and the test's assertions
        // read the rest of the sample from this same object.
        JsonObject json = json("station/58238.json");
        // A three-hourly time at noon: read with the 12-hour pattern it would show 0时.
        json.getAsJsonObject("Get3HoursForDataServlet").getAsJsonArray("weatherdata").get(0).getAsJsonObject()
                .addProperty("bj_datetime", "2025-03-15 12:00:00");
        // Written before the activity starts, so its first request already sees the noon time.
        Files.write(station, json.toString().getBytes(UTF_8));
        try {
            final Activity a = start(WeatherForcastActiviy.getCallingIntent(context));
            final RecyclerView perHour = a.findViewById(R.id.recycleview_perhour);
            final RecyclerView perThree = a.findViewById(R.id.recycleview_perthreehour);
            final TextView shortText = a.findViewById(R.id.text_threeday_short_forcast);
            final TextView sevenTime = a.findViewById(R.id.text_seven_time);
            // The four views fill from separate parts of the reply data. Waiting on all of them
            // keeps the assertions from racing a late one.
            TestServer.waitFor(() -> perHour.getChildCount() > 0 && perThree.getChildCount() > 0
                    && shortText.length() > 0 && sevenTime.length() > 0);

            JsonObject hours = json.getAsJsonObject("Get24HForestData");
            assertEquals(hours.getAsJsonArray("WEATHERDATA").size(), perHour.getAdapter().getItemCount());
            // substring(0, 16) keeps the date and the minutes of a value like 2025-03-15 08:00:00,
            // giving 2025-03-15 08:00 更新.
            assertEquals(hours.get("LASTUPDATETIME").getAsString().substring(0, 16) + " 更新",
                    text(a, R.id.text_perhour_time));
            // Child 0 is the edited noon entry. 12时 shows that the hour is read on a 24-hour
            // clock.
            assertEquals("12时", ((TextView) perThree.getChildAt(0).findViewById(R.id.text_hour)).getText().toString());
            assertEquals(json.getAsJsonObject("Get12HoursForDataServlet").getAsJsonArray("data").get(0)
                    .getAsJsonObject().get("LastDateTime").getAsString().substring(0, 16) + " 更新", sevenTime.getText().toString());
            assertEquals(json("tables/Get3DaysDataServlet.json").getAsJsonObject("result").get("VC_FORCONTENT").getAsString(),
                    shortText.getText().toString());
            assertShares(a);
        } finally {
            // Restores the station file whether or not the assertions passed.
            Files.write(station, original.getBytes(UTF_8));
        }
    }

    @Test
    public void radarShowsTheLastTwoHoursPictures() throws Exception {
        final Activity a = start(RandarActivity.getCallingIntent(context));
        final ConvenientBanner banner = loadedBanner(a);
        // Pictures taken 0 to 120 minutes ago, oldest first. The banner opens on the newest one,
        // at the last index.
        List<String> urls = pictures("radar", 0, 120);
        assertEquals(urls.size(), banner.getViewPager().getAdapter().getRealCount());
        assertEquals(urls.size() - 1, banner.getCurrentItem());
        // The newest picture is shown from the image cache.
        final String newest = urls.get(urls.size() - 1);
        // The cache file is named by BaseActivity.hashKeyForDisk of the URL inside the img cache
        // directory. Its bytes must equal the file the server sent.
        final File cached = new File(BaseActivity.getDiskCacheDir(a, "img"), BaseActivity.hashKeyForDisk(newest));
        TestServer.waitFor(() -> cached.isFile() && shownPictures(banner) > 0);
        // replaceAll drops everything up to the last slash, leaving the file name as stored under
        // www/pics.
        assertTrue(Arrays.equals(Files.readAllBytes(data.resolve("www/pics/" + newest.replaceAll(".*/", ""))),
                Files.readAllBytes(cached.toPath())));

        // Play steps once a second from the first picture; pause stops it.
        ImageView state = a.findViewById(R.id.img_state);
        // Play starts again from index 0 and switches the icon to pause. One idled second then
        // advances exactly one picture.
        click(a, R.id.view_play);
        assertEquals(R.drawable.icon_player_pause, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals(0, banner.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, banner.getCurrentItem());
        click(a, R.id.view_play);
        assertEquals(R.drawable.icon_player_play, shadowOf(state.getDrawable()).getCreatedFromResId());
        // After the pause, two more seconds leave the index at 1, showing that no step is still
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, banner.getCurrentItem());

        // A tap opens the picture over the screen; a tap on it closes it.
        banner.performClick();
        // The zoom view is found by type, searching the whole decor view, since it lies over the
        // screen.
        ScaleImageView zoom = find(a.getWindow().getDecorView(), ScaleImageView.class);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        zoom.findViewById(R.id.matrix_image_view).performClick();
        assertEquals(View.GONE, zoom.getVisibility());
        assertShares(a);
    }

    @Test
    public void radarRangeWithoutPicturesShowsTheEmptyBackground() {
        Activity a = start(RandarActivity.getCallingIntent(context));
        final ConvenientBanner banner = loadedBanner(a);
        // A range from four hours ago to three hours ago, for which the sample holds no radar
        // pictures.
        long now = System.currentTimeMillis();
        click(a, R.id.view_start_time);
        pick(now - 4 * 3600000L);
        click(a, R.id.view_end_time);
        pick(now - 3 * 3600000L);
        click(a, R.id.sure);
        // Each load sets a new adapter, so a real count of 0 marks the reply to the confirmed
        // range.
        TestServer.waitFor(() -> banner.getViewPager().getAdapter().getRealCount() == 0);
        // With no pictures, the banner shows the n111 drawable as its background.
        assertEquals(R.drawable.n111, shadowOf(banner.getBackground()).getCreatedFromResId());
    }

    @Test
    public void radarConfirmRequestsTheShownRange() {
        Activity a = start(RandarActivity.getCallingIntent(context));
        ConvenientBanner banner = loadedBanner(a);
        long now = System.currentTimeMillis();
        // A switch of mode shows the default range again, and 确定 then requests that range.
        click(a, R.id.view_start_time);
        pick(now - 4 * 3600000L);
        click(a, R.id.view_end_time);
        pick(now - 3 * 3600000L);
        // Switching mode through pintu reloads and puts the default range back, so the picks made
        // just before are dropped.
        reload(a, R.id.pintu, banner);
        // 确定 then asks for the default two hours again, the same 0 to 120 minutes the first load
        // showed.
        assertEquals(pictures("radar", 0, 120).size(), reload(a, R.id.sure, banner));
        // An end alone goes with the default start.
        click(a, R.id.view_end_time);
        // Only the end is set, one hour ago; with the default start two hours back, the request
        // covers pictures 60 to 120 minutes old.
        pick(now - 3600000L);
        assertEquals(pictures("radar", 60, 120).size(), reload(a, R.id.sure, banner));
    }

    /**
     * In a zone where it is now 01:00 the two hours' window starts at 23:00 the day before: times
     * of both days are in it.
     */
    @Test
    public void radarWindowOverMidnightTakesTimesOfBothDays() {
        TimeZone zone = TimeZone.getDefault();
        // Minutes past UTC midnight, from 0 to 1439.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // The offset, within +-12 hours, that puts the clock at 01:00.
        TimeZone.setDefault(new SimpleTimeZone((int) ((60 - utcMinute + 2160) % 1440 - 720) * 60000, "test"));
        try {
            // A proxy whose every method returns null stands in for the view, so the presenter
            // runs without a screen.
            RadarPresenter presenter = new RadarPresenter((IRadarView) Proxy.newProxyInstance(
                    IRadarView.class.getClassLoader(), new Class<?>[]{IRadarView.class}, (proxy, m, args) -> null));
            // Called before isValide, with the clock set to 01:00, so the window is 23:00 of the
            // day before to 01:00.
            presenter.requestPicUrlLists();
            for (boolean start : new boolean[]{true, false}) {
                // 23:30 and 00:30 lie inside 23:00 to 01:00, while 22:30 is before it and 01:30
                // after it, for a start and an end alike.
                assertTrue(presenter.isValide("23", "30", start));
                assertTrue(presenter.isValide("00", "30", start));
                assertFalse(presenter.isValide("22", "30", start));
                assertFalse(presenter.isValide("01", "30", start));
            }
        } finally {
            // The default zone is JVM-wide, so it is restored in finally; otherwise later tests
            // would run at the shifted clock.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void radarLeftAndRightWrapAround() {
        Activity a = start(RandarActivity.getCallingIntent(context));
        ConvenientBanner banner = loadedBanner(a);
        // The banner starts on the last picture. Right from there wraps to 0, left from 0 wraps
        // back to the last, and one more left steps to last - 1.
        int last = banner.getViewPager().getAdapter().getRealCount() - 1;
        assertEquals(last, banner.getCurrentItem());
        click(a, R.id.view_right);
        assertEquals(0, banner.getCurrentItem());
        click(a, R.id.view_left);
        assertEquals(last, banner.getCurrentItem());
        click(a, R.id.view_left);
        assertEquals(last - 1, banner.getCurrentItem());
    }

    @Test
    public void satelliteShowsTheDefaultWindowAndReloadsOnAPick() {
        Activity a = start(SatelliteActivity.getCallingIntent(context));
        final ConvenientBanner banner = loadedBanner(a);
        JsonObject all = json("pictures.json");
        // The smallest minutesAgo among the fy pictures, that is, the age of the newest one.
        int newestAgo = Integer.MAX_VALUE;
        for (JsonElement p : all.getAsJsonArray("fy")) {
            newestAgo = Math.min(newestAgo, p.getAsJsonObject().get("minutesAgo").getAsInt());
        }
        int window = all.get("windowMinutes").getAsInt();
        // The default window runs windowMinutes back from the newest picture.
        assertEquals(pictures("fy", newestAgo, newestAgo + window).size(), banner.getViewPager().getAdapter().getRealCount());
        assertEquals(banner.getViewPager().getAdapter().getRealCount() - 1, banner.getCurrentItem());

        // A start at the window's end reloads at once, leaving the newest picture.
        long end = (System.currentTimeMillis() / 60000 - newestAgo) * 60000;
        click(a, R.id.view_start_time);
        pick(end);
        TestServer.waitFor(() -> banner.getViewPager().getAdapter().getRealCount() == 1);
        assertShares(a);
    }

    /** The server has no window to give: a start can still be picked. */
    @Test
    public void satelliteTakesAStartAfterTheServerTimeFailed() throws Exception {
        Path file = data.resolve("pictures.json");
        String original = new String(Files.readAllBytes(file), UTF_8);
        JsonObject json = json("pictures.json");
        // An empty fy list gives the screen no window to show.
        json.add("fy", new JsonArray());
        Files.write(file, json.toString().getBytes(UTF_8));
        try {
            Activity a = start(SatelliteActivity.getCallingIntent(context));
            // There is no reply to wait on, so 20 rounds of 25 ms give the failed request time to
            // be handled before the pick.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // One hour ago, truncated to the minute because the picker holds no seconds, so the
            // shown text can equal DateUtils.getFormatDate(start).
            long start = (System.currentTimeMillis() / 60000 - 60) * 60000;
            click(a, R.id.view_start_time);
            pick(start);
            assertEquals(DateUtils.getFormatDate(start), text(a, R.id.text_start_time));
        } finally {
            Files.write(file, original.getBytes(UTF_8));
        }
    }

    @Test
    public void typhoonPathLoadsItsPageWithJavaScript() {
        Activity a = start(new Intent(context, WindActivity.class));
        assertEquals("台风路径", text(a, R.id.text_title_navi));
        WebView web = a.findViewById(R.id.webview);
        assertEquals(ConstantUrl.REQUEST_WIND_URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The shared text is the title, a space, then the URL.
        assertEquals("台风路径 " + ConstantUrl.REQUEST_WIND_URL, assertShares(a).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webPageShowsItsTitleAndUrl() {
        Activity a = start(WebViewActivity.getCallingIntent(context, ConstantUrl.NLJQ, "农历节气"));
        assertEquals("农历节气", text(a, R.id.text_title_navi));
        WebView web = a.findViewById(R.id.webview);
        assertEquals(ConstantUrl.NLJQ, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /**
     * Builds whichever activity the intent's component names, so any getCallingIntent result can
     * be passed. setup() takes the activity through create, start and resume.
     */
    private static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of adding a checked exception to every
            // caller.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the screen and destroys it before its replies are delivered, then lets them come:
     * returns the errors RxJava reported meanwhile (a reply touching the unbound views throws).
     */
    static List<Throwable> errorsAfterLeaving(Class<? extends Activity> type, Intent intent) throws Exception {
        // A copy-on-write list, because errors may be added from worker threads while the test
        // thread reads the list.
        final List<Throwable> errors = new CopyOnWriteArrayList<>();
        // Clears any handler left from before. RxJava 1 allows an error handler to be registered
        // only once, and a second registration throws.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors.add(e);
            }
        });
        try {
            // Create, then destroy at once, so the request starts but the views are released
            // before any reply can arrive.
            Robolectric.buildActivity(type, intent).create().destroy();
            // 40 rounds of 25 ms, about one second, for replies to come in and their main-thread
            // work to run.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Reset in finally so this handler does not swallow errors from later tests.
            RxJavaPlugins.getInstance().reset();
        }
        return errors;
    }

    /** Clicks the view and waits for the banner's next pages; returns their count. */
    private static int reload(Activity a, int id, final ConvenientBanner banner) {
        // Each load sets a new adapter, so a change in identity from this object marks the next
        // reply.
        final Object shown = banner.getViewPager().getAdapter();
        click(a, id);
        TestServer.waitFor(() -> banner.getViewPager().getAdapter() != shown);
        return banner.getViewPager().getAdapter().getRealCount();
    }

    private static ConvenientBanner loadedBanner(Activity a) {
        final ConvenientBanner banner = a.findViewById(R.id.banner);
        // The banner has no adapter until the first list of pictures arrives.
        TestServer.waitFor(() -> banner.getViewPager().getAdapter() != null);
        return banner;
    }

    /** The URLs of the kind's pictures taken fromAgo to toAgo minutes ago, oldest first. */
    private static List<String> pictures(String kind, int fromAgo, int toAgo) {
        List<JsonObject> pics = new ArrayList<>();
        for (JsonElement p : json("pictures.json").getAsJsonArray(kind)) {
            int ago = p.getAsJsonObject().get("minutesAgo").getAsInt();
            // Both bounds are inclusive, so for 0 to 120 a picture exactly 120 minutes old is
            // kept.
            if (ago >= fromAgo && ago <= toAgo) {
                pics.add(p.getAsJsonObject());
            }
        }
        // Sorted by minutesAgo descending, which is oldest first. For example, pictures 5, 65 and
        // 125 minutes old with the range 0 to 120 give 65, then 5.
        pics.sort((x, y) -> y.get("minutesAgo").getAsInt() - x.get("minutesAgo").getAsInt());
        List<String> urls = new ArrayList<>();
        for (JsonObject p : pics) {
            // The {host} placeholder becomes ConstantUrl.HOST, so the URLs compare equal to the
            // ones the screen loads.
            urls.add(p.get("url").getAsString().replace("{host}", ConstantUrl.HOST));
        }
        return urls;
    }

    private static JsonObject json(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(data.resolve(file)), UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int shownPictures(ConvenientBanner banner) {
        int n = 0;
        for (int i = 0; i < banner.getViewPager().getChildCount(); i++) {
            View page = banner.getViewPager().getChildAt(i);
            // Counts only pages that are ImageViews with a drawable set, that is, pictures already
            // drawn.
            n += page instanceof ImageView && ((ImageView) page).getDrawable() != null ? 1 : 0;
        }
        return n;
    }

    /** Sets the open time picker to the given time and confirms. */
    private static void pick(long millis) {
        // The newest dialog is the one the last click opened. Its layout holds the date picker,
        // the time picker and the confirm view in that order, so they are taken by position.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The calendar uses the default zone, so the picker gets local date and time fields for
        // the instant.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        ((DatePicker) layout.getChildAt(0)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) layout.getChildAt(1)).setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) layout.getChildAt(1)).setCurrentMinute(c.get(Calendar.MINUTE));
        layout.getChildAt(2).performClick();
        // Idling runs the confirm's posted work, such as a reload, before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs what the click posted, so the next assertion sees its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The share button starts a chooser; returns the shared intent. */
    private static Intent assertShares(Activity a) {
        click(a, R.id.navi_right);
        // Robolectric records the started intent instead of opening a chooser.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent wrapped in the chooser, so callers can check what is shared.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Depth-first search that returns the first view of the type, starting with the view itself,
     * or null if none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
