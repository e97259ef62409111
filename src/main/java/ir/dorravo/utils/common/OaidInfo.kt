package ir.dorravo.utils.common

/**
 * A data class containing [oaid] and a flag indicating whether this device limits the usage of [oaid].
 *
 * If [oaid] is not available, both fields default to `null` and [notAvailable] would return `true`.
 */
data class OaidInfo(val oaid: String? = null, val isLimitedOaidTracking: Boolean? = null) {

    /**
     * Returns `true` when [oaid] is null or blank.
     */
    fun notAvailable(): Boolean = oaid.isNullOrBlank()
}
