// Stand-in for Play services' TaskCompletionSource: completes once with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public boolean complete;
    public T result;
    public Exception exception;

    /**
     * Allows repeat calls, whereas Play services throws once complete.
     */
    public void setResult(T result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
