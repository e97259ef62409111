/*
 * Java-callable helper in continuation-passing form; completion must be a ResumeWrapper, or the
 * cast throws ClassCastException.
 */
package unnamed

import kotlin.coroutines.Continuation

object Awaiters {
    /** Re-entry of a resumed ResumeWrapper: clears its resumed mark and yields the value it was resumed with. */
    @JvmStatic
    fun await(a: Any?, b: Any?, completion: Continuation<Any?>): Any? {
        val wrapper = completion as ResumeWrapper
        // Clearing the sign bit turns, e.g., a label of Int.MIN_VALUE + 1 into 1.
        wrapper.label = wrapper.label and Int.MAX_VALUE
        val result = wrapper.result
        // A failed Result throws its exception here.
        if (result is Result<*>) result.getOrThrow()
        return result
    }
}
