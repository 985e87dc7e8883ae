/*
 * Declares the per-section graph whose two inject methods fill a SoundCloudActivity or
 * SoundCloudFragment with the presenter built from the listed modules, on top of the
 * BaseSCComponent it depends on. Its builder requires that parent component and every listed
 * module except GenrePickerModule.
 */
package advice.rplay.remoteplayps2.di.component;

import advice.rplay.remoteplayps2.di.module.AdModule;
import advice.rplay.remoteplayps2.di.module.DownloaderModule;
import advice.rplay.remoteplayps2.di.module.FacebookModule;
import advice.rplay.remoteplayps2.di.module.FirebaseModule;
import advice.rplay.remoteplayps2.di.module.GenrePickerModule;
import advice.rplay.remoteplayps2.di.module.InAppPurchaseModule;
import advice.rplay.remoteplayps2.di.module.MediaPlayerModule;
import advice.rplay.remoteplayps2.di.module.PlayBarModule;
import advice.rplay.remoteplayps2.di.module.RESTModule;
import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.view.activity.SoundCloudActivity;
import advice.rplay.remoteplayps2.view.fragment.SoundCloudFragment;

import dagger.Component;

/**
 * SoundCloudViewComponent depends on BaseSCComponent and injects the SoundCloud activity
 * and fragment with the helpers provided by its modules
 */
@PerSection
@Component(
        dependencies = {
                BaseSCComponent.class
        },
        modules = {
                MediaPlayerModule.class,
                RESTModule.class,
                PlayBarModule.class,
                FirebaseModule.class,
                InAppPurchaseModule.class,
                AdModule.class,
                FacebookModule.class,
                GenrePickerModule.class,
                DownloaderModule.class
        }
)
public interface SoundCloudViewComponent {
    // Call once for each new activity instance after building the component; within one component,
    // the injected presenter is the same object every time.
    void inject(SoundCloudActivity activity);
    void inject(SoundCloudFragment fragment);
}
