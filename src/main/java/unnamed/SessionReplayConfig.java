/*
 * Mutable replay options with defaults: texts and images are masked, touches are captured, the
 * throttle is 1000 ms and colors are ARGB_8888. sampleRate and screenshotScale stay null until
 * they are set.
 */
package unnamed;

/**
 * Session replay options; the capture throttle is in ms and the compression quality is the JPEG
 * quality.
 */
public final class SessionReplayConfig {
    public boolean maskAllTexts = true;
    public boolean maskAllImages = true;
    public long throttleDelayMs = 1000;
    public Double sampleRate;
    public boolean captureTouches = true;
    public boolean verifyScreenshotMaskAlignment;
    /**
     * Stays 0 unless it is set.
     */
    public int screenshotCompressionQuality;
    public Float screenshotScale;
    public ScreenshotColorMode screenshotColorMode = ScreenshotColorMode.ARGB_8888;
}
