/*
 * Opens PdfActivity on the local server with a URL and a title in the intent, then checks its
 * failure toast, its shortened title and its share chooser. open builds the URL from the
 * nanjingair.host property, which the class-wide hook makes sure is set first. pages reads the
 * page count by reflection from the PDFView held inside a TPdfView, so a test can tell whether a
 * document loaded.
 */
package com.privifen.nanjingair.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.joanzapata.pdfview.PDFView;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.view.TPdfView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;

/** PdfActivity: a failed download, a long title, and the share button. */
@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.data();
    }

    /** The page count the PDF view's stand-in shows ("第 1 / n 页"); 0 before a document loads. */
    public static int pages(TPdfView view) {
        try {
            // The field is declared on PDFView, so it is looked up there and read from the
            // TPdfView's first child.
            Field count = PDFView.class.getDeclaredField("pageCount");
            count.setAccessible(true);
            return count.getInt(view.getChildAt(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static PdfActivity open(String path, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class)
                .putExtra("pdfUrl", System.getProperty("nanjingair.host") + path)
                .putExtra("title", title);
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
    }

    @Test
    public void missingPdfShowsLoadFailedUnderTheShortenedTitle() {
        PdfActivity activity = open("/help/question/没有这份文件.pdf", "2025年3月南京市气候影响评价");
        // A 16-character title becomes its first six and last six characters joined by three dots.
        assertEquals("2025年3...气候影响评价", ((TextView) activity.findViewById(R.id.text_title_navi)).getText().toString());
        // A file the server does not have makes the download fail, and the screen reports this
        // with a toast.
        TestServer.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // No document was loaded, so the count is still 0.
        assertEquals(0, pages((TPdfView) activity.findViewById(R.id.pdfView)));
    }

    @Test
    public void shareSendsTitleAndUrl() throws Exception {
        PdfActivity activity = open("/help/question/技术支持.pdf", "技术支持");
        // navi_right is the share button in the title bar.
        activity.findViewById(R.id.navi_right).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("技术支持", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the title, a space, then the URL with the file name percent-encoded
        // in UTF-8, although the pdfUrl extra held the raw name.
        assertEquals("技术支持 " + System.getProperty("nanjingair.host") + "/help/question/"
                + URLEncoder.encode("技术支持", "UTF-8") + ".pdf", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
