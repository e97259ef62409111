/*
 * Writes the payload as UTF-8 JSON into the given stream through an 8192-character buffer, using
 * the client's Gson instance.
 */
package unnamed

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter

/** Writes the payload as JSON, with the serializer of the API client, into a request stream. */
class JsonBodyWriter(kind: Int, val api: Any?, val payload: Any?, url: Any?) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        val writer = BufferedWriter(OutputStreamWriter(out, Charsets.UTF_8), 8192)
        (api as AnalyticsApiClient).config.serializer.gson.toJson(payload, writer)
        // Flushing pushes the buffered text into the stream; the writer is not closed, so the
        // caller still owns the stream and must close it.
        writer.flush()
    }
}
