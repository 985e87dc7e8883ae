package advice.rplay.remoteplayps2.presenter.base;

import org.greenrobot.eventbus.EventBus;

/**
 * BasePresenterWithEventbus registers the presenter to EventBus when it is created
 * and unregisters it on destroy
 */
public abstract class BasePresenterWithEventbus<T> {

    /**
     * Registration happens before subclass fields are set, so a subclass must tolerate events
     * during its own construction.
     */
    public BasePresenterWithEventbus() {
        EventBus.getDefault().register(this);
    }

    /**
     * This must be called, or the bus keeps the presenter and keeps delivering to it.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public abstract void setPanel(T panel);
}
