// Stand-in for the Google Play services pending result: the result is already known when this is
// made, so the callback is handed it at once, on the calling thread.
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
