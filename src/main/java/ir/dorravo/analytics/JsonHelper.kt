/*
 * Builds the SDK's shared Moshi on first use of moshi.value, and two WebView bridges on top of it.
 * parseAttributes reads page JSON into a map, and sendUserId calls a page function with a
 * JSON-quoted argument.
 */
package ir.dorravo.analytics

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.internal.LinkedHashMapJsonAdapter
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.`Parcel$Adapter`
import ir.dorravo.utils.common.Time
import java.util.concurrent.TimeUnit

object JsonHelper {
    /**
     * The SDK's one Moshi: LinkedHashMaps, parcels and times (as epoch milliseconds).
     */
    @JvmField
    val moshi: Lazy<Moshi> = lazy {
        Moshi.Builder()
            .add(LinkedHashMapJsonAdapter.getFactory())
            .add(JsonAdapter.Factory { type, _, moshi ->
                if (Parcel::class.java.isAssignableFrom(Types.getRawType(type))) `Parcel$Adapter`(moshi) else null
            })
            .add(Time::class.java, object : JsonAdapter<Time>() {
                override fun fromJson(reader: JsonReader) = Time(reader.nextLong(), TimeUnit.MILLISECONDS)

                override fun toJson(writer: JsonWriter, value: Time?) {
                    // nullSafe handles JSON null on both sides, so this method never gets a null
                    // Time.
                    writer.value(value!!.toMillis())
                }
            }.nullSafe())
            .build()
    }

    /**
     * Parses a JSON object from the page; null or JSON `null` gives null.
     */
    @JvmStatic
    fun parseAttributes(attributes: String?): Map<String, Any?>? {
        if (attributes == null) return null
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        // Text that is malformed or not a JSON object makes fromJson throw rather than return
        // null.
        return moshi.value.adapter<Map<String, Any?>>(type).fromJson(attributes)
    }

    /**
     * Calls the page's function with the user id as a JSON string, on the main thread.
     */
    @JvmStatic
    fun sendUserId(functionName: String, userId: String, webView: WebView?) {
        if (webView == null) return
        // The String adapter quotes and escapes the id, e.g. function onId and id abc give the
        // script onId("abc").
        val script = functionName + "(" + moshi.value.adapter(String::class.java).toJson(userId) + ")"
        // WebView must be called on its UI thread, so the call is always posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post { webView.evaluateJavascript(script, null) }
    }
}
