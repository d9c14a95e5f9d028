/*
 * Drives the product screens under act/ against the local server's sample data and checks what
 * their lists, pagers and forecast views show. A class-wide hook starts the server once and keeps
 * its data folder, so a test can edit a file and restore it. Shared helpers build an activity
 * through its full lifecycle and wait until a list's adapter has an exact row count. Others render
 * one row through the adapter to read a text, tap a row and fetch the intent it started, and check
 * that an intent opens PdfActivity for a given document and title.
 */
package com.privifen.nanjingair.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.view.FiveDaysView;
import com.privifen.nanjingair.view.SegmentView;
import com.privifen.nanjingair.views.fragments.DayRecord;
import com.privifen.nanjingair.views.fragments.WeekRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The professional product screens of act/ and the forecast views, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActScreensTest {

    /**
     * Copied data folder from TestServer; the failed-request test rewrites a file here and puts
     * the saved bytes back in a finally block.
     */
    private static Path data;

    @BeforeClass
    public static void server() {
        data = TestServer.data();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible, so it
        // has begun its first requests when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // The intent carries only the component; screens that need extras are started through the
        // other overload.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static ListView filled(final ListView list, final int rows) {
        // Waits for the exact count, not just a non-empty adapter, so the test sees the complete
        // list; a list that never reaches that count fails after the ten-second wait.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String row(ListView list, int position, int textId) {
        // Builds a fresh row view from the adapter with no recycled view, so a row's text can be
        // read even when the row is not laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** Taps a row and returns the intent the screen started. */
    private static Intent tap(ListView list, int position) {
        // With a null view, position serves as both position and id for the list's item-click
        // listener; the started intent is then taken off the application shadow's queue.
        list.performItemClick(null, position, position);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertPdf(Intent intent, String file, String title) {
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        // The URL must point to the local server on any port, under /docs/, ending in the given
        // file; the actual URL is the assertion message, so a mismatch shows it.
        assertTrue(intent.getStringExtra("pdfUrl"),
                intent.getStringExtra("pdfUrl").matches("http://127\\.0\\.0\\.1:\\d+/docs/" + file));
        assertEquals(title, intent.getStringExtra("title"));
    }

    private static ListView listOf(FireActivity activity, Class<? extends Fragment> page) {
        // Pages are found by type among the fragments the activity's manager holds, not by pager
        // position; a page not created yet fails with its simple name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void fireSwitchesBetweenDayAndWeekReports() {
        FireActivity activity = start(FireActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ListView days = filled(listOf(activity, DayRecord.class), 2);
        assertEquals("三级    2025-03-15 07:00:00.0", row(days, 0, R.id.titleView));
        assertEquals("今天森林火险气象等级为三级，较易燃烧。\n请注意野外用火安全。", row(days, 0, R.id.contentView));

        SegmentView segment = (SegmentView) activity.findViewById(R.id.segment);
        ((ViewGroup) segment).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ListView weeks = filled(listOf(activity, WeekRecord.class), 2);
        assertPdf(tap(weeks, 0), "forest-week-11.pdf", "森林火险气象等级预报（3月15日-3月21日）");

        ((ViewGroup) segment).getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void agricCategoryOpensItsDocumentsAndAPdf() {
        AgricCategotyActivity categories = start(AgricCategotyActivity.class);
        ListView list = filled((ListView) categories.findViewById(R.id.listView), 2);
        assertEquals("农事建议", row(list, 1, R.id.nameView));
        Intent intent = tap(list, 0);
        assertEquals(AgricListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("006001", intent.getStringExtra("classtype"));

        // The list screen is started from the very intent the category tap produced, so it
        // receives the classtype and title extras set there.
        AgricListActivity docs = start(AgricListActivity.class, intent);
        assertEquals("农业气象周报", ((TextView) docs.findViewById(R.id.text_title_navi)).getText().toString());
        ListView rows = filled((ListView) docs.findViewById(R.id.listView), 2);
        assertEquals("农业气象周报（第10周）", row(rows, 1, R.id.nameView));
        assertPdf(tap(rows, 1), "agri-week-10.pdf", "农业气象周报（第10周）");
    }

    @Test
    public void agricEmptyListShowsNetworkError() {
        // A classtype with no documents in the sample data: the screen shows the network toast and
        // the list never gets an adapter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgricListActivity.class)
                .putExtra("classtype", "006009").putExtra("title", "无文档");
        AgricListActivity activity = start(AgricListActivity.class, intent);
        TestServer.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((ListView) activity.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void forecastPagesLoadWhenShown() {
        ForecastActivity activity = start(ForecastActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The adapter keeps one view per page, so a page not yet shown can be inspected and found
        // still empty.
        ForecastPagerAdapter adapter = (ForecastPagerAdapter) pager.getAdapter();
        final FiveDaysView five = (FiveDaysView) adapter.getView(0);
        // Becoming visible is the sign that the five-day data has arrived.
        TestServer.waitFor(() -> five.getVisibility() == View.VISIBLE);
        assertEquals("6~15", ((TextView) five.findViewById(R.id.tempV)).getText().toString());
        assertNotNull(((ImageView) five.findViewById(R.id.iconV)).getDrawable());
        assertEquals("多云", ((TextView) five.findViewById(R.id.weaV)).getText().toString());
        LinearLayout days = (LinearLayout) five.findViewById(R.id.fiveLayout);
        assertEquals(4, days.getChildCount());
        assertEquals("阴", ((TextView) days.getChildAt(3).findViewById(R.id.weaV)).getText().toString());
        String text = ((TextView) five.findViewById(R.id.contentView)).getText().toString();
        assertTrue(text, text.startsWith("3月16日 多云，6~15℃\n3月17日 晴，7~16℃\n"));
        assertTrue(text, text.endsWith("3月20日 阴，6~16℃\n南京市气象台发布"));
        // Page 1 is still empty because a page loads only once the pager is moved to it.
        assertTrue(adapter.getView(1).isEmpty());

        pager.setCurrentItem(1);
        final TextView ten = (TextView) adapter.getView(1).findViewById(R.id.contentView);
        // Selecting page 1 starts its load; the wait keys on the opening words of the ten-day
        // text.
        TestServer.waitFor(() -> ten.getText().toString().startsWith("未来十天我市以多云到晴天气为主"));

        pager.setCurrentItem(2);
        ListView weeks = filled((ListView) adapter.getView(2).findViewById(R.id.listView), 2);
        assertPdf(tap(weeks, 0), "trend-week-11.pdf", "未来一周天气趋势预测");
        // Page 4 is never selected, so it is still empty at the end.
        assertTrue(adapter.getView(4).isEmpty());
    }

    @Test
    public void commentListsDocumentsAfterTheLoadingDialog() {
        CommentActivity activity = start(CommentActivity.class);
        // The loading dialog is read right after setup, before any idling, while its request is
        // still under way.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("加载中…", shadowOf(dialog).getMessage().toString());
        assertEquals("气象评价", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        ListView list = filled((ListView) activity.findViewById(R.id.listView), 2);
        // Once the rows are there the dialog must be gone, so a successful answer closes it.
        assertFalse(dialog.isShowing());
        assertPdf(tap(list, 1), "climate-2025-01.pdf", "气象评价");
    }

    @Test
    public void commentFailedRequestClosesDialogAndShowsNetError() throws Exception {
        Path docs = data.resolve("docs.json");
        byte[] saved = Files.readAllBytes(docs);
        // Invalid JSON makes the documents request fail; the finally block restores the saved
        // bytes so later tests in the same JVM see the sample again.
        Files.write(docs, "{broken".getBytes(StandardCharsets.UTF_8));
        try {
            CommentActivity activity = start(CommentActivity.class);
            final Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog closing is the signal that the failed answer has been handled.
            TestServer.waitFor(() -> !dialog.isShowing());
            assertEquals(activity.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
            assertNull(((ListView) activity.findViewById(R.id.listView)).getAdapter());
        } finally {
            Files.write(docs, saved);
        }
    }

    @Test
    public void fireDayListsTheDailyReports() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireDayActivity.class)
                .putExtra("title", "森林火险日报");
        FireDayActivity activity = start(FireDayActivity.class, intent);
        ListView list = filled((ListView) activity.findViewById(R.id.listView), 2);
        assertEquals("二级    2025-03-14 07:00:00.0", row(list, 1, R.id.titleView));
        assertEquals("今天森林火险气象等级为二级，不易燃烧。\n野外用火仍需小心。", row(list, 1, R.id.contentView));
    }

    @Test
    public void fireWeekOpensADocument() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireWeekActivity.class)
                .putExtra("title", "森林火险周报");
        FireWeekActivity activity = start(FireWeekActivity.class, intent);
        ListView list = filled((ListView) activity.findViewById(R.id.listView), 2);
        assertPdf(tap(list, 1), "forest-week-10.pdf", "森林火险气象等级预报（3月8日-3月14日）");
    }

    @Test
    public void testActivityButtonsOpenTheFourScreens() {
        TestActivity activity = start(TestActivity.class);
        ViewGroup buttons = (ViewGroup) activity.findViewById(android.R.id.content);
        // android.R.id.content wraps the layout the activity set, so its first child holds the
        // buttons.
        buttons = (ViewGroup) buttons.getChildAt(0);
        Class<?>[] screens = { ForecastActivity.class, AgricCategotyActivity.class,
                CommentActivity.class, FireActivity.class };
        // Buttons are expected in the same order as the screens array, and each click's intent is
        // taken off the queue before the next click.
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }
}
