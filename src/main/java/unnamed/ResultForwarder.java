/*
 * Turns one callback outcome into at most one ResponseListener.onResult call. invoke wraps its
 * argument in Result, asks exceptionOrNull_impl for a throwable, then branches on the variant
 * fixed at construction. A non-null throwable yields a three-element error list. It is filled from
 * a DetailedError or PairedError when that arm checks for the type, otherwise from the throwable's
 * simple class name, toString text, cause and Android stack trace. With no throwable, the arm
 * passes EnumEntriesFactory.create either the unboxed value, cast to that variant's expected type,
 * or null, and forwards what create returns. Both fields are final and invoke writes no state.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import unnamed.ResultCompat.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a Kotlin {@link Result} to a {@link ResponseListener}: a failure becomes a
 * three-element error list, a success is wrapped according to {@link #variant}.
 */
public final class ResultForwarder implements Function1 {
    /**
     * Target of the single onResult call each invoke makes, in either the failure or the success
     * branch. A null listener is only noticed when that call throws NullPointerException.
     */
    public final ResponseListener consumer;
    /**
     * Chooses the switch arm in invoke. Values 0 to 28 have their own arms, and any other int,
     * negatives included, falls to the default arm. The default arm behaves like 26 and 28: it
     * checks for PairedError on failure and discards the value on success.
     */
    public final int variant;

    /**
     * Stores both arguments without checks, so an out-of-range variant is accepted here and only
     * takes effect as the default arm when invoke runs.
     */
    public ResultForwarder(ResponseListener responseListener, int variant) {
        this.variant = variant;
        this.consumer = responseListener;
    }

    /**
     * Implements the raw Function1 interface, so the argument arrives as a plain Object. Every arm
     * ends by returning Unit.INSTANCE, the value a Kotlin caller of a Unit-returning function
     * expects.
     */
    @Override
    public final Object invoke(Object object) {
        // Read once into a local so every arm reports to the same listener reference.
        ResponseListener responseListener = this.consumer;
        // Boxed before branching. Each arm calls unbox_impl on this wrapper to get the raw object
        // it hands to exceptionOrNull_impl and isFailure_impl.
        Result result = new Result(object);
        // All arms share one shape: a non-null throwable produces an error list, and otherwise
        // create receives the cast value or null. The arms differ only in which error type they
        // inspect (DetailedError for 0 to 22, none for 23 to 25, PairedError for 26 onward) and
        // which cast they apply.
        switch (this.variant) {
            // Variant 0 expects a ValueWrapperN. A non-null success value of another type makes
            // the cast throw ClassCastException out of invoke, and the listener is then not
            // called.
            case 0: {
                // Only a non-null return from exceptionOrNull_impl sends control to the error
                // branch. The wrapped value itself is not inspected for this decision.
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    // A DetailedError provides its own code, message and details for the three
                    // slots, so the listener receives the same three-slot shape as the generic
                    // path.
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        // Generic fallback, with slot 0 the simple class name, slot 1 toString,
                        // and slot 2 the cause and trace. For new IllegalStateException("boom")
                        // with no cause, slots 0 and 1 are "IllegalStateException" and
                        // "java.lang.IllegalStateException: boom". Slot 2 is built from "Cause: ",
                        // a null cause, ", Stacktrace: " and the trace text.
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        // getCause() may be null and is passed to Strings.concat as is.
                        // Log.getStackTraceString prints the throwable together with its cause
                        // chain, but yields an empty string when an UnknownHostException appears
                        // anywhere in that chain.
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    // Errors and successes both arrive through onResult, and no separate flag
                    // tells the listener which branch produced the argument.
                    responseListener.onResult(errorList);
                } else {
                    // Unboxed again rather than reused from above. The isFailure_impl test still
                    // decides between the value and null, so a failure marker is replaced by null
                    // and never reaches the cast.
                    Object value = result.unbox_impl();
                    // A null success value passes the cast unchanged, so create gets the same null
                    // argument the value-discarding variants send. The cast also fixes the static
                    // type of the argument passed to create.
                    responseListener.onResult(EnumEntriesFactory.create((ValueWrapperN) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 1 reports completion only: on success the value is dropped and its type
            // never checked, so no ClassCastException can arise in this arm.
            case 1: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    // Sends create(null) whatever the unboxed value was, including a non-null one.
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 2 matches variant 1: DetailedError check on failure, value discarded on
            // success.
            case 2: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 3 expects a String. A success value of any other non-null type throws
            // ClassCastException from the cast below, before onResult runs.
            case 3: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    // Null and failure-marker values both arrive at create as a null String.
                    responseListener.onResult(EnumEntriesFactory.create((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 4 matches variant 1: the success value is ignored.
            case 4: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 5 matches variant 3, casting a successful value to String.
            case 5: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((String) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 6 casts to DataValue, as do variants 8, 12, 13, 15, 21 and 22. All of these
            // arms check for DetailedError on failure.
            case 6: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    // A value that is not a DataValue throws here rather than being reported as an
                    // error list.
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 7 discards the success value, like variant 1.
            case 7: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 8 matches variant 6 (DataValue cast, DetailedError check).
            case 8: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 9 discards the success value, like variant 1.
            case 9: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 10 casts to StateValue, as do variants 11, 14, 16 and 19. A mismatched type
            // throws ClassCastException out of invoke.
            case 10: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    // Null, or a value isFailure_impl flags, reaches create as a null StateValue.
                    responseListener.onResult(EnumEntriesFactory.create((StateValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 11 matches variant 10 (StateValue cast).
            case 11: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((StateValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 12 matches variant 6 (DataValue cast).
            case 12: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 13 matches variant 6 (DataValue cast).
            case 13: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 14 matches variant 10 (StateValue cast).
            case 14: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((StateValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 15 matches variant 6 (DataValue cast).
            case 15: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 16 matches variant 10 (StateValue cast).
            case 16: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((StateValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 17 discards the success value, like variant 1, and keeps the DetailedError
            // check on failure.
            case 17: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 18 matches variant 17.
            case 18: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 19 matches variant 10 (StateValue cast).
            case 19: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((StateValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 20 is the only arm that casts to ValueWrapperW. Otherwise it behaves like
            // variant 0, with a DetailedError check on failure.
            case 20: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((ValueWrapperW) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 21 matches variant 6 (DataValue cast).
            case 21: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 22 matches variant 6 and is the last arm that checks for DetailedError.
            case 22: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof DetailedError) {
                        DetailedError detailedError = (DetailedError) throwable;
                        errorList = Lists.of(new Object[]{detailedError.code, detailedError.message, detailedError.details});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((DataValue) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variants 23 to 25 check no error subtype, so every failure, DetailedError included,
            // is reported through the generic three-string form. For a DetailedError this means
            // the listener sees its class name and toString text instead of its code, message and
            // details fields.
            case 23: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    // The list is built inline from the same three strings the generic fallback
                    // uses elsewhere: simple class name, toString, and the cause plus stack trace
                    // joined by Strings.concat. Failure output for these variants therefore has
                    // the same shape as any other arm's non-matching throwable.
                    responseListener.onResult(Lists.of(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))}));
                } else {
                    Object value = result.unbox_impl();
                    // Variant 23 expects a raw List. Any non-null non-List value throws
                    // ClassCastException, and element types are not checked by this cast.
                    responseListener.onResult(EnumEntriesFactory.create((List) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 24 casts to ValueWrapperP and, like 23, reports every failure generically.
            case 24: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    responseListener.onResult(Lists.of(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))}));
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((ValueWrapperP) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 25 casts to ValueWrapperQ, with the same generic-only failure handling as
            // 23.
            case 25: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    responseListener.onResult(Lists.of(new String[]{throwable.getClass().getSimpleName(), throwable.toString(), Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))}));
                } else {
                    Object value = result.unbox_impl();
                    responseListener.onResult(EnumEntriesFactory.create((ValueWrapperQ) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variants 26 to 28 and the default arm check for PairedError instead of
            // DetailedError. A DetailedError reaching these arms falls through to the generic
            // three-string form.
            case 26: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    // A PairedError provides only code and message. Slot 2 is left null, unlike
                    // the generic path, which always fills slot 2 with a string.
                    if (throwable instanceof PairedError) {
                        PairedError pairedError = (PairedError) throwable;
                        // The list still has three elements so the listener can read every error
                        // by the same positions. For a PairedError, the caller should expect null
                        // in the third position.
                        errorList = Lists.of(new Object[]{pairedError.code, pairedError.message, null});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    // Success in variant 26 discards the value and sends create(null).
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Variant 27 keeps the PairedError check and is the only arm that casts a success
            // value to ValueWrapperT.
            case 27: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof PairedError) {
                        PairedError pairedError = (PairedError) throwable;
                        errorList = Lists.of(new Object[]{pairedError.code, pairedError.message, null});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    Object value = result.unbox_impl();
                    // A value that is not a ValueWrapperT throws ClassCastException from invoke
                    // instead of reaching the listener.
                    responseListener.onResult(EnumEntriesFactory.create((ValueWrapperT) (!Result.isFailure_impl(value) ? value : null)));
                }
                return Unit.INSTANCE;
            }
            // Variant 28 matches variant 26: PairedError check on failure, value discarded on
            // success.
            case 28: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof PairedError) {
                        PairedError pairedError = (PairedError) throwable;
                        errorList = Lists.of(new Object[]{pairedError.code, pairedError.message, null});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                return Unit.INSTANCE;
            }
            // Handles every variant outside 0 to 28, including negative numbers. Its behaviour is
            // identical to variant 26, so a wrong variant passed to the constructor still produces
            // a listener call rather than an exception.
            default: {
                Throwable throwable = Result.exceptionOrNull_impl(result.unbox_impl());
                if (throwable != null) {
                    List errorList;
                    if (throwable instanceof PairedError) {
                        PairedError pairedError = (PairedError) throwable;
                        errorList = Lists.of(new Object[]{pairedError.code, pairedError.message, null});
                    } else {
                        String[] stringArray = new String[3];
                        stringArray[0] = throwable.getClass().getSimpleName();
                        stringArray[1] = throwable.toString();
                        stringArray[2] = Strings.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable));
                        errorList = Lists.of(stringArray);
                    }
                    responseListener.onResult(errorList);
                } else {
                    responseListener.onResult(EnumEntriesFactory.create(null));
                }
                // Reached on both branches, so every arm that completes returns Unit.INSTANCE and
                // invoke never returns null.
                return Unit.INSTANCE;
            }
        }
    }
}
