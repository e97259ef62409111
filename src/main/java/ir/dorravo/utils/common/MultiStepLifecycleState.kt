package ir.dorravo.utils.common

internal class MultiStepLifecycleState(steps: List<String>) {

    private val states = steps.associate { it to LifecycleState() }
    private val mergedLifecycleState = LifecycleState()

    fun complete(step: String) {
        states[step]?.complete()
        // With an empty step list this is true on the first call, whatever step is named.
        if (states.all { it.value.isCompleted }) {
            mergedLifecycleState.complete()
        }
    }

    /**
     * If this is called with `null` for `step`,
     * it will wait for all individual steps to complete.
     *
     * If this is called with a specific non-null  value for `step`,
     * it will wait for that step exclusively.
     */
    fun wait(step: String? = null, block: () -> Unit) {
        // A step name not in the list behaves like null, waiting for all steps.
        step?.let { states[it] }?.wait(block) ?: mergedLifecycleState.wait(block)
    }
}
