/*
 * Dagger subcomponent that fills the injected fields of five activities. Each activity passes
 * itself to inject, and the values come from the parent application graph's single shared
 * instances.
 */
package com.jalrarix.propertyconsultant.di.component;

import com.jalrarix.propertyconsultant.ui.activity.ArchitectureActivity;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.my.SettingActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;

import dagger.Subcomponent;

@Subcomponent
public interface ActivityComponent {
    void inject(ArchitectureActivity architectureActivity);

    void inject(SplashActivity splashActivity);

    void inject(SignInActivity signInActivity);

    void inject(IndexActivity indexActivity);

    void inject(SettingActivity settingActivity);
}
