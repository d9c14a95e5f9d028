/*
 * Starts the sunrise screen on the sample data and checks the two times it shows once the reply
 * has arrived. The sunrise text stays empty until then, so waiting on its length makes the reads
 * come after the load. The sunset text is filled by the same reply, so it needs no wait of its
 * own.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SunRiseSunDownActivityTest {

    @Test
    public void showsSunriseAndSunset() {
        TestServer.data();
        SunRiseSunDownActivity activity = Robolectric.buildActivity(SunRiseSunDownActivity.class,
                SunRiseSunDownActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        final TextView sunrise = (TextView) activity.findViewById(R.id.text_sunrise);
        TestServer.waitFor(() -> sunrise.length() > 0);
        // Both times are compared as the screen shows them, as hours and minutes.
        assertEquals("06:16", sunrise.getText().toString());
        assertEquals("18:10", ((TextView) activity.findViewById(R.id.text_sundown)).getText().toString());
    }
}
