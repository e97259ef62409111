package ir.dorravo.utils.common.rx

import ir.dorravo.internal.log.Mlog

/**
 * Asserts that since this relay is only using the [onNext] callback,
 * if something goes wrong, it's logged using the default Mlog's logging mechanism.
 */
internal inline fun <T : Any> Relay<T>.justDo(vararg errorLogTags: String, noinline onNext: ((T) -> Unit)? = null): Unit =
        subscribe(onError = { e ->
            Mlog.error.withTag(*errorLogTags).withError(e).log()
        }, onNext = onNext ?: {})
