/*
 * Holds the MainApplication passed in and binds it under @Singleton, so the component reuses one
 * instance; providesApplication just returns the stored field.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.MainApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MainApplicationModule {
    MainApplication application;

    public MainApplicationModule(MainApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MainApplication providesApplication() {
        return application;
    }
}
