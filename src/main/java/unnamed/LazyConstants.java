/*
 * Holds two lazy values made from Initializers.FIRST and SECOND. Mode NONE adds no locking, so
 * first access must not race across threads.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyConstants {
    public static final Lazy firstLazy;
    public static final Lazy secondLazy;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        firstLazy = LazyKt.lazy(lazyMode, Initializers.FIRST);
        secondLazy = LazyKt.lazy(lazyMode, Initializers.SECOND);
    }
}
