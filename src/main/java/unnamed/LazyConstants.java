package unnamed;

import kotlin.Lazy;

/**
 * Both values are built once, when this class initializes, and share one lazy mode.
 */
public abstract class LazyConstants {
    public static final Lazy firstLazy;
    public static final Lazy secondLazy;

    static {
        Initializers first = Initializers.FIRST;
        LazyMode lazyMode = LazyMode.NONE;
        firstLazy = LazyFactory.create(lazyMode, first);
        secondLazy = LazyFactory.create(lazyMode, Initializers.SECOND);
    }
}
