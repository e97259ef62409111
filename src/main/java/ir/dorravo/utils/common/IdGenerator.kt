/*
 * Random UUID strings, 36 characters each, used as message, parcel and user ids.
 */
package ir.dorravo.utils.common

import java.util.UUID

object IdGenerator {
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()
}
