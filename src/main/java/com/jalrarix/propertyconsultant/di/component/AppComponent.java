/*
 * Singleton-scoped root graph built from AppModule and ApiModule. It hands out activity and
 * repository subcomponents that draw on its bindings.
 */
package com.jalrarix.propertyconsultant.di.component;

import com.jalrarix.propertyconsultant.di.module.ApiModule;
import com.jalrarix.propertyconsultant.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface AppComponent {
    ActivityComponent plusAct();

    ReposComponent plusRepos();
}
