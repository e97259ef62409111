/*
 * Holds one untyped Function1 checker, fixed at construction and read back through its getter.
 */
package ir.dorravo.utils.common.rx;

import kotlin.jvm.functions.Function1;

public final class Filter<T> {
    private final Function1 checker;

    public Filter(Function1 function1) {
        this.checker = function1;
    }

    public final Function1 getChecker() {
        return this.checker;
    }
}
