/*
 * Checks the per-hour air screen against a region sample whose entry time is rewritten to 13:20
 * for this test. The finally block writes the original text back, so later tests read the
 * untouched file. The header, AQI and level come from the newest hour, and the line chart holds 24
 * labels from oldest to newest. Once the entry animation has finished, a tap on a point replaces
 * the AQI and level with that hour's values. Native graphics mode makes the chart measure and lay
 * out with real graphics, so its entry areas have positions to tap.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.db.chart.view.LineChartView;
import com.db.chart.view.animation.Animation;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerHourActivityTest {

    /**
     * 24 hours newest first (08:00 back to 09:00 the day before), entered at 13:20: the chart
     * runs oldest to newest, the newest hour shows first, a tapped point shows its own hour.
     */
    @Test
    public void showsTheDayAndATappedHour() throws Exception {
        Path region = TestServer.data().resolve("region/320100.json");
        String sample = new String(Files.readAllBytes(region), StandardCharsets.UTF_8);
        // The replace matches the sample's exact entry-time text. If the sample changes, nothing
        // is replaced, the file stays as it was, and the 13:20 assertion fails.
        Files.write(region, sample.replace("\"c_entertime\":\"2025-03-15 08:20:00.0\"",
                "\"c_entertime\":\"2025-03-15 13:20:00.0\"").getBytes(StandardCharsets.UTF_8));
        try {
            PerHourActivity activity = Robolectric.buildActivity(PerHourActivity.class,
                    PerHourActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
            final TextView top = (TextView) activity.findViewById(R.id.text_updatetime_top);
            TextView aqi = (TextView) activity.findViewById(R.id.text_aqi);
            TextView degree = (TextView) activity.findViewById(R.id.text_degree);
            // The update line stays empty until the reply is shown, so a non-empty text means the
            // data has loaded.
            TestServer.waitFor(() -> top.length() > 0);
            assertEquals("2025-03-15 13:20 更新", top.getText().toString());
            assertEquals("AQI:62", aqi.getText().toString());
            assertEquals("良", degree.getText().toString());

            LineChartView chart = (LineChartView) activity.findViewById(R.id.linechart);
            // Label 0 is the oldest hour, 09 of the day before, and label 23 is the newest, 08.
            // The order is the reverse of the reply's newest-first list.
            assertEquals("09", chart.getData().get(0).getLabel(0));
            assertEquals("08", chart.getData().get(0).getLabel(23));
            // The chart takes no taps while its entry animation plays (real time, posted steps).
            Animation anim = ReflectionHelpers.getField(chart, "mAnim");
            // Up to 100 rounds of 30 ms, about three seconds. Each sleep lets real time pass, and
            // idleFor then runs the animation steps posted in that span. The loop ends as soon as
            // isPlaying turns false.
            for (int i = 0; i < 100 && anim.isPlaying(); i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            }
            // Entry area 7 of the first set is the eighth point from the oldest. With 09 at index
            // 0, index 7 is hour 16, which the later label check confirms.
            Rect point = chart.getEntriesArea(0).get(7);
            // A down and, 50 ms later, an up at the same spot form a tap. Idling the looper
            // afterwards runs whatever the chart posts in response.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.exactCenterX(), point.exactCenterY(), 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, point.exactCenterX(), point.exactCenterY(), 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("16", chart.getData().get(0).getLabel(7));
            assertEquals("AQI:39", aqi.getText().toString());
            assertEquals("优", degree.getText().toString());
        } finally {
            // Runs even when an assertion fails, so the shared sample file never keeps the 13:20
            // entry time.
            Files.write(region, sample.getBytes(StandardCharsets.UTF_8));
        }
    }
}
