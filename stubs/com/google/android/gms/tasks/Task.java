// Stand-in for Google Play services' Task: completed once by the stand-in service that made it;
// each OnCompleteListener hears onComplete(task) later on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean complete;
    private Exception exception;
    private final List<OnCompleteListener<T>> waiting = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * The activity is ignored; Play services drops the listener when that activity stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        if (complete) tell(listener);
        else waiting.add(listener);
        return this;
    }

    /** The stand-in's own: completes the task, failed with the exception when not null. */
    public void complete(Exception exception) {
        this.exception = exception;
        complete = true;
        for (OnCompleteListener<T> listener : waiting) tell(listener);
        waiting.clear();
    }

    private void tell(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
