/*
 * Holds the Activity passed to its constructor and offers it, under the PerActivity scope, to any
 * component that installs this module.
 */
package com.privifen.nanjingair.dagger.module;

import android.app.Activity;

import com.privifen.nanjingair.dagger.PerActivity;

import dagger.Provides;

/**
 * Activity 作用域. It binds no Context: ApplicationComponent already supplies one.
 */
@dagger.Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
