/*
 * Drives the life-index screen on the sample data that TestServer.data() lays out. One test waits
 * for the six rows to load, reads one row, and checks that the share icon starts a chooser. The
 * other uses ProductScreensTest.errorsAfterLeaving to check that a reply arriving after the screen
 * is destroyed raises no RxJava error. Each test calls TestServer.data() first, so the sample
 * files exist before the activity sends its request.
 */
package com.privifen.nanjingair.views.activities.products;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeIndexActivityTest {

    /** Six indexes, each with its name, level and advice; the share icon opens a chooser. */
    @Test
    public void listsTheIndexesAndShares() {
        TestServer.data();
        LifeIndexActivity activity = Robolectric.buildActivity(LifeIndexActivity.class,
                LifeIndexActivity.getCallingIntent(RuntimeEnvironment.getApplication())).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        // The list gets its adapter only once the reply is handled, so a non-null adapter marks
        // the load as done; reading the count earlier would see no adapter.
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getCount());
        // Position 2 is the third index. A null convertView makes getView build a fresh row, whose
        // three texts are then read.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("紫外线指数", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("弱", ((TextView) row.findViewById(R.id.text_level)).getText().toString());
        assertEquals("紫外线强度较弱，外出可涂擦SPF在12-15之间的防晒护肤品。",
                ((TextView) row.findViewById(R.id.text_suggest)).getText().toString());

        // Robolectric records started intents instead of launching them, so the next started
        // activity is the chooser itself.
        activity.findViewById(R.id.navi_right).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Left before the indexes came: they no longer reach the unbound list. */
    @Test
    public void theReplyAfterLeavingIsDropped() throws Exception {
        TestServer.data();
        // An empty list prints as "[]". Comparing the strings puts any caught Throwable into the
        // failure message.
        assertEquals("[]", ProductScreensTest.errorsAfterLeaving(LifeIndexActivity.class,
                LifeIndexActivity.getCallingIntent(RuntimeEnvironment.getApplication())).toString());
    }
}
