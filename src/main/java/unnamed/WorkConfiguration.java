/*
 * Supplies the coroutine dispatcher for workers, set to Dispatchers.Default for every instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Where workers run.
 */
public final class WorkConfiguration {
    public final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
}
