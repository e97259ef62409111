package unnamed;

public final class wr {
}
