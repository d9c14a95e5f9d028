/*
 * Runs the whole app inside Robolectric against the local weather server and dumps the home
 * screen. The start method first brings the server up through TestServer.data, so the host
 * property exists before any activity reads it. It then builds LauncherActivity, idles the main
 * looper so the launcher's delayed hand-off fires, and builds MainActivity from the intent that
 * hand-off started. TestServer.waitFor polls five home texts until all are filled. The window is
 * then laid out by hand, its texts are printed through print, and a bitmap of it is written to
 * disk.
 */
package com.privifen.nanjingair;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privifen.nanjingair.views.activities.LauncherActivity;
import com.privifen.nanjingair.views.activities.MainActivity;
import com.privifen.nanjingair.views.fragments.IndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start: the server stand-in on the sample data, then the app from LauncherActivity.
 * Prints what the home tab shows and saves the window as target/home.png. Not a test (surefire's
 * default includes skip it): mvn -B -o test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        TestServer.data();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // One second of main-looper time lets the launcher post the start of its next screen;
        // without it getNextStartedActivity has nothing to return.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.waitFor(() -> !text(main, R.id.text_temp).isEmpty() && !text(main, R.id.text_sunrise).isEmpty()
                && !text(main, R.id.text_last24_update).isEmpty() && !text(main, R.id.text_future24_update).isEmpty()
                && !text(main, R.id.text_sevenday_update).isEmpty());
        // A further second of looper time lets work queued by the last answers run before the
        // screen is captured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        View decor = main.getWindow().getDecorView();
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int height = main.getResources().getDisplayMetrics().heightPixels;
        // No real window pass sizes the views here, so the decor is measured and laid out at the
        // display's exact pixel size before anything is drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        System.out.println("== 首页 ==");
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexFragment) {
                print(fragment.getView());
            }
        }
        // R.id.first is an item of the bottom bar, so printing its parent adds the tab labels
        // after the home tab's texts.
        print((View) main.findViewById(R.id.first).getParent());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // The quality value of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/home.png ==");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The texts the views show, in order; a group of plain views on one line. */
    private static void print(View view) {
        // A leaf prints on its own line only when it is a TextView with non-empty text; any other
        // leaf prints nothing.
        if (!(view instanceof ViewGroup)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            }
            return;
        }
        ViewGroup group = (ViewGroup) view;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                print(child);
            } else if (child instanceof TextView && ((TextView) child).getText().length() > 0) {
                // Plain text children of one group are joined with two spaces, so texts A and B
                // give "A  B". Nested groups print as they are met, so their lines come before
                // this group's joined line.
                line.append(line.length() > 0 ? "  " : "").append(((TextView) child).getText());
            }
        }
        if (line.length() > 0) {
            System.out.println(line);
        }
    }
}
