/*
 * Empty type that carries no options and holds no state.
 */
package unnamed;

public final class ChannelOptions {
}
