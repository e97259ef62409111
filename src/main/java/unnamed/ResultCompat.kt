/*
 * Wraps a boxed Result so that Java code can unwrap its value or read its error.
 */
package unnamed

/** Lets Java read a boxed kotlin.Result, whose own accessors Java cannot name. */
object ResultCompat {

    /**
     * Holds the value untyped; unbox_impl casts it to kotlin.Result and throws ClassCastException
     * for anything else.
     */
    class Result(private val boxed: Any?) {

        /** The success value, or the boxed Result itself when it holds a failure. */
        fun unbox_impl(): Any? {
            val result = boxed as kotlin.Result<*>
            // A success gives its value, which may be null, and a failure gives the Result back so
            // the caller can still read its exception.
            return if (result.isFailure) result else result.getOrNull()
        }

        companion object {
            /**
             * A value that is not a Result gives null instead of throwing.
             */
            @JvmStatic
            fun exceptionOrNull_impl(value: Any?): Throwable? = (value as? kotlin.Result<*>)?.exceptionOrNull()

            @JvmStatic
            fun isFailure_impl(value: Any?): Boolean = value is kotlin.Result<*> && value.isFailure
        }
    }
}
