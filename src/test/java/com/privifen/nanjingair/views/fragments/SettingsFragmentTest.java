/*
 * One Robolectric test walks the four help rows of the settings tab. For each row it checks that
 * the started PdfActivity gets the host from the nanjingair.host property plus the row's path. It
 * then builds that PdfActivity, checks its title, waits until the TPdfView has pages, and checks
 * that the download sits in the "pdf" disk cache under the hashed URL.
 */
package com.privifen.nanjingair.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.act.PdfActivity;
import com.privifen.nanjingair.act.PdfActivityTest;
import com.privifen.nanjingair.view.BaseActivity;
import com.privifen.nanjingair.view.TPdfView;
import com.privifen.nanjingair.views.activities.MainActivity;
import com.privifen.nanjingair.views.activities.MainActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** 个人设置: each help row opens its PDF in PdfActivity, which downloads and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.data();
    }

    @Test
    public void helpRowsOpenTheirPdfs() {
        MainActivity main = MainActivityTest.startAt(R.id.forth);
        View tab = MainActivityTest.tab(main, SettingsFragment.class);
        // rows, titles and paths are parallel arrays: index i in each describes the same help row.
        int[] rows = {R.id.textView11, R.id.textView12, R.id.textView13, R.id.textView15};
        String[] titles = {"常见问题与建议", "操作手册", "技术支持", "版权声明"};
        String[] paths = {"/help/question/常见问题与建议.pdf", "/statellite/static/help/南京气象APP操作手册.pdf",
                "/help/question/技术支持.pdf", "/statellite/static/help/question/版权声明.pdf"};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
            String url = intent.getStringExtra("pdfUrl");
            // The host comes from the nanjingair.host system property; without it, the expected
            // URL starts with "null".
            assertEquals(System.getProperty("nanjingair.host") + paths[i], url);
            PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) pdf.findViewById(R.id.text_title_navi)).getText().toString());
            final TPdfView view = (TPdfView) pdf.findViewById(R.id.pdfView);
            // Loading is asynchronous, so the test polls until PdfActivityTest.pages reports at
            // least one page.
            TestServer.waitFor(() -> PdfActivityTest.pages(view) > 0);
            // The file named by hashKeyForDisk(url) must exist, which shows the PDF was saved to
            // the cache and not only displayed.
            assertTrue(new File(BaseActivity.getDiskCacheDir(pdf, "pdf"), BaseActivity.hashKeyForDisk(url)).isFile());
        }
    }
}
