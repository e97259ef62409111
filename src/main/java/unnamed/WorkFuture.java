/*
 * Wraps one SettableFuture made with the object, which can be completed once while others wait on
 * it.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The result of a worker's run: whether the work needs rescheduling.
 */
public final class WorkFuture {
    public final SettableFuture<Object> delegate = SettableFuture.create();
}
