/*
 * Fills in and submits the feedback form. In the first test the post reaches the test server, the
 * success toast appears, all three fields are cleared, and the server's feedback.jsonl holds the
 * sent text and e-mail. The second test submits with fields missing and expects one prompt per
 * click, in the order phone, e-mail, text.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Shared by both tests, so each starts the screen with the same empty second argument and the
     * same title.
     */
    private static FeedbackActivity start() {
        // As WeatherProductAdapter opens 意见反馈.
        return Robolectric.buildActivity(FeedbackActivity.class, FeedbackActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), "", "意见反馈")).setup().get();
    }

    /** The form is posted; the server's 200 and des come back; the form clears. */
    @Test
    public void postsTheFormAndClearsIt() throws Exception {
        Path data = TestServer.data();
        FeedbackActivity activity = start();
        final EditText phone = (EditText) activity.findViewById(R.id.phoneInput);
        phone.setText("13800000000");
        ((EditText) activity.findViewById(R.id.emailInput)).setText("user@example.com");
        ((EditText) activity.findViewById(R.id.contentInput)).setText("雷达图能否更新得快一些");
        activity.findViewById(R.id.summitBtn).performClick();
        // The form is cleared when the server's reply is handled, so an empty phone field is the
        // signal the test waits for before checking the toast and the other fields.
        TestServer.waitFor(() -> phone.length() == 0);
        assertEquals("提交成功，感谢您的宝贵意见！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.emailInput)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.contentInput)).getText().toString());
        // The server appends each submission to feedback.jsonl in the data directory; the file
        // must contain both the feedback text and the e-mail.
        String stored = new String(Files.readAllBytes(data.resolve("feedback.jsonl")), StandardCharsets.UTF_8);
        assertTrue(stored, stored.contains("雷达图能否更新得快一些") && stored.contains("user@example.com"));
    }

    /** Phone, e-mail and text are asked for in turn; nothing is sent. */
    @Test
    public void asksForEachEmptyField() {
        FeedbackActivity activity = start();
        // With every field empty, only the phone prompt appears, so validation stops at the first
        // missing field.
        activity.findViewById(R.id.summitBtn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.phoneInput)).setText("13800000000");
        activity.findViewById(R.id.summitBtn).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.emailInput)).setText("user@example.com");
        activity.findViewById(R.id.summitBtn).performClick();
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        // Exactly three toasts, one per click, shows that no success toast appeared and so nothing
        // was reported as submitted.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
