package unnamed;

/**
 * Extra start arguments of a work; none are used.
 */
public final class WorkExtras {
}
