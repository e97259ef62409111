/*
 * An immutable record; copyOf keeps the app id and endpoint and swaps in a new token.
 */
package unnamed;

/**
 * A push subscription: the app id, its endpoint and its token.
 */
public record PushSubscription(String appId, String endpoint, String token) {

    public static PushSubscription copyOf(PushSubscription s, String token) {
        return new PushSubscription(s.appId(), s.endpoint(), token);
    }
}
