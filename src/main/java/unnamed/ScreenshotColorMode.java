/*
 * SessionReplayConfig starts at ARGB_8888; RGB_565 uses two bytes per pixel instead of four.
 */
package unnamed;

/**
 * The bitmap color mode of session replay screenshots.
 */
public enum ScreenshotColorMode {
    ARGB_8888,
    RGB_565;
}
