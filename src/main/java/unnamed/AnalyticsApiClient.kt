/*
 * Each client owns one OkHttpClient. jsonRequest builds a request whose JSON body a callback
 * streams, and execute runs it synchronously on the calling thread.
 */
package unnamed

import com.posthog.PostHogConfig
import com.posthog.internal.PostHogApiError
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/** The analytics API client: builds JSON requests against the config's host and runs them. */
class AnalyticsApiClient(@JvmField val config: PostHogConfig) {
    /**
     * A new client per instance, so instances share no connection pool.
     */
    private val client = OkHttpClient()

    /** The host without a trailing slash. */
    fun host(): String = config.host.removeSuffix("/")

    /** A request whose JSON body is written by [body] into the request stream. */
    fun jsonRequest(url: String, method: String, body: (OutputStream) -> Unit): Request =
        Request.Builder().url(url).method(method, object : RequestBody() {
            // No content length is declared, so OkHttp sends the body chunked.
            override fun contentType() = "application/json; charset=utf-8".toMediaType()

            // The body is produced when the request is sent, not when it is built.
            override fun writeTo(sink: BufferedSink) = body(sink.outputStream())
        }).build()

    /** Runs [request]; a response that is not 2xx throws [PostHogApiError]. */
    fun execute(request: Request, b: Boolean) {
        // use closes the response whether or not the status check throws.
        client.newCall(request).execute().use {
            // isSuccessful means a code from 200 to 299, e.g. a 404 throws carrying 404 and the
            // status message.
            if (!it.isSuccessful) throw PostHogApiError(it.code, it.message, null, null)
        }
    }
}
