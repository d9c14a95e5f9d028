/*
 * Opens the document-list screen with the warning URL and title the product list passes to it. One
 * test checks the three listed warnings and the PdfActivity intent that a row tap starts. Another
 * checks that a 404 reply leaves the list empty while the screen stays open and titled. The third
 * checks that a reply arriving after the screen is gone raises no RxJava error. server() runs once
 * so the sample data is ready before any screen starts.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.act.PdfActivity;
import com.sybevio.data.net.ConstantUrl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WeatherPdfActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.data();
    }

    /**
     * Every test goes through getCallingIntent, so the URL and title arrive the way the app passes
     * them.
     */
    private static WeatherPdfActivity start(String url, String title) {
        return Robolectric.buildActivity(WeatherPdfActivity.class, WeatherPdfActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), url, title)).setup().get();
    }

    /** 气象预警 as WeatherProductAdapter opens it: three warnings; a tap opens the PDF. */
    @Test
    public void listsDocumentsAndOpensOne() {
        WeatherPdfActivity activity = start(ConstantUrl.REQUEST_WARNING_URL, "气象预警");
        // The title comes from the intent and is already set before any reply.
        assertEquals("气象预警", ((TextView) activity.findViewById(R.id.text_title_navi)).getText().toString());
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        TestServer.waitFor(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Row 1 is the second of the three warnings.
        View row = adapter.getView(1, null, list);
        assertEquals("南京市气象台发布大雾黄色预警信号", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals("2025-03-14 05:40:00", ((TextView) row.findViewById(R.id.text_time)).getText().toString());

        // Robolectric records the started intent, which carries the document URL under pdfUrl and
        // the row's title under title.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        // The second row's document is warning-2.pdf under ConstantUrl.HOST.
        assertEquals(ConstantUrl.HOST + "/docs/warning-2.pdf", started.getStringExtra("pdfUrl"));
        assertEquals("南京市气象台发布大雾黄色预警信号", started.getStringExtra("title"));
    }

    /** The server answers 404: the screen stays, titled, with no rows. */
    @Test
    public void failedRequestLeavesAnEmptyList() throws Exception {
        // The servlet path has no sample data behind it, so the request fails with a 404.
        WeatherPdfActivity activity = start(ConstantUrl.HOST + "/statellite/NoSuchDocListServlet?classtype=008", "气象预警");
        // A failed load leaves nothing to wait on, so the test gives it a fixed 20 rounds of 25
        // ms, advancing the looper by the same time each round.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // No adapter is ever set, so the list shows no rows.
        assertNull(((ListView) activity.findViewById(R.id.listview)).getAdapter());
        assertFalse(activity.isFinishing());
        assertEquals("气象预警", ((TextView) activity.findViewById(R.id.text_title_navi)).getText().toString());
    }

    /** Left before the documents came: they no longer reach the unbound list. */
    @Test
    public void theReplyAfterLeavingIsDropped() throws Exception {
        assertEquals("[]", ProductScreensTest.errorsAfterLeaving(WeatherPdfActivity.class, WeatherPdfActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), ConstantUrl.REQUEST_WARNING_URL, "气象预警")).toString());
    }
}
