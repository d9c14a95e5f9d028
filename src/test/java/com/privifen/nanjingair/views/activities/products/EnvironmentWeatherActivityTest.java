/*
 * Drives the air-quality screen against the test server. Once both the AQI and the weather
 * description are filled in, it checks every field. It then clicks the hourly row, the
 * environment-week row and the share button, and reads the intent each one starts. A second test
 * leaves the screen before its replies arrive and expects no errors from them.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.sybevio.data.net.ConstantUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentWeatherActivityTest {

    private static String text(EnvironmentWeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** AQI 62 (良), PM2.5, level, publishing line and the pollution index; rows and share. */
    @Test
    public void showsTheAirAndOpensItsRows() {
        // Called to prepare the server's data before the activity is built; the path it returns is
        // not needed here.
        TestServer.data();
        final EnvironmentWeatherActivity activity = Robolectric.buildActivity(EnvironmentWeatherActivity.class,
                EnvironmentWeatherActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Two separate replies fill the screen, so the wait needs both the AQI and the weather
        // description before any field is compared.
        TestServer.waitFor(() -> text(activity, R.id.text_aqi).length() > 0 && text(activity, R.id.text_weather_desc).length() > 0);
        assertEquals("62", text(activity, R.id.text_aqi));
        assertEquals("43", text(activity, R.id.text_pm25));
        assertEquals("二级", text(activity, R.id.text_health_level));
        assertEquals("南京市环境检测中心2025-03-15 08:00发布", text(activity, R.id.tv));
        // The progress bar's level text is read from its currentContent field by reflection; for
        // AQI 62 it is 良.
        assertEquals("良", ReflectionHelpers.getField(activity.findViewById(R.id.progressBar), "currentContent"));
        assertEquals("空气污染气象条件", text(activity, R.id.text_weather_desc));
        assertEquals("二级", text(activity, R.id.text_weather_level));
        assertEquals("气象条件较有利于空气污染物的稀释、扩散和清除。", text(activity, R.id.text_weather_content));

        activity.findViewById(R.id.view_perhour).performClick();
        assertEquals(PerHourActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Runs pending main-looper work before the next click, so each click is handled only after
        // the previous one has been processed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.view_env_week).performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeatherPdfActivity.class.getName(), week.getComponent().getClassName());
        // The weekly report opens as a WeatherPdfActivity, with the ConstantUrl.ENV_WEEK url and
        // the title 环境周报 passed as extras.
        assertEquals(ConstantUrl.ENV_WEEK, week.getStringExtra("url"));
        assertEquals("环境周报", week.getStringExtra("title"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navi_right).performClick();
        // The share button starts a chooser, which is recognised by its ACTION_CHOOSER action
        // alone.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Left before the air and the index came: neither reaches the unbound views. */
    @Test
    public void theRepliesAfterLeavingAreDropped() throws Exception {
        TestServer.data();
        // errorsAfterLeaving returns the errors collected after the screen was left; its text must
        // be [], meaning none were collected.
        assertEquals("[]", ProductScreensTest.errorsAfterLeaving(EnvironmentWeatherActivity.class,
                EnvironmentWeatherActivity.getCallingIntent(RuntimeEnvironment.getApplication())).toString());
    }
}
