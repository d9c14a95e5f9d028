/*
 * Builds the three-day forecast screen from the intent made by its own getCallingIntent and runs
 * it through setup. It then checks that the id extra arrives unchanged, that the navigation title
 * reads 三天预报, and that each of the activity's view fields holds the very view that findViewById
 * returns.
 */
package com.privifen.nanjingair.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.privifen.nanjingair.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 三天预报: opened by its calling intent, with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class OtherCityInfoDetailActivityTest {

    @Test
    public void callingIntentOpensTheScreenWithItsViewsBound() {
        // setup() drives the activity through create, start and resume, so onCreate has inflated
        // the layout and bound the fields before any assertion runs.
        OtherCityInfoDetailActivity activity = Robolectric.buildActivity(OtherCityInfoDetailActivity.class,
                OtherCityInfoDetailActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "101190101"))
                .setup().get();
        assertEquals("101190101", activity.getIntent().getStringExtra("id"));
        assertEquals("三天预报", ((TextView) activity.findViewById(R.id.text_title_navi)).getText().toString());
        // assertSame, not assertEquals: each field must be the exact view object in the layout, so
        // a field bound to the wrong id, or left null, fails here.
        assertSame(activity.findViewById(R.id.text_city_name), activity.textCityName);
        assertSame(activity.findViewById(R.id.text_jd), activity.textJd);
        assertSame(activity.findViewById(R.id.text_wd), activity.textWd);
        assertSame(activity.findViewById(R.id.listview), activity.listview);
    }
}
