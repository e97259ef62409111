package unnamed;

/**
 * The bitmap color mode of session replay screenshots.
 */
public enum q22 {
    ARGB_8888,
    RGB_565;
}
