/*
 * Keeps the running Application in a static field set in onCreate. It builds the Dagger
 * ApplicationComponent from ApplicationModule for other code to inject from, and offers a toast
 * that can be requested from any thread. getInstance returns null until onCreate has run.
 */
package com.privifen.nanjingair.views.activities;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.privifen.nanjingair.dagger.component.ApplicationComponent;
import com.privifen.nanjingair.dagger.component.DaggerApplicationComponent;
import com.privifen.nanjingair.dagger.module.ApplicationModule;

public class AndroidApplication extends Application {
    private static AndroidApplication instance;
    private ApplicationComponent applicationComponent;
    /**
     * Created in onCreate, so showToastMessage can't be used before onCreate has run.
     */
    private Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public static AndroidApplication getInstance() {
        return instance;
    }

    public ApplicationComponent getApplicationComponent() {
        return this.applicationComponent;
    }

    /**
     * Callers are on background threads too, so the toast is posted to the main looper.
     */
    public void showToastMessage(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The application context is used, so the toast doesn't depend on any activity
                // staying alive.
                Toast.makeText(AndroidApplication.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
