// Stand-in for Google Play services' Tasks: completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }
}
