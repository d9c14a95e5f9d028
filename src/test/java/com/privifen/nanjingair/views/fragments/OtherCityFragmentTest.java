/*
 * Robolectric tests that drive MainActivity's city tab through the cities it saves and shows. Each
 * test first calls start() or show(), which set main, tab and list. The helpers then poll through
 * TestServer.waitFor until the SwipeMenuListView shows an exact, ordered set of city names. The
 * area-id list saved in the "areaid" preferences is checked against those rows. To add a city, the
 * test taps the tab's own nav button, builds the search screen from the intent the tab started,
 * and hands that screen's result back to the tab, so the tab's result handling runs the same path
 * it does on a device.
 */
package com.privifen.nanjingair.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuLayout;
import com.privifen.nanjingair.swipemenulistview.SwipeMenuListView;
import com.privifen.nanjingair.views.activities.MainActivity;
import com.privifen.nanjingair.views.activities.MainActivityTest;
import com.privifen.nanjingair.views.activities.SearchCityActivity;
import com.privifen.nanjingair.views.activities.SearchCityMainActivity;
import com.privifen.nanjingair.views.viewcomponent.EditTextPlus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The city tab (城市天气): its list, a row's three days, removing and adding cities. */
@RunWith(RobolectricTestRunner.class)
public class OtherCityFragmentTest {

    /**
     * The folder returned by TestServer.data(). The failed-reload test rewrites its cities.json
     * and restores it afterwards, because the folder is shared by every test in the class.
     */
    private static Path data;

    /**
     * Runs once before any test and keeps the data path for the tests that edit files in it.
     */
    @BeforeClass
    public static void server() {
        data = TestServer.data();
    }

    /**
     * main, tab and list are set only by show(). The helpers read them without checks, so a test
     * must call start() or show() before any of them.
     */
    private MainActivity main;
    private View tab;
    private SwipeMenuListView list;

    /** The app from its start, on the 城市天气 tab. */
    private void start() {
        show(MainActivityTest.startAt(R.id.third));
    }

    /**
     * Finds the fragment's root view through MainActivityTest.tab, then the list inside it by id.
     * list therefore always belongs to the activity passed in.
     */
    private void show(MainActivity shown) {
        main = shown;
        tab = MainActivityTest.tab(main, OtherCityFragment.class);
        list = (SwipeMenuListView) tab.findViewById(R.id.expandabledlistview);
    }

    /** Waits for the list to show these cities, in this order. */
    private void waitForCities(final String... names) {
        // Both the adapter count and the laid-out child count must equal names.length. The second
        // check ensures every row has a view, so row(i) can be read. For example, while a reload
        // still shows two rows, waiting for 北京, 上海, 南京 returns false and keeps polling. A name
        // that matches but sits in the wrong position also keeps it polling.
        TestServer.waitFor(() -> {
            if (list.getAdapter() == null || list.getCount() != names.length || list.getChildCount() != names.length) {
                return false;
            }
            for (int i = 0; i < names.length; i++) {
                if (!names[i].equals(text(row(i), R.id.text_city_name))) {
                    return false;
                }
            }
            return true;
        });
    }

    private View row(int i) {
        // Each list child is a SwipeMenuLayout that wraps the row. The row's text and image ids
        // live inside its content view, not on the wrapper, so the cast fails for any other child
        // type.
        return ((SwipeMenuLayout) list.getChildAt(i)).getContentView();
    }

    private static String text(View parent, int id) {
        // The id must exist under parent and name a TextView, otherwise this throws instead of
        // returning a value.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String savedIds() {
        // Preference file "areaid", key "areaid". It gives null when nothing has been saved;
        // otherwise it gives the JSON-style array text that the tests compare verbatim.
        return main.getSharedPreferences("areaid", Context.MODE_PRIVATE).getString("areaid", null);
    }

    /** Starts the search screen from the nav bar's "添加", as the tab does. */
    private Activity openSearchMain() {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only the activity started by this click.
        tab.findViewById(R.id.navi_right).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCityMainActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the very intent the tab started passes its extras through. setup() runs
        // the create, start and resume steps, so the screen's views are ready on return.
        return Robolectric.buildActivity(SearchCityMainActivity.class, intent).setup().get();
    }

    /** Hands the finished search screen's result back to the tab. */
    private void returnResult(Activity search) {
        // isFinishing being true shows the search screen set its result and closed. The request
        // intent names the same screen the tab started, so the result is routed to the tab's
        // pending request.
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, SearchCityMainActivity.class),
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * On a first start with no saved ids, the tab must seed three cities and save their ids in row
     * order. Row 2 (南京) must show the temperature text and the day icon taken from the test data;
     * getCreatedFromResId checks the icon was inflated from d01.
     */
    @Test
    public void firstStartSeedsThreeCitiesAndShowsTheirWeather() {
        start();
        waitForCities("北京", "上海", "南京");
        assertEquals("[\"101010100\",\"101020100\",\"101190101\"]", savedIds());
        assertEquals("16/6 ℃", text(row(2), R.id.text_degree));
        assertEquals(R.drawable.d01, shadowOf(((android.widget.ImageView) row(2).findViewById(R.id.img_weather_day))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneSavedCityIsLoadedByTheOneCityRequest() {
        // commit() writes synchronously, so the single saved id is in place before MainActivity
        // reads it. The test then expects exactly one row, so no seeded cities may be added when
        // ids already exist.
        RuntimeEnvironment.getApplication().getSharedPreferences("areaid", Context.MODE_PRIVATE).edit()
                .putString("areaid", "[\"101190201\"]").commit();
        start();
        waitForCities("无锡");
    }

    @Test
    public void tapOnARowShowsAndHidesItsThreeDays() {
        start();
        waitForCities("北京", "上海", "南京");
        // The same days view is held across both clicks, so the test also shows that a click
        // toggles visibility on the existing row rather than rebuilding it.
        View days = row(1).findViewById(R.id.view_three_day);
        assertEquals(View.GONE, days.getVisibility());
        row(1).performClick();
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals("明天", text(row(1), R.id.text_city_name_tomm));
        assertEquals("10~17℃", text(row(1), R.id.text_degree_dayatertomm));
        row(1).performClick();
        assertEquals(View.GONE, days.getVisibility());
    }

    @Test
    public void swipeAndDeleteRemovesTheCity() {
        start();
        waitForCities("北京", "上海", "南京");
        // The row is taken before the swipe so that the reference still names the swiped layout
        // afterwards.
        View first = list.getChildAt(0);
        // The gesture runs along the row's vertical centre and starts 10 px inside the list's
        // right edge. It moves to width-50, then width-210, and is released there: a 200 px
        // leftward drag over 60 ms, with all events sharing the down time t.
        float y = first.getTop() + first.getHeight() / 2f, x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x - 40, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 200, y, 0));
        SwipeMenuLayout swiped = (SwipeMenuLayout) first;
        assertTrue(swiped.isOpen());
        // Child 0 of the opened menu is the action that removes the row. Afterwards the row and
        // its saved id, the first in the array, must both be gone.
        swiped.getMenuView().getChildAt(0).performClick();
        waitForCities("上海", "南京");
        assertEquals("[\"101020100\",\"101190101\"]", savedIds());
    }

    /** Picks 无锡 in the hot cities of the search screen opened from the tab. */
    private void pickWuxi() {
        Activity search = openSearchMain();
        final RecyclerView hot = (RecyclerView) search.findViewById(R.id.recyclerview);
        // The hot-city grid fills asynchronously. The test waits for all eight items, and the
        // eighth (index 7) must be 无锡.
        TestServer.waitFor(() -> hot.getChildCount() == 8);
        View wuxi = hot.getChildAt(7).findViewById(R.id.text_city_name);
        assertEquals("无锡", ((TextView) wuxi).getText().toString());
        wuxi.performClick();
        returnResult(search);
        // The toast shows the tab received the result and started adding the city.
        assertEquals("正在添加", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picking a city that is already listed must leave both the rows and the saved ids unchanged
     * at four entries.
     */
    @Test
    public void hotCityPickedInSearchIsAddedOnce() throws Exception {
        start();
        waitForCities("北京", "上海", "南京");
        pickWuxi();
        waitForCities("北京", "上海", "南京", "无锡");
        pickWuxi();
        // Gives a second reload, if one were started, the time to show.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        waitForCities("北京", "上海", "南京", "无锡");
        assertEquals("[\"101010100\",\"101020100\",\"101190101\",\"101190201\"]", savedIds());
    }

    /**
     * This is a two-level result chain. SearchCityActivity returns to SearchCityMainActivity,
     * which must then finish and return to the tab.
     */
    @Test
    public void cityFoundByTextSearchIsAdded() {
        start();
        waitForCities("北京", "上海", "南京");
        Activity searchMain = openSearchMain();
        searchMain.findViewById(R.id.navi_right).performClick();
        Intent intent = shadowOf(searchMain).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
        ((EditTextPlus) search.findViewById(R.id.EditTextPlus_callcar)).getEditText().setText("苏");
        // Typing "苏" must narrow the results to exactly one row, 苏州. The wait ends only once that
        // single row is laid out.
        ListView results = (ListView) search.findViewById(R.id.listview);
        TestServer.waitFor(() -> results.getChildCount() == 1);
        assertEquals("苏州", text(results.getChildAt(0), R.id.text_city_name));
        results.getChildAt(0).performClick();
        assertTrue(search.isFinishing());
        // Here the real started intent is the request, because the search screen was started by
        // searchMain, not by the tab.
        shadowOf(searchMain).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        returnResult(searchMain);
        waitForCities("北京", "上海", "南京", "苏州");
    }

    /** The app left while the list reloads: the answer no longer reaches the gone list. */
    @Test
    public void leavingDuringAReloadDropsItsAnswer() throws Exception {
        // launch() returns the controller so that MainActivityTest.crashesAfterLeaving can drive
        // the activity's lifecycle.
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        show(controller.get());
        waitForCities("北京", "上海", "南京");
        // The click registers the tab's pending request; receiveResult below needs that request to
        // deliver the OK result with an area id, which starts a reload.
        tab.findViewById(R.id.navi_right).performClick();
        shadowOf(main).receiveResult(new Intent(main, SearchCityMainActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("areaid", "101190201"));
        // The report must be an empty list: no crash may be recorded when the reload finishes
        // after the activity is gone.
        assertEquals("[]", MainActivityTest.crashesAfterLeaving(controller).toString());
    }

    @Test
    public void failedReloadShowsAnEmptyList() throws Exception {
        start();
        waitForCities("北京", "上海", "南京");
        // Writes go to the shared data folder, so the finally block must restore the original
        // bytes for the tests that follow.
        Path cities = data.resolve("cities.json");
        byte[] saved = Files.readAllBytes(cities);
        try {
            // The file is replaced with a one-entry body that the tab cannot turn into rows, so
            // the reload triggered below fails.
            Files.write(cities, "{\"101010100\":{\"c\":\"broken\"}}".getBytes(StandardCharsets.UTF_8));
            tab.findViewById(R.id.navi_right).performClick();
            shadowOf(main).receiveResult(new Intent(main, SearchCityMainActivity.class), Activity.RESULT_OK,
                    new Intent().putExtra("areaid", "101190201"));
            // After the failure, both the adapter count and the child count must reach 0. The list
            // is emptied rather than left showing the old three cities.
            TestServer.waitFor(() -> list.getCount() == 0 && list.getChildCount() == 0);
        } finally {
            Files.write(cities, saved);
        }
    }
}
