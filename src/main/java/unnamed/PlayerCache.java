/*
 * The only operation is release; PlayerCacheHolder keeps the single instance.
 */
package unnamed;

/**
 * The player's media cache; released when the engine goes away.
 */
public interface PlayerCache {

    void release();
}
