/*
 * Initializes the Facebook SDK with the given Context, then builds one FacebookHelper and serves
 * that instance from providesFacebookHelper.
 */
package advice.rplay.remoteplayps2.di.module;

import advice.rplay.remoteplayps2.di.scope.PerSection;
import advice.rplay.remoteplayps2.helper.FacebookHelper;

import android.content.Context;

import com.facebook.FacebookSdk;

import dagger.Module;
import dagger.Provides;

@Module
public class FacebookModule {
    private FacebookHelper facebookHelper;

    public FacebookModule(Context context) {
        // This runs before the helper is constructed, so FacebookHelper's constructor runs after
        // sdkInitialize has been called.
        initialFacebook(context);
        facebookHelper = new FacebookHelper(context);
    }

    private void initialFacebook(Context context) {
        FacebookSdk.sdkInitialize(context);
    }

    @Provides @PerSection public FacebookHelper providesFacebookHelper() {
        return facebookHelper;
    }
}
