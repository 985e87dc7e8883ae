/*
 * Holds a MainApplication passed in at construction; it declares no provider methods, so it
 * supplies no bindings itself.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.MainApplication;

import dagger.Module;

@Module
public class BaseSCModule {
    MainApplication application;

    public BaseSCModule(MainApplication application) {
        this.application = application;
    }
}
