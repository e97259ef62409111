/*
 * Stateless singleton reached through INSTANCE, which is created when the class loads.
 */
package unnamed;

public final class DroppedEventAdapter {
    public static final DroppedEventAdapter INSTANCE = new DroppedEventAdapter();
}
