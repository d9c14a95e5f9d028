/*
 * Starts the screens that are reached only through their own intents, each against the test
 * server's data prepared once for the class, and checks what they show once the server has
 * replied. Each test builds its activity with start, which runs the full setup lifecycle. It then
 * polls with TestServer.waitFor until the asynchronous reply has reached the views, and only then
 * asserts. The tests cover the trend tabs, the warning list and the PDF intent its rows start, the
 * PDF download into the cache directory, the important-weather error toast, and the content detail
 * text, title and icon.
 */
package com.privifen.nanjingair.views.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.joanzapata.pdfview.PDFView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.utils.FileUtils;
import com.privifen.nanjingair.view.FiveDaysView;
import com.privifen.nanjingair.views.activities.products.ImportantWeatherPDFActivity;
import com.privifen.nanjingair.views.activities.products.TrendForcastActivity;
import com.privifen.nanjingair.views.activities.products.WeatherWaringActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The screens no button opens, each started by its own intent, on the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class OwnIntentScreensTest {
    /**
     * Directory of the server's data files; tests read expected bytes and JSON from it, so the
     * assertions match exactly what the server sent.
     */
    private static Path data;
    /**
     * Base URL of the server, taken from the nanjingair.host system property; expected PDF links
     * are built on it.
     */
    private static String host;

    /**
     * Static and run once before any test, so every test in the class shares the same data
     * directory and host.
     */
    @BeforeClass
    public static void startServer() {
        data = TestServer.data();
        host = System.getProperty("nanjingair.host");
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Assumes the id names a TextView under parent: another view type throws ClassCastException,
     * and an id that is absent gives a NullPointerException on getText.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page count the PDF view's stand-in shows ("第 1 / n 页"); 0 while no document is loaded. */
    private static int pages(View pdf) throws Exception {
        // Reads the private pageCount field by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException and the test fails.
        Field count = PDFView.class.getDeclaredField("pageCount");
        count.setAccessible(true);
        return count.getInt(pdf);
    }

    @Test
    public void trendTabsShowTheFiveDays() {
        TrendForcastActivity a = start(TrendForcastActivity.class, TrendForcastActivity.getCallingIntent(app()));
        assertEquals("趋势预测", text(a.getWindow().getDecorView(), R.id.text_title_navi));
        SmartTabLayout tabs = (SmartTabLayout) a.findViewById(R.id.viewpagertab);
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        // Tabs and pages are matched by index, so tab i must select page i; the wait below allows
        // getPage(i) to be null until that fragment exists.
        final FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        String[] names = {"一周趋势预报", "旬预报", "月预报"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) tabs.getTabAt(i)).getText().toString());
            tabs.getTabAt(i).performClick();
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop variable i.
            final int page = i;
            // The && chain is ordered: first the fragment must exist, then its view must be
            // inflated, and only then is the FiveDaysView asked whether it has data, so no step
            // dereferences null.
            TestServer.waitFor(() -> adapter.getPage(page) != null && adapter.getPage(page).getView() != null
                    && !((FiveDaysView) adapter.getPage(page).getView()).isEmpty());
            View days = adapter.getPage(page).getView();
            assertEquals(page, pager.getCurrentItem());
            // Today in the header, the other four days as rows, and the five text lines.
            assertEquals("6~15", text(days, R.id.tempV));
            // Five days minus the one shown in the header leaves four rows, on every one of the
            // three tabs.
            assertEquals(4, ((ViewGroup) days.findViewById(R.id.fiveLayout)).getChildCount());
            String lines = text(days, R.id.contentView);
            assertTrue(lines, lines.contains("3月16日") && lines.contains("3月20日"));
        }
    }

    @Test
    public void warningListShowsTheWarningsAndOpensTheirPdf() {
        WeatherWaringActivity a = start(WeatherWaringActivity.class, WeatherWaringActivity.getCallingIntent(app()));
        final ListView list = (ListView) a.findViewById(R.id.listview);
        // Three rows exist once the warning reply has been bound to the list; only the first is
        // inspected below.
        TestServer.waitFor(() -> list.getChildCount() == 3);
        View row = list.getChildAt(0);
        assertEquals("历史预警", text(row, R.id.text_warning_info));
        assertEquals("2025-03-15 07:30:00", text(row, R.id.text_warning_time));
        ImageView icon = (ImageView) row.findViewById(R.id.img_warning_class);
        // getCreatedFromResId shows that the icon was made from drawable d008 for this row's
        // warning class.
        assertEquals(R.drawable.d008, shadowOf(icon.getDrawable()).getCreatedFromResId());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFReaderActivity.class.getName(), next.getComponent().getClassName());
        // The row's PDF link is absolute, built from the host plus the document path, and travels
        // in the data extra.
        assertEquals(host + "/docs/warning-3.pdf", next.getStringExtra("data"));
    }

    @Test
    public void pdfReaderDownloadsAndShowsThePages() throws Exception {
        String url = host + "/docs/important-2.pdf";
        PDFReaderActivity a = start(PDFReaderActivity.class, PDFReaderActivity.getCallingIntent(app(), url));
        final View pdf = a.findViewById(R.id.pdfview);
        TestServer.waitFor(() -> pages(pdf) == 2);
        // The reader saves the download as nanjingtrending.pdf in the external cache directory,
        // and the byte-for-byte comparison shows the file matches the server's document.
        File cached = new File(FileUtils.getExternalCacheDir(a), "nanjingtrending.pdf");
        assertArrayEquals(Files.readAllBytes(data.resolve("www/docs/important-2.pdf")), Files.readAllBytes(cached.toPath()));
    }

    @Test
    public void importantWeatherAsksForTheReportAndShowsNoDocument() throws Exception {
        ImportantWeatherPDFActivity a = start(ImportantWeatherPDFActivity.class,
                ImportantWeatherPDFActivity.getCallingIntent(app()));
        assertEquals("重要天气", text(a.getWindow().getDecorView(), R.id.text_title_navi));
        // The server answers {"result":[...]}; the repository strips the outer brackets of an
        // array reply, so the parse fails and the screen toasts the error. No document is loaded.
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Only the BEGIN_OBJECT fragment of the Gson message is checked, so the rest of its
        // wording may differ; a page count of 0 confirms that no document was loaded.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BEGIN_OBJECT"));
        assertEquals(0, pages(a.findViewById(R.id.pdfview)));
    }

    @Test
    public void contentDetailShowsTheTextIconAndShortTitle() throws Exception {
        // Picks the first docs.json entry whose VC_FORCONTENT contains <br/>, so the line-break
        // replacement below is really exercised; if no entry does, content stays null and the test
        // fails with a NullPointerException.
        String content = null;
        for (JsonElement e : new JsonParser().parse(new String(Files.readAllBytes(data.resolve("docs.json")),
                StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonElement c = e.getAsJsonObject().get("VC_FORCONTENT");
            if (content == null && c != null && c.getAsString().contains("<br/>")) content = c.getAsString();
        }
        Intent intent = new Intent(app(), ContentDetailActivity.class)
                .putExtra("content", content).putExtra("title", "01").putExtra("isDayReport", false);
        ContentDetailActivity a = start(ContentDetailActivity.class, intent);
        assertEquals(content.replace("<br/>", "\n"), text(a.getWindow().getDecorView(), R.id.textview));
        // The title is characters 6 to 22 of the content, 17 characters in all, followed by "...";
        // content shorter than 23 characters would make substring throw.
        assertEquals(content.substring(6, 23) + "...", text(a.getWindow().getDecorView(), R.id.text_title_navi));
        ImageView icon = (ImageView) a.findViewById(R.id.imageicon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // With title 01 and isDayReport false, the icon is visible and made from d01.
        assertEquals(R.drawable.d01, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // putExtra changes the same intent object, so the second activity gets the identical
        // content and title, with only isDayReport turned to true; that hides the icon.
        ContentDetailActivity day = start(ContentDetailActivity.class, intent.putExtra("isDayReport", true));
        assertEquals(View.GONE, day.findViewById(R.id.imageicon).getVisibility());
    }
}
