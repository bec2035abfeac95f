/*
 * Dagger module that makes the application instance given to its constructor injectable as
 * PropertyConsultantApp, the type that ApiModule's providers take as a parameter.
 */
package com.jalrarix.propertyconsultant.di.module;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private PropertyConsultantApp application;

    public AppModule(PropertyConsultantApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public PropertyConsultantApp provideApplication() {
        return application;
    }
}
