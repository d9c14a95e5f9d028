/*
 * Splash screen: shows the launch layout with translucent status and navigation bars for one
 * second, then opens MainActivity and closes itself.
 */
package com.privifen.nanjingair.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import com.privifen.nanjingair.R;

public class LauncherActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_activity_launch);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        startMainAfterDelay();
    }

    private void startMainAfterDelay() {
        // Total time and tick interval are both 1000 ms, so onTick has nothing to do and only
        // onFinish matters.
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            @Override public void onTick(long millisUntilFinished) {
            }
            @Override public void onFinish() {
                startActivity(MainActivity.getCallingIntent(LauncherActivity.this));
                // Finishing drops the splash from the back stack, so Back from the main screen
                // does not return here.
                LauncherActivity.this.finish();
            }
        };
        timer.start();
    }
}
