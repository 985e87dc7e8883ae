/*
 * Forwards Facebook login callbacks to the default EventBus as EventFacebookController events. One
 * shared instance can be passed wherever a FacebookCallback<LoginResult> is expected.
 */
package advice.rplay.remoteplayps2.eventmanager;

import advice.rplay.remoteplayps2.event.EventFacebookController;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import org.greenrobot.eventbus.EventBus;

public final class FacebookEventManager implements FacebookCallback<LoginResult> {
    private FacebookEventManager() {
    }

    /**
     * Returns the same instance every time, created when the Holder class is first loaded.
     */
    public static FacebookEventManager getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        EventBus.getDefault().post(new EventFacebookController.SuccessEvent(loginResult));
    }

    @Override
    public void onCancel() {
        EventBus.getDefault().post(new EventFacebookController.CancelEvent());
    }

    @Override
    public void onError(FacebookException error) {
        // The exception travels inside the event so subscribers can read its details.
        EventBus.getDefault().post(new EventFacebookController.ErrorEvent(error));

    }

    private static class Holder {
        private static final FacebookEventManager INSTANCE = new FacebookEventManager();
    }
}
