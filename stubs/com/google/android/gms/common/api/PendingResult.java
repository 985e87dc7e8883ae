// Stand-in for Google Play services' PendingResult: hands its result to the callback set on it
// after a delay, on the main thread (as the service answers once it has connected).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R> {
    private final R result;
    private final long delayMillis;

    /** The stand-in's own: a result to deliver delayMillis after setResultCallback. */
    public PendingResult(R result, long delayMillis) {
        this.result = result;
        this.delayMillis = delayMillis;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Each call delivers again; Play services allows only one.
        new Handler(Looper.getMainLooper()).postDelayed(() -> callback.onResult(result), delayMillis);
    }
}
