/*
 * A static, unsynchronized field shared process-wide through the class.
 */
package unnamed;

/**
 * Holds the one player cache, null until a cache is made.
 */
public final class PlayerCacheHolder {

    public static PlayerCache cache;
}
