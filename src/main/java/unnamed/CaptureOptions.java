/*
 * Holds the capture settings typed as Object, starting as a default CaptureSettings.
 */
package unnamed;

/**
 * The capture options of the analytics config.
 */
public final class CaptureOptions {
    public Object settings = new CaptureSettings();
}
