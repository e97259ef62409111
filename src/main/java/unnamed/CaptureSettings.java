/*
 * Plain mutable holder; capture starts off and the limit starts at zero.
 */
package unnamed;

/**
 * Whether capture is on, and its limit.
 */
public final class CaptureSettings {
    public boolean enabled;
    public int limit;
}
