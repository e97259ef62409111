/*
 * Immutable attributes holding a content type; DEFAULT uses content type 0.
 */
package unnamed;

public final class PlaybackAttributes {
    public static final PlaybackAttributes DEFAULT = new PlaybackAttributes(0);

    public final int contentType;

    public PlaybackAttributes(int contentType) {
        this.contentType = contentType;
    }
}
