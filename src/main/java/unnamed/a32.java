package unnamed;

/**
 * Session replay options: a and b mask all texts and images, d is the capture throttle in ms, e the
 * sample rate, f captures touches, g verifies the mask alignment, h is the JPEG quality, i the
 * screenshot scale and j the bitmap color mode.
 */
public final class a32 {
    public boolean a = true;
    public boolean b = true;
    public long d = 1000;
    public Double e;
    public boolean f = true;
    public boolean g;
    public int h;
    public Float i;
    public q22 j = q22.ARGB_8888;
}
