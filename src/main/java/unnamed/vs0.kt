package unnamed

import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter

/** Writes the payload [b] as JSON, with the serializer of the API client [a], into a request stream. */
class vs0(kind: Int, val a: Any?, val b: Any?, c: Any?) : (OutputStream) -> Unit {
    override fun invoke(out: OutputStream) {
        val writer = BufferedWriter(OutputStreamWriter(out, Charsets.UTF_8), 8192)
        (a as vy1).a.serializer.gson.toJson(b, writer)
        writer.flush()
    }
}
