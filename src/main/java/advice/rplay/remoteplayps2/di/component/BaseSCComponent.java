package advice.rplay.remoteplayps2.di.component;

import advice.rplay.remoteplayps2.MainApplication;
import advice.rplay.remoteplayps2.di.module.BaseSCModule;
import advice.rplay.remoteplayps2.di.module.MainApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * BaseSCComponent
 * this component will do injecting for module used in every sub module
 */
@Singleton
@Component(modules = {
        MainApplicationModule.class,
        BaseSCModule.class
})
public interface BaseSCComponent {
    // Dependent components see only this binding; Singleton scope makes it one instance per
    // component.
    MainApplication application();
}
