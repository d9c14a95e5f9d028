/*
 * Opens the city picker with no extras and checks its alphabetical list and letter bar. A tap is
 * built by hand on the SideBar at the height of the letter N. The test then polls until the list
 * has scrolled so that 南京 is the first visible row.
 */
package com.privifen.nanjingair.views.activities;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.TestServer;
import com.privifen.nanjingair.views.viewcomponent.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 添加城市: all cities sorted by letter, and the letter bar jumping to a letter's first city. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityMainActivityTest {

    @Test
    public void sideBarJumpsToTheFirstCityOfTheLetter() {
        SearchCityMainActivity activity = Robolectric.buildActivity(SearchCityMainActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.listview);
        SideBar bar = (SideBar) activity.findViewById(R.id.sidebar);
        assertEquals("北京", name(list, 0));
        // "N" is the 14th of the bar's 26 letters.
        float y = bar.getHeight() * 13.5f / 26;
        // Down and up share the same downTime t, as one gesture needs, and the up event comes 20
        // ms after the down.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, y, 0));
        // Position 11 is where the first N city sits in the sorted list; the scroll is waited for
        // rather than assumed to be immediate.
        TestServer.waitFor(() -> list.getFirstVisiblePosition() == 11);
        assertEquals("南京", name(list, 0));
    }

    /**
     * child indexes the rows currently on screen, not adapter positions, so 0 is whichever row is
     * at the top after scrolling.
     */
    private static String name(ListView list, int child) {
        return ((TextView) list.getChildAt(child).findViewById(R.id.text_city_name)).getText().toString();
    }
}
