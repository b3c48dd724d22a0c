// Stand-in for Google Play services' Task: holds its result once it is set.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private boolean complete;
    private TResult result;

    synchronized boolean complete(TResult value) {
        if (complete) {
            return false;
        }
        result = value;
        complete = true;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized TResult getResult() {
        return result;
    }
}
