/*
 * Turns the outcome of a call, delivered as a boxed Result, into one ResponseListener.onResult
 * call per invoke. The constructor fixes caseId, and invoke switches on it to choose how a failure
 * is flattened into a three-element list and whether a success carries the boxed payload or null.
 * Failures split by type: ErrorWithDetails gives code and message with a null third slot,
 * DetailedError gives code, message and details, and any other Throwable gives its simple class
 * name, toString text and a cause-plus-stack-trace string. Returning Unit lets Kotlin code use the
 * instance as a one-argument lambda.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import unnamed.ResultCompat.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a {@link Result} to the listener: a failure becomes a three-item error list,
 * a success becomes the wrapped payload (or null for the variants without one).
 */
public final class ResultErrorReporter implements Function1 {
    /**
     * Selects the switch branch in invoke; 0 to 28 have their own cases and every other int,
     * negative ones included, falls to default, which reports like case 16 (DetailedError check,
     * payload passed on success).
     */
    public final int caseId;
    /**
     * Receives the single onResult call made on each invoke, whether the outcome is an error list
     * or a success wrapper.
     */
    public final ResponseListener callback;

    /**
     * The listener comes before the id here; the id alone decides how later results are reported,
     * so each call site must pass the id whose branch matches the payload it expects.
     */
    public ResultErrorReporter(ResponseListener responseListener, int caseId) {
        this.caseId = caseId;
        this.callback = responseListener;
    }

    /**
     * Takes the raw result object, reads its failure through the static Result helpers and reports
     * it; the listener call happens before the Unit return, so any exception thrown by onResult
     * propagates out of invoke instead of being turned into an error list.
     */
    @Override
    public final Object invoke(Object input) {
        ResponseListener responseListener = this.callback;
        // value is what unbox_impl returns for a Result built around input; the static helpers
        // below inspect this unboxed object, and in payload cases it is also what gets passed to
        // success.
        Object value = new Result(input).unbox_impl();
        // Every branch has one shape: a non-null Throwable becomes an error list, otherwise a
        // success wrapper is sent. Branches differ only in which error subtype they check and
        // whether the payload or null is wrapped.
        switch (caseId) {
            // Cases 0 to 3 check for ErrorWithDetails and report success with null, dropping
            // whatever payload value held.
            case 0: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    // For an ErrorWithDetails the list is [code, message, null], so the third slot
                    // is always null here. Any other Throwable, for example new
                    // IllegalStateException("x"), gives ["IllegalStateException",
                    // "java.lang.IllegalStateException: x", text joining "Cause: ", the cause, ",
                    // Stacktrace: " and the Android stack trace string].
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    // No payload is forwarded here even if value holds one; the listener only
                    // learns that the call completed.
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 1 matches case 0 branch for branch: an ErrorWithDetails keeps its own code and
            // message, anything else is described by class name, text and stack trace, and success
            // drops the payload.
            case 1: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 2 reports like cases 0 and 1; the error list has three entries in both
            // branches, so a listener may read index 2 without first checking which kind of
            // failure occurred.
            case 2: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 3 likewise maps success to a null-payload wrapper, so callers that need the
            // result value must not use ids 0 to 3.
            case 3: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 4 is the first id in the ErrorWithDetails group that forwards the payload: on
            // success the unboxed value itself is wrapped.
            case 4: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    // Clears value only when isFailure_impl reports a failure; otherwise the
                    // unboxed object is wrapped unchanged, so a String payload "ok" arrives as
                    // success("ok").
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    // Wrapping value rather than null is what separates case 4 from cases 0 to 3.
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Cases 5 to 9 return to the null-success pattern with the ErrorWithDetails check;
            // their failure lists have the same shape as in case 0.
            case 5: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 6: a failure whose type is a subclass of ErrorWithDetails also passes the
            // instanceof test, so it reports its code and message rather than its class name.
            case 6: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 7: the generic list uses getSimpleName, which is an empty string for an
            // anonymous Throwable subclass, so then only the toString and stack-trace entries
            // identify it.
            case 7: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 8: getCause may be null, in which case the third entry still starts with
            // "Cause: " followed by however Strings.concat renders null.
            case 8: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 9 completes the 5 to 9 run; like them it sends success(null) whatever value
            // contained.
            case 9: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 10 is the second ErrorWithDetails id that forwards the unboxed payload on
            // success, matching case 4 exactly.
            case 10: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 11 is the last id using ErrorWithDetails and reports success without a payload.
            case 11: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof ErrorWithDetails ? Lists.of(new Object[]{((ErrorWithDetails) error).code, ((ErrorWithDetails) error).message, null}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Cases 12 to 14 do no type check at all: every Throwable, including an
            // ErrorWithDetails or DetailedError, is described by class name, toString text and
            // cause plus stack trace, so its code and message fields are not read.
            case 12: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    // Log.getStackTraceString prints the cause chain as well, so a nested cause
                    // shows up both after "Cause: " and inside the trace text; Android returns an
                    // empty string when an UnknownHostException is in the chain, so the trace part
                    // can be blank.
                    responseListener.onResult(Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 13 reports exactly as case 12, with a null payload on success.
            case 13: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 14 is the last of the untyped ids and also sends success(null).
            case 14: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // From case 15 through default the typed check is DetailedError, whose list fills all
            // three slots; case 15 itself sends null on success.
            case 15: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    // A DetailedError with code c, message m and details d yields the list [c, m,
                    // d] in that order, whereas ErrorWithDetails leaves the third slot null;
                    // details is passed as an Object, so the listener must accept whatever type it
                    // holds.
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Cases 16 to 19 forward the unboxed payload on success and use the DetailedError
            // mapping on failure.
            case 16: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    // As in case 4, the guard keeps a failure object out of success; a payload of
                    // 42 would be delivered as success(42).
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 17 behaves exactly like case 16.
            case 17: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 18 behaves exactly like case 16.
            case 18: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 19 closes the run of payload-forwarding DetailedError ids that began at 16.
            case 19: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 20 breaks the run: success is reported with null, so its payload is discarded.
            case 20: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Cases 21 and 22 forward the payload again, like case 16.
            case 21: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            case 22: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 23 sends success(null), discarding the payload.
            case 23: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Cases 24 and 25 forward the payload, like case 16.
            case 24: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            case 25: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 26 sends success(null), discarding the payload.
            case 26: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Case 27 forwards the payload, like case 16.
            case 27: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
            // Case 28, the highest explicit id, sends success(null).
            case 28: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    responseListener.onResult(EnumEntriesFactory.success(null));
                    break;
                }
            }
            // Any caseId above 28 or below 0 lands here and reports like case 16: DetailedError
            // mapping, and the payload forwarded, so an unlisted id does not drop a success value.
            default: {
                Throwable error = Result.exceptionOrNull_impl(value);
                if (error != null) {
                    responseListener.onResult(error instanceof DetailedError ? Lists.of(new Object[]{((DetailedError) error).code, ((DetailedError) error).message, ((DetailedError) error).details}) : Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(), Strings.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))}));
                    break;
                } else {
                    if (Result.isFailure_impl(value)) {
                        value = null;
                    }
                    responseListener.onResult(EnumEntriesFactory.success(value));
                    break;
                }
            }
        }
        // Unit.INSTANCE is returned on every path; the onResult call is the only effect of invoke.
        return Unit.INSTANCE;
    }
}
