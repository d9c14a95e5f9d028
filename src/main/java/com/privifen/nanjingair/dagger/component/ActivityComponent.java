package com.privifen.nanjingair.dagger.component;

import com.privifen.nanjingair.dagger.PerActivity;
import com.privifen.nanjingair.dagger.module.ActivityModule;

import dagger.Component;

/**
 * A base component upon which fragment components may depend.
 * Activity-level components should extend this component.
 *
 * Subtypes of ActivityComponent should be decorated with annotation:
 * {@link PerActivity}
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,modules = {ActivityModule.class})
public interface ActivityComponent {
}
