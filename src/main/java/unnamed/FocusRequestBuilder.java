/*
 * Mutable fields that mirror FocusRequest's parameters, all zero, null or false until set.
 */
package unnamed;

public final class FocusRequestBuilder {
    public int focusGain;
    public PlaybackAttributes attributes;
    public boolean pauseWhenDucked;
    public boolean acceptsDelayedFocus;
}
