/*
 * Serialized as-is by its generated adapter, not built through MetrixAnalytics' message map.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonClass
import ir.dorravo.utils.common.IdGenerator
import ir.dorravo.utils.common.Time

/**
 * Sets (or, with a null identity, clears) the user's custom id. Moshi finds IdentifyJsonAdapter
 * through the annotation.
 */
@JsonClass(generateAdapter = true)
class Identify(@JvmField val identity: String? = null) {
    var event: String = "identify"
    /**
     * id and time are fixed when the object is built, not when its parcel goes out.
     */
    var id: String = IdGenerator.generateId()
    var signature: String? = null
    var time: Time = Time.now()
    var type: String = "identify"
}
