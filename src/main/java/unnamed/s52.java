package unnamed;

/** Receives a delivery. */
public interface s52 {
    void e(wr delivery);
}
