// Stand-in for the in-app billing helper's IabBroadcastReceiver: tells its listener of each broadcast
// it receives (the app registers it for "com.android.vending.billing.PURCHASES_UPDATED").
package advice.rplay.remoteplayps2.google_in_app_pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    public interface IabBroadcastListener {
        void receivedBroadcast();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) listener.receivedBroadcast();
    }
}
