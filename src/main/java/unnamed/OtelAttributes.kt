/*
 * Converts a map into the OpenTelemetry attribute list, tagging each value by its runtime type and
 * recursing into collections and maps.
 */
package unnamed

/** Attribute maps in the OpenTelemetry form: a list of key and typed value. */
object OtelAttributes {
    @JvmStatic
    fun toAttributeList(map: Map<*, *>): List<Map<String, Any?>> = map.map { (key, value) -> mapOf("key" to key, "value" to any(value)) }

    /**
     * Int and Long become intValue, and other numbers, Short included, become doubleValue: 3 gives
     * intValue 3 and 2.5 gives doubleValue 2.5. A null value falls to else and becomes the text
     * "null".
     */
    private fun any(value: Any?): Map<String, Any?> = when (value) {
        is String -> mapOf("stringValue" to value)
        is Boolean -> mapOf("boolValue" to value)
        is Int, is Long -> mapOf("intValue" to value)
        is Number -> mapOf("doubleValue" to value)
        is Collection<*> -> mapOf("arrayValue" to mapOf("values" to value.map(::any)))
        is Map<*, *> -> mapOf("kvlistValue" to mapOf("values" to toAttributeList(value)))
        else -> mapOf("stringValue" to value.toString())
    }
}
