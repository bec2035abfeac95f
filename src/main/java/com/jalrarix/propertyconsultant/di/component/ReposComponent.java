/*
 * Subcomponent that gives a Repos its RetrofitImpl from the application graph.
 */
package com.jalrarix.propertyconsultant.di.component;

import com.jalrarix.propertyconsultant.repository.Repos;

import dagger.Subcomponent;

@Subcomponent
public interface ReposComponent {
    void inject(Repos repos);
}
