/*
 * Builds the app-wide dependency graph once, when Android creates the Application, and keeps it so
 * other components can be built on top of it through getMainComponent.
 */
package advice.rplay.remoteplayps2;

import advice.rplay.remoteplayps2.di.component.BaseSCComponent;
import advice.rplay.remoteplayps2.di.component.DaggerBaseSCComponent;
import advice.rplay.remoteplayps2.di.module.BaseSCModule;
import advice.rplay.remoteplayps2.di.module.MainApplicationModule;

import android.app.Application;

/**
 * MainApplication will create an object graph for dependency injection library
 */
public class MainApplication extends Application {

    private BaseSCComponent baseSCComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        initialInjector();
    }

    /**
     * Both modules receive this Application; build() throws IllegalStateException if
     * MainApplicationModule is absent, and getMainComponent returns null until this has run.
     */
    private void initialInjector() {
        baseSCComponent = DaggerBaseSCComponent
                .builder()
                .mainApplicationModule(new MainApplicationModule(this))
                .baseSCModule(new BaseSCModule(this))
                .build();
    }

    public BaseSCComponent getMainComponent() {
        return baseSCComponent;
    }
}
