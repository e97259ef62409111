package ir.dorravo.utils.common

import ir.dorravo.internal.log.Mlog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Objects

/**
 *    Enqueue the call and then:
 *
 *      - If the response is successful, call the `onResponse` with the response body.
 *      If response's body is null, `onNoContentResponse` is called instead, if given.
 *      - If the response is not successful, call `onFailure` with a `NetworkFailureResponseException` exception
 *      with the request and the response code.
 *      - If the call raised some other error except network errors
 *      (like an [java.io.IOException] while parsing data),
 *      call the `onFailure` callback with the said error so you're aware of it.
 */
fun <T : Any> Call<T>.callBy(onResponse: (T) -> Unit,
                             onNoContentResponse: (() -> Unit)? = null,
                             onFailure: (Throwable) -> Unit) =
        this@callBy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // A successful response with a null body and no onNoContentResponse invokes no
                    // callback at all.
                    response.body()?.let { onResponse(it) }
                        ?: onNoContentResponse?.invoke()
                } else {
                    // Non-2xx responses are reported as a NetworkFailureResponseException carrying
                    // the request text and the status code.
                    onFailure(NetworkFailureResponseException(Objects.requireNonNull(call.request().toString()), response.code()))
                }
            }

            // Transport or parsing errors from Retrofit are passed through to onFailure unchanged.
            override fun onFailure(call: Call<T>, thr: Throwable) {
                onFailure(thr)
            }
        })

/**
 * Shared no-op defaults, so callers of justCall can omit the success handler.
 */
private val onResponseStub: (Any) -> Unit = {}
private val onFailureStub: (Throwable) -> Unit = {}

/**
 * This is meant when you don't care about the result of
 * a call but still want to log it's errors.
 */
fun <T : Any> Call<T>.justCall(errorLogTags: Array<out String>,
                               onResponse: ((T) -> Unit) = onResponseStub) =
        this@justCall.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                when {
                    response.isSuccessful -> {
                        // A successful response with a null body is dropped silently here.
                        response.body()?.let { onResponse(it) }
                    }
                    else -> {
                        // Only failures are logged; a successful response produces no log entry.
                        Mlog.error.withTag(*errorLogTags).withError(NetworkFailureResponseException(Objects.requireNonNull(call.request().toString()), response.code())).log()
                    }
                }
            }

            override fun onFailure(call: Call<T>, thr: Throwable) {
                Mlog.error.withTag(*errorLogTags).withError(thr).log()
            }
        })
