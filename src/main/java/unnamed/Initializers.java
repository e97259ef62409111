/*
 * Both constants return only Unit, so each lazy that uses them yields Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The initializers of LazyConstants' two lazies; nothing in the project reads what they build. */
public enum Initializers implements Function0<Object> {
    FIRST,
    SECOND;

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
