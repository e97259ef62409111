/*
 * Runs one of many small deferred jobs from a single Runnable. The instance stores three untyped
 * slots and caseId, and run() switches on caseId, casts the slots back to the types that branch
 * expects, then does the work. Callers must put arguments of the matching types in the matching
 * slots, because a mismatch only shows up as a ClassCastException when run() executes. Several
 * branches return results across threads: they post to a Handler, complete a TaskCompletionSource
 * or SettableFuture, count down a latch, or finish a BroadcastReceiver.PendingResult. Branch 26
 * starts work and registers a new TaskRunnable with caseId 21 as the listener for when that work
 * completes.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Handler
import android.os.Parcel
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.FirebaseMessagingService
import com.posthog.surveys.PostHogDisplayChoiceQuestion
import com.posthog.surveys.PostHogDisplayLinkQuestion
import com.posthog.surveys.PostHogDisplayRatingQuestion
import com.posthog.surveys.PostHogDisplaySurvey
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.ndk.NativeScope
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/**
 * One instance captures one deferred call. The meaning of first, second and third depends entirely
 * on caseId. Nullable casts allow second to be null in branches 15 and 18, and third to be null in
 * branches 18 and 26. Branch 11 never reads second, so that slot may hold anything there.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : Runnable {

    /**
     * Builds the event-scheduling form, caseId 2. Event goes into the second slot and eventData
     * into the third. Callback is accepted but not stored in any slot.
     */
    constructor(
        transport: EventScheduler,
        event: TransportTarget,
        callback: ScheduleCallback,
        eventData: TransportEvent,
    ) : this(transport, event, eventData, 2)

    /**
     * Runs on whatever thread the caller chose. Branches that need a specific thread hand work
     * over explicitly, for example by posting to a Handler.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                // Releases the AudioTrack on this thread and then tells the callback through the
                // given handler.
                val audioTrack = first as AudioTrack
                val handler = second as Handler
                val audioDeviceCallback = third as AudioTrackCallback
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posting sits in finally, so the callback is scheduled even if flush or
                    // release throws. It is skipped when the handler's looper thread is no longer
                    // alive, because nothing would ever run the posted task.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(CallbackTask(audioDeviceCallback, 6))
                    }
                    // The counter, guarded by releaseLock, tracks releases sharing one executor.
                    // The release that brings it to 0 shuts the executor down and clears the
                    // field, so later code finds null rather than a stopped executor. For example,
                    // with two releases in flight, only the second to finish shuts the executor
                    // down.
                    synchronized(AudioTrackReleaser.releaseLock) {
                        if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                            val executorService = AudioTrackReleaser.releaseExecutor
                            executorService.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }
            1 -> {
                val request = first as CommandRequest
                val session = second as MediaSessionCore
                val payload = third as CommandPayload
                // The request and payload are wrapped in a SessionTask and passed, together with
                // the session's main handler, to postOrRun.
                HandlerUtils.postOrRun(session.mainHandler, SessionTask(12, request, payload))
            }
            2 -> {
                // Looks up the event's backend by name, lets that backend decorate the event data,
                // and then queues delivery on the work queue.
                val transport = first as EventScheduler
                val event = second as TransportTarget
                val name = event.backendName
                val eventData = third as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val container = transport.backendRegistry.get(name)

                    // An unregistered backend name is only logged, and the event is dropped. No
                    // exception leaves run() on this path.
                    if (container == null) {
                        val errorMsg = "Transport backend '$name' is not registered"
                        logger.warning(errorMsg)
                        IllegalArgumentException(errorMsg)
                    } else {
                        // The cast assumes every registry entry is a TransportBackend. The queued
                        // task receives the decorated result instead of the raw eventData.
                        val transportContext = (container as TransportBackend).decorate(eventData)

                        transport.workQueue.runInQueue(
                            IndexedTask(
                                transport,
                                event,
                                transportContext,
                                1,
                            ),
                        );
                    }
                } catch (ex: java.lang.Exception) {
                    // Exceptions from the lookup, decoration or queuing are only logged with their
                    // message, so scheduling failures never propagate out of run().
                    logger.warning("Error scheduling event " + ex.message);
                }
            }
            3 -> {
                // Delivers the error to one listener, using the window index and period id
                // recorded in the entry.
                val entry = first as ListenerEntry
                val listener = second as SourceEventListener
                val error = third as Exception
                listener.onSourceError(entry.windowIndex, entry.periodId, error)
            }
            4 -> {
                // Delivers the load event to one listener, using the window index and period id
                // recorded in the entry.
                val entry = first as ListenerEntry
                val listener = second as SourceEventListener
                val loadData = third as LoadEventData
                listener.onSourceEvent(entry.windowIndex, entry.periodId, loadData)
            }
            5 -> {
                // The task source is completed with null in finally, so anyone waiting on its task
                // is released even when handling the intent throws. In that case the exception
                // still propagates out of run().
                val service = first as FirebaseMessagingService
                val intent = second as Intent
                val taskCompletionSource = third as TaskCompletionSource<Any?>
                try {
                    service.b(intent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }
            6 -> {
                // Passes a ScreenEventTask for screenName to enqueue on the object read from
                // plugin.analytics. The outcome goes to the TaskCompletionSource: null once
                // enqueue returns, or the exception if anything before that throws.
                val plugin = first as AnalyticsPlugin
                val screenName = second as String
                val taskCompletionSource = third as TaskCompletionSource<Any?>
                try {
                    val client = plugin.analytics.a
                    client.enqueue(ScreenEventTask(client, screenName, 0))
                    taskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            7 -> {
                // Handles a received push message inside a broadcast receiver's asynchronous
                // window. If the app is in the foreground, the message is dispatched in-process.
                // Otherwise it is handed to the background Flutter messaging service.
                val remoteMessage = first as PushMessage
                val context = second as Context
                val pendingResult = third as BroadcastReceiver.PendingResult
                try {
                    // Only messages that carry a notification payload are stored. Data-only
                    // messages skip the store.
                    if (remoteMessage.notification() != null) {
                        PushMessageStore.getInstance().store(remoteMessage)
                    }
                    if (AppState.isInForeground(context)) {
                        // The dispatcher instance is created on first use and reused by every
                        // later message.
                        if (PushDispatcher.instance == null) {
                            PushDispatcher.instance = PushDispatcher()
                        }
                        PushDispatcher.instance!!.dispatch(remoteMessage)
                    } else {
                        // The message travels inside the Intent as marshalled Parcel bytes under
                        // the "notification" extra. The receiving side must therefore unmarshall
                        // it with the same Parcelable layout.
                        val intent = Intent(context, FlutterFirebaseMessagingBackgroundService::class.java)
                        val obtain = Parcel.obtain()
                        remoteMessage.writeToParcel(obtain, 0)
                        intent.putExtra("notification", obtain.marshall())
                        // The Parcel comes from the pool that Parcel.obtain draws on. It is
                        // recycled once marshall has copied its bytes into the Intent.
                        obtain.recycle()
                        val bundle = remoteMessage.data
                        // The original priority is preferred, and the delivered priority is the
                        // fallback. Only the exact string "high" yields true, so null, "normal" or
                        // "HIGH" all pass false.
                        var string = bundle.getString("google.original_priority")
                        if (string == null) {
                            string = bundle.getString("google.priority")
                        }

                        FlutterFirebaseMessagingBackgroundService.d(context, intent, "high" == string)
                    }

                } finally {
                    // finish() runs in finally, so the receiver's asynchronous window ends on
                    // every path, including when storing or dispatching throws.
                    pendingResult.finish()
                }
            }
            8 -> {
                // Refreshes the queue tracker after the period queue changed. It copies the
                // periods, marks the head as playing and the given period as reading, then derives
                // the current period if none is set.
                val listener = first as QueueUpdateListener
                val queue = second as PeriodQueue
                val readingPeriod = third as PeriodId

                val collector = listener.collector
                val periods = queue.periods()
                val tracker = collector.queueTracker
                val player = collector.player
                // An immutable copy is stored, so later changes to the live queue do not show up
                // in the tracker.
                tracker.queue = ImmutableList.copyOf(periods)
                // With an empty queue, playingPeriod and readingPeriod keep their previous values.
                // Only the queue itself is replaced.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as PeriodId
                    tracker.readingPeriod = readingPeriod
                }

                // The current period is derived from the player only when none is set yet. An
                // existing currentPeriod is left as it is, even if the queue changed.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue,
                        tracker.playingPeriod,
                        tracker.period,
                    )
                }
                // Timelines are updated last, after the queue and period fields above have been
                // assigned.
                tracker.updateTimelines(player.currentTimeline())
            }
            9 -> {
                // Tears the session down at most once per shared flag and then signals a thread
                // waiting on the latch.
                val session = first as MediaSessionCore
                val isClosed = second as AtomicBoolean
                val countDownLatch = third as CountDownLatch
                // Any pending callback is removed from the stub first, whether or not this run
                // ends up doing the release.
                val pending = session.pendingCallback
                if (pending != null) {
                    session.stub.removeCallback(pending)
                }
                // compareAndSet lets only one run per AtomicBoolean move the flag from false to
                // true and release the dispatcher and player holder. Later runs sharing the flag
                // skip straight to the latch.
                if (isClosed.compareAndSet(false, true)) {
                    session.dispatcher.release()
                    session.playerHolder.release()
                }
                // countDown is reached whether or not this run did the release, so a thread
                // blocked in await wakes in both cases.
                countDownLatch.countDown()
            }
            10 -> {
                // Routes a relayed key event. If the session owns the requesting controller, it
                // handles the event directly. Otherwise a DispatchTask goes through the session
                // dispatcher, addressed to the request's callback.
                val control = first as KeyEventRelay
                val request = second as ControllerEntry
                val keyEvent = third as KeyEvent

                val session = control.session
                if (session.ownsController(request)) {
                    session.handleKeyEvent(keyEvent, false, false)
                } else {
                    val dispatcher = session.dispatcher
                    val callback = request.callback
                    dispatcher.dispatch(
                        1,
                        DispatchTask(dispatcher, 8),
                        callback,
                        true
                    )
                }

                // The relay's pending event is cleared on both paths, so after this branch the
                // relay no longer holds the handled event.
                control.pendingEvent = null
            }
            11 -> {
                val session = first as MediaSessionCore
                val controller = third as ControllerEntry

                // A released session is left alone. Otherwise the session is prepared first and
                // the controller is attached to its stub afterwards.
                if (!session.isReleased()) {
                    session.prepare()

                    SessionStubs.attach(session.stub, controller)
                }
            }
            12 -> {
                // Same delivery as the load-event branch, but the window index and period id
                // arrive packed in a Pair: first must be an Int and second a PeriodId, or the cast
                // fails.
                val forwarder = first as EventForwarder
                val windowAndPeriod = second as Pair<*, *>
                val loadData = third as LoadEventData

                forwarder.owner.listener.onSourceEvent(windowAndPeriod.first as Int, windowAndPeriod.second as PeriodId, loadData)
            }
            13 -> {
                // Error counterpart of the Pair-based branch: first is the Int window index and
                // second the PeriodId.
                val forwarder = first as EventForwarder
                val windowAndPeriod = second as Pair<*, *>
                val exception = third as Exception

                forwarder.owner.listener.onSourceError(windowAndPeriod.first as Int, windowAndPeriod.second as PeriodId, exception)
            }
            14 -> {
                // Converts a PostHog display survey into nested maps and sends it to Flutter as a
                // showSurvey call tagged with presentationId.
                val surveysWrapper = first as SurveysBridge
                val presentationId = second as String
                val survey = third as PostHogDisplaySurvey
                // If the bridge's active presentation id differs from the one captured in this
                // task, nothing is converted or sent.
                if (surveysWrapper.activePresentationId != presentationId) return

                val surEvent: MutableMap<String, Any?> =
                    mutableMapOf(
                        "id" to survey.id,
                        "name" to survey.name,
                        "initialQuestionIndex" to survey.initialQuestionIndex,
                        "questions" to
                            survey.questions.map { questions ->
                                val questionMap: MutableMap<String, Any?> = mutableMapOf(
                                    "question" to questions.question,
                                    "isOptional" to questions.isOptional,
                                    "id" to questions.id
                                )
                                // These three keys are set for every question type. Enum-backed
                                // content types are sent as their value rather than the enum
                                // object.
                                questionMap["questionDescription"] = questions.questionDescription
                                questionMap["questionDescriptionContentType"] = questions.questionDescriptionContentType.value
                                questionMap["buttonText"] = questions.buttonText

                                // The "type" string comes from the question's runtime class.
                                // Anything that is not a link, rating or choice question is
                                // reported as "open". For example, a choice question with
                                // isMultipleChoice true becomes "multiple_choice" and also carries
                                // its choices, hasOpenChoice and shuffleOptions.
                                when (questions) {
                                    is PostHogDisplayLinkQuestion -> {
                                        questionMap["type"] = "link"
                                        questionMap["link"] = questions.link
                                    }
                                    is PostHogDisplayRatingQuestion -> {
                                        questionMap["type"] = "rating"
                                        questionMap["skipSubmitButton"] = questions.skipSubmitButton
                                        // The rating type is sent as its value. The bounds and
                                        // labels are passed through unchanged.
                                        questionMap["ratingType"] = questions.ratingType.value
                                        questionMap["scaleLowerBound"] = questions.scaleLowerBound
                                        questionMap["scaleUpperBound"] = questions.scaleUpperBound
                                        questionMap["lowerBoundLabel"] = questions.lowerBoundLabel
                                        questionMap["upperBoundLabel"] = questions.upperBoundLabel
                                    }
                                    is PostHogDisplayChoiceQuestion -> {
                                        questionMap["type"] = if (questions.isMultipleChoice) "multiple_choice" else "single_choice"
                                        questionMap["skipSubmitButton"] = questions.skipSubmitButton
                                        questionMap["choices"] = questions.choices
                                        questionMap["hasOpenChoice"] = questions.hasOpenChoice
                                        questionMap["shuffleOptions"] = questions.shuffleOptions
                                    }
                                    else -> {
                                        questionMap["type"] = "open"
                                    }
                                }
                                questionMap
                            },
                    )


                // The "appearance" key appears only when the survey has appearance settings.
                // Inside it, a null content type maps to null through ?.value.
                survey.appearance?.let { appearance ->
                    val appearanceMap: Map<String, Any?> = mapOf(
                        "fontFamily" to appearance.fontFamily,
                        "backgroundColor" to appearance.backgroundColor,
                        "borderColor" to appearance.borderColor,
                        "submitButtonColor" to appearance.submitButtonColor,
                        "submitButtonText" to appearance.submitButtonText,
                        "submitButtonTextColor" to appearance.submitButtonTextColor,
                        "textColor" to appearance.textColor,
                        "descriptionTextColor" to appearance.descriptionTextColor,
                        "ratingButtonColor" to appearance.ratingButtonColor,
                        "ratingButtonActiveColor" to appearance.ratingButtonActiveColor,
                        "inputBackground" to appearance.inputBackground,
                        "inputTextColor" to appearance.inputTextColor,
                        "placeholder" to appearance.placeholder,
                        "surveyPopupDelaySeconds" to appearance.surveyPopupDelaySeconds,
                        "displayThankYouMessage" to appearance.displayThankYouMessage,
                        "thankYouMessageHeader" to appearance.thankYouMessageHeader,
                        "thankYouMessageDescription" to
                            appearance.thankYouMessageDescription,
                        "thankYouMessageDescriptionContentType" to
                            appearance.thankYouMessageDescriptionContentType?.value,
                        "thankYouMessageCloseButtonText" to
                            appearance.thankYouMessageCloseButtonText,
                        "displayIntroScreen" to appearance.displayIntroScreen,
                        "introScreenHeader" to appearance.introScreenHeader,
                        "introScreenDescription" to appearance.introScreenDescription,
                        "introScreenDescriptionContentType" to
                            appearance.introScreenDescriptionContentType?.value,
                        "introScreenButtonText" to appearance.introScreenButtonText
                    )

                    surEvent.put("appearance", appearanceMap)
                }

                // Dates are sent as epoch milliseconds. Each key is left out entirely when its
                // date is null.
                survey.startDate?.let { surEvent.put("startDate", it.getTime()) }
                survey.endDate?.let { surEvent.put("endDate", it.getTime()) }

                val map: Map<String, Any?>

                if (surEvent.isEmpty()) {
                    map = java.util.Collections.singletonMap("presentationId", presentationId)
                } else {
                    // The map sent is a copy with presentationId added. LinkedHashMap keeps the
                    // keys in insertion order, so presentationId comes last.
                    val copy = LinkedHashMap<String, Any?>(surEvent)
                    copy["presentationId"] = presentationId
                    map = copy
                }

                // No result callback is given, so any reply or error from the Dart side is not
                // observed here.
                surveysWrapper.channel.invokeMethod("showSurvey", map, null)
            }
            15 -> {
                // Scans for native crashes only after the opt-in future completes, waiting at most
                // five seconds. A null future, an interrupt, a timeout or any other failure while
                // waiting skips the scan with a log message.
                val owner = first as NativeCrashScanner
                val optInFuture = second as Future<*>?
                val request = third as ScanRequest
                val config = owner.sdk

                if (optInFuture == null) {
                    config.logger.log("Native crash scan skipped until the opt-in is recorded.")
                    return
                }

                try {
                    optInFuture.get(5, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    // The interrupt flag is restored, so code further up this thread can still see
                    // that it was interrupted.
                    Thread.currentThread().interrupt()
                    config.logger.log("Native crash scan skipped until the opt-in is recorded.")
                    return
                } catch (e: Throwable) {
                    // A five-second timeout lands here as a TimeoutException, as does an
                    // ExecutionException from the opt-in future itself.
                    config.logger.log("Waiting for the opt-in to be recorded failed: $e.")
                    config.logger.log("Native crash scan skipped until the opt-in is recorded.")
                    return
                }

                try {
                    // The cutoff is the current time minus the lookback. For example, now =
                    // 1,000,000 ms with a lookback of 600,000 ms gives 400,000. lookbackProvider
                    // must return a Number or the cast throws.
                    val minimumCrashAgeMs =
                        config.dateProvider.currentTimeMillis() - (owner.lookbackProvider.invoke() as Number).toLong()
                    try {
                        owner.scan(request, CrashSource(owner.context), minimumCrashAgeMs)
                    } finally {
                        // finish() runs after scan whether scan succeeds or throws. An exception
                        // from either one reaches the outer catch and is logged.
                        owner.finish()
                    }
                } catch (e: Throwable) {
                    config.logger.log("Native crash scan failed: $e.")
                    return
                }
            }
            16 -> {
                // Reacts to a push app id becoming registerable. If the current subscription's app
                // id is in senderIds, the subscription is persisted as JSON when it has an
                // endpoint, the retry state is reset, and registration is repeated.
                val push2 = first as PushRegistrar
                val senderIds = second as Set<String>
                val onComplete = third as Function0<*>

                try {
                    // With no current subscription, or an app id outside senderIds, the branch
                    // ends early. The finally still calls onComplete.
                    val subscription = push2.currentSubscription() ?: return
                    if (subscription.appId() !in senderIds) return

                    // Only subscriptions with an endpoint are written to disk.
                    if (subscription.endpoint() != null) {
                        // The copy is kept in memory before the file write, so
                        // persistedSubscription is set even if writing the file fails.
                        val persisted = PushSubscription.copyOf(subscription, null)
                        push2.persistedSubscription = persisted
                        // A null file skips only the disk write. The reset and re-registration
                        // below still happen.
                        val file = push2.subscriptionFile.value as java.io.File?
                        if (file != null) {
                            var error: Throwable? = null
                            try {
                                // The result of mkdirs is not checked. If the directory is still
                                // missing, opening the stream throws and the catch below handles
                                // it.
                                file.getParentFile()?.mkdirs()

                                file.outputStream().use { output ->
                                    val encoder =
                                        push2.sdk.serializer.gson
                                    // The writer buffers 8 KiB of UTF-8 text. It must be flushed
                                    // before use closes the underlying stream, because use closes
                                    // only output, not the writer, and unflushed JSON would
                                    // otherwise be lost.
                                    val writer = BufferedWriter(
                                        OutputStreamWriter(
                                            output,
                                            Charsets.UTF_8
                                        ), 8 * 1024
                                    )
                                    // The explicit type token gives Gson the declared type to
                                    // serialize with, instead of relying only on the runtime
                                    // class.
                                    encoder.toJson(persisted, SubscriptionType().type, writer)
                                    writer.flush()
                                }

                            } catch (t: Throwable) {
                                // Write errors are caught and logged, so a failed write never
                                // prevents the re-registration that follows.
                                error = t
                            }
                            if (error != null) {
                                push2.sdk.logger.log("Failed to persist push subscription: $error.")
                            }
                        }
                    }

                    // Reset registration state and re-register.
                    push2.retryCount = 0
                    // All four retry fields are cleared, so the register call below sees no
                    // earlier retry count, retry time, in-progress flag or failure flag.
                    push2.nextRetryAt = 0L
                    push2.registering = false
                    push2.registrationFailed = false
                    push2.sdk.logger.log("Push app_id ${subscription.appId()} became registerable; re-registering.");
                    push2.register(true)
                } finally {
                    // onComplete runs on every path, including both early returns and any
                    // exception from register.
                    onComplete.invoke()
                }

            }
            17 -> {
                // Detaches the replay's draw listener, and its global-layout listener if one
                // exists, from the view. This happens only while the view is attached, and any
                // failure is logged rather than thrown.
                val owner = first as View
                val listeners = second as ViewObservers
                val integration = third as ReplayIntegration

                if (ViewChecks.isAttached(owner)) {
                    try {
                        val viewTreeObserver = owner.getViewTreeObserver()
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnDrawListener(listeners.drawListener)
                        }
                        // The layout listener is optional and is removed only when present. The
                        // draw listener is always removed.
                        val layoutListener = listeners.layoutListener
                        if (layoutListener != null) {
                            val layoutObserver = owner.getViewTreeObserver()
                            if (layoutObserver != null) {
                                layoutObserver.removeOnGlobalLayoutListener(layoutListener)
                            }
                        }
                    } catch (e: Throwable) {
                        integration.config.logger.log("Removing the viewTreeObserver failed: $e.")
                    }
                }
            }
            18 -> {
                // Brings replay recording in line with the remote config. If the integration is
                // disabled, recording stops. A matching enabled config starts recording, or
                // restarts it if it is already running. Any other case stops recording.
                val integration = first as ReplayIntegration
                val layoutConfig = second as RemoteConfig?
                val viewSessionId = third as String?
                if (!integration.isEnabled()) {
                    if (integration.isRecording) {
                        integration.stopRecording(false)
                    }
                    return
                }
                // All three conditions must hold. For example, a null config, replay disabled in
                // the config, or a different session id each fall through to the stop below.
                if (layoutConfig != null && layoutConfig.sessionReplayEnabled && layoutConfig.matchesSession(viewSessionId)) {
                    if (!integration.isRecording) {
                        integration.startRecording(false)
                        return
                    }
                    // An active recording is stopped and started again rather than left running
                    // unchanged.
                    integration.stopRecording(false)
                    integration.startRecording(false)
                    return
                }
                if (integration.isRecording) {
                    integration.stopRecording(false)
                }
            }
            19 -> {
                // The block runs on this thread, and the reply is posted to the main handler
                // because a Flutter MethodChannel.Result must be answered on the platform main
                // thread. Any Throwable, including an Error, becomes an ErrorReply.
                val block = first as Function0<*>
                val bridge = second as FlutterBridge
                val handler = bridge.mainHandler
                val result = third as io.flutter.plugin.common.MethodChannel.Result
                try {
                    block.invoke()
                    val resultSuccess = SuccessReply(result, 16)
                    handler.post(ReplyTask(4, resultSuccess))
                } catch (tx: Throwable) {
                    val resultError = ErrorReply(7, result, tx)
                    handler.post(ReplyTask(4, resultError))
                }
            }
            20 -> {
                // Converts a bitmap to raw RGBA bytes and posts either the bytes or a failure to
                // the main handler. The bitmap is recycled on both paths, so callers must not use
                // it afterwards.
                val bridge = first as FlutterBridge
                val bitmap = second as Bitmap
                val result = third as PixelsCallback
                val handler: Handler = bridge.mainHandler
                try {
                    val width: Int = bitmap.getWidth()
                    val height: Int = bitmap.getHeight()
                    // The array holds one Int per pixel. getPixels fills it row by row in ARGB
                    // order, with a stride equal to the width.
                    val pixels = IntArray(width * height)
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // The bitmap is recycled as soon as its pixels are copied, since only the Int
                    // array is used below.
                    bitmap.recycle();

                    // Each pixel takes four bytes.
                    val rgbaBytes = ByteArray(pixels.size * 4)

                    // ARGB pixels become RGBA bytes.
                    for (i in pixels.indices) {
                        val pixel = pixels[i]
                        // Example: pixel 0x80FF4020 gives r=0xFF, g=0x40, b=0x20 and a=0x80,
                        // stored in that order at offsets i*4 through i*4+3.
                        val r = ((pixel shr 16) and 0xff).toByte()
                        val g = ((pixel shr 8) and 0xff).toByte()
                        val b = (pixel and 0xff).toByte()
                        val a = ((pixel shr 24) and 0xff).toByte()

                        rgbaBytes[i * 4] = r
                        rgbaBytes[i * 4 + 1] = g
                        rgbaBytes[i * 4 + 2] = b
                        rgbaBytes[i * 4 + 3] = a
                    }

                    handler.post(PixelsReply(1, result, rgbaBytes));

                } catch (tx: Throwable) {
                    // A failure before the recycle call would leave the bitmap alive, so it is
                    // recycled here unless that already happened.
                    if (!bitmap.isRecycled())
                    {
                        bitmap.recycle();
                    }
                    handler.post(PixelsFailure(result, 1));
                }
            }
            21 -> {
                // Runs when a launched worker's future completes. It reads whether to reschedule,
                // unregisters the worker if it is still the one registered, and notifies the
                // execution listeners.
                val processor = first as WorkProcessor
                val future = second as WorkFuture
                val runner = third as WorkRunner

                // The default is true. If get() is interrupted or the future failed, that default
                // is kept and the listeners are told to reschedule.
                var needsReschedule = true;
                try {
                    needsReschedule = future.delegate.get() as Boolean;
                } catch (ie: InterruptedException) {
                } catch (ee: ExecutionException) {
                }

                var generationalId: GenerationalId? = null
                val listeners: ArrayList<ExecutionListener>

                synchronized(processor.lock) {
                    val id = WorkSpecIds.generationalIdOf(runner.workSpec)
                    generationalId = id
                    val workSpecId = id.workSpecId;
                    // This is an identity check. A different runner registered under the same id
                    // since launch is left in place, and only this runner is removed.
                    if (processor.getWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId);
                    }

                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule);
                    // The listeners are copied under the lock and called outside it. A listener
                    // can then change the list or take the lock again without concurrent
                    // modification or holding the lock during callbacks.
                    listeners = ArrayList<ExecutionListener>(processor.executionListeners);
                }

                for (l in listeners) {
                    // generationalId is always assigned inside the synchronized block above, so
                    // the !! cannot fail here.
                    l.onExecuted(generationalId!!, needsReschedule);
                }
            }
            22 -> {
                // Records the loaded url on the client, caches a captured page snapshot when there
                // is one, and redraws the view.
                val owner = first as PageLoadHandler
                val url = second as String
                val snapshot = third as PageSnapshot

                val clientWrapper = owner.clientHolder.client as BrowserClient
                val viewWrapper = clientWrapper.viewState
                clientWrapper.currentUrl = url
                val data = snapshot.capture()
                if (data != null) {
                    // Captured data is cached under the snapshot's page key, and a redraw is
                    // flagged. With null data the cache is unchanged, but redraw() still runs.
                    viewWrapper.controller.cache.entries.put(snapshot.pageKey(), data)
                    viewWrapper.needsRedraw = true
                }
                viewWrapper.redraw()
            }
            23 -> {
                val streamOutput = first as ByteSink
                val buffer = second as ByteArray

                try {
                    // Writes the whole buffer to the sink's output. Any Exception from the write
                    // is caught here and not reported.
                    streamOutput.output.write(buffer);
                } catch (ignored: java.lang.Exception) {
                }
            }
            24 -> {
                // Transforms the value of the completed input future into valueFuture.
                // Cancellation cancels valueFuture, failures pass along the cause, and a throwing
                // transform sets its exception.
                val input = first as ListenableFuture<*>
                val valueFuture = second as SettableFuture<Any?>
                val transform = third as ValueTransform

                val value: Any?
                try {
                    // Futures.getDone requires the input to be done already. If it is not, getDone
                    // throws IllegalStateException, which the RuntimeException catch turns into a
                    // failed valueFuture.
                    value = Futures.getDone(input)
                } catch (e: CancellationException) {
                    // cancel(false) marks valueFuture cancelled without asking anything to
                    // interrupt.
                    valueFuture.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // The ExecutionException wrapper is removed, so valueFuture fails with the
                    // input's own exception. The wrapper itself is used only when it has no cause.
                    valueFuture.setException(e.cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    valueFuture.setException(e)
                    return
                } catch (e: Error) {
                    valueFuture.setException(e)
                    return
                }

                try {
                    valueFuture.set(transform.apply(value))
                } catch (e: Throwable) {
                    valueFuture.setException(e)
                }
            }
            25 -> {
                // Unless settable is already cancelled, runs task and then makes settable follow
                // input's outcome. If task throws, settable fails with that exception and input is
                // not attached.
                val settable = first as SettableFuture<Any?>
                val task = second as Runnable
                val input = third as ListenableFuture<*>
                try {
                    if (!settable.isCancelled) {
                        task.run()
                        settable.setFuture(input)
                    }
                } catch (e: Throwable) {
                    settable.setException(e)
                }
            }
            26 -> {
                // Starts the work named by a token. It loads the WorkSpec in a transaction and
                // rejects missing specs and stale generations. If the same generation is already
                // running, the token joins it. Otherwise it builds a WorkRunner, launches it as a
                // future and registers it with the processor.
                val launcher = first as WorkLauncher
                val startStopToken = second as WorkToken
                val extras = third as WorkExtras?
                val processor = launcher.processor
                val id = startStopToken.id
                val workSpecId = id.workSpecId
                val list = java.util.ArrayList<String>()
                // The lookup runs inside a database transaction and also fills list. That list is
                // later handed to the runner builder.
                val workSpec = processor.database.runInTransaction(
                    WorkSpecLookup(processor, list, workSpecId, 1)
                ) as WorkSpecRecord?

                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id $id")
                    processor.reportNotStarted(id)
                } else {
                    synchronized(processor.lock) {
                        // A worker is already registered for this id. The token joins that
                        // worker's token set when the generations match; otherwise the request is
                        // reported as not started. In both cases nothing new is launched.
                        if (processor.getWorker(workSpecId) != null) {
                            val workSet = processor.workTokens.get(workSpecId) as MutableSet<WorkToken>
                            // The first token in the set stands for the generation already
                            // running. next() requires the set to be non-empty.
                            val work = workSet.iterator().next()
                            if (work.id.generation == id.generation) {
                                workSet.add(startStopToken)
                                WorkLogger.get().debug(WorkProcessor.TAG, "Work $id is already enqueued for processing")
                            } else {
                                processor.reportNotStarted(id)
                            }

                            return
                        }

                        // The stored spec's generation must equal the token's. For example, a spec
                        // at generation 3 and a token at generation 2 means the token is outdated,
                        // so it is reported as not started.
                        if (workSpec.generation != id.generation) {
                            processor.reportNotStarted(id)
                            return
                        }

                        val newWorkerBuilder = WorkRunnerBuilder(
                            processor.context,
                            processor.configuration,
                            processor.taskExecutor,
                            processor,
                            processor.database,
                            workSpec,
                            list,
                        )

                        if (extras != null) {
                            newWorkerBuilder.extras = extras
                        }

                        val worker = WorkRunner(newWorkerBuilder)
                        // A new Job with no parent is combined with the worker's dispatcher to
                        // form the context the worker is launched in.
                        val launchContext = worker.config.dispatcher + Job(null)
                        val job = FutureAdapter.getFuture(
                            IndexedTask(
                                launchContext,
                                CoroutineStart.DEFAULT,
                                WorkerLaunchBlock(worker, null, 1),
                                5
                            )
                        )

                        // Completion is handled by a TaskRunnable with caseId 21 on the main
                        // executor. Because that branch takes processor.lock too, on another
                        // thread it cannot unregister the worker until this block has registered
                        // it.
                        job.delegate.addListener(
                            TaskRunnable(
                                processor,
                                job,
                                worker,
                                21,
                            ),
                            processor.taskExecutor.mainExecutor,
                        )

                        // The worker and a one-token set are registered under the lock. A later
                        // start for the same id then sees them and takes the already-enqueued
                        // path.
                        processor.runningWorkers[workSpecId] = worker

                        val tokens = java.util.HashSet<WorkToken>()
                        tokens.add(startStopToken)
                        processor.workTokens[workSpecId] = tokens
                    }

                    WorkLogger.get().debug(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + ": processing " + id,
                    )
                }
            }
            27 -> {
                // Translates a worker outcome into stored state and writes the reschedule decision
                // into rescheduleRef.
                val outcome = first as WorkerOutcome
                val rescheduleRef = second as Ref.BooleanRef
                val runner = third as WorkRunner

                var reschedule = false
                if (outcome is OutcomeFinished) {
                    val result = outcome.result
                    val workSpecDao = runner.workSpecDao
                    val id = runner.workSpecId
                    val state = workSpecDao.stateOf(id)
                    val progressDao = runner.database.progressDao()
                    DatabaseUtils.perform(progressDao.database, false, true, DaoCall(id, 10))

                    // A result is applied only while the stored state is RUNNING. A null state
                    // leaves reschedule false. A state that is neither RUNNING nor finished is
                    // reset for retry and marked for rescheduling.
                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            val workSpec = runner.workSpec
                            val workDescription = runner.description

                            if (result is WorkSuccess) {
                                WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result SUCCESS for $workDescription")
                                // Periodic work is reset instead of being marked finished, both
                                // after success and after failure.
                                if (workSpec.isPeriodic()) {
                                    runner.resetPeriodic()
                                } else {
                                    workSpecDao.setState(WorkState.SUCCEEDED, id)
                                    val output = result.outputData
                                    DatabaseUtils.perform(workSpecDao.database, false, true, ContinuationDispatch(17, output, id))
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = runner.dependencyDao
                                    // Each dependent that is still BLOCKED and passes the
                                    // dependency check moves to ENQUEUED. It gets this run's
                                    // timestamp as its enqueue time, and its id is added to
                                    // runner.enqueuedIds.
                                    for (dependentId in dependencyDao.dependentsOf(id)) {
                                        if (workSpecDao.stateOf(dependentId) == WorkState.BLOCKED &&
                                            DatabaseUtils.perform(dependencyDao.database, true, false, DaoCall(dependentId, 2)) as Boolean
                                        ) {
                                            WorkLogger.get().info(WorkRunnerLog.TAG, "Setting status to enqueued for $dependentId")
                                            workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                            workSpecDao.setLastEnqueueTime(dependentId, currentTimeMillis)
                                            runner.enqueuedIds.add(dependentId)
                                        }
                                    }
                                }
                            } else if (result !is WorkRetry) {
                                // Any result that is neither success nor retry counts as a
                                // failure.
                                WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic()) {
                                    runner.resetPeriodic()
                                } else {
                                    runner.markFailed(result)
                                }
                            } else {
                                WorkLogger.get().info(WorkRunnerLog.TAG, "Worker result RETRY for $workDescription")
                                // A retry result resets the spec for retry and sets the reschedule
                                // flag to true.
                                runner.resetForRetry(-256)
                                reschedule = true
                            }
                        } else if (!state.isFinished()) {
                            runner.resetForRetry(-512)
                            reschedule = true
                        }
                    }
                    // This one assignment covers every finished-result path above. Paths that set
                    // nothing leave reschedule false.
                    rescheduleRef.element = reschedule
                } else if (outcome is OutcomeFailed) {
                    // A failed outcome records a fresh WorkFailure, and the work is never
                    // rescheduled.
                    runner.markFailed(WorkFailure())
                    rescheduleRef.element = false
                } else if (outcome is OutcomeInterrupted) {
                    // For an interruption, interruptWith receives the outcome's stop reason, and
                    // its return value becomes the reschedule flag.
                    rescheduleRef.element = WorkRunner.interruptWith(runner, outcome.stopReason)
                } else {
                    // WorkerOutcome is sealed, so no other outcome type can reach here.
                    if (outcome !is OutcomeStopped) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A stop that allows retry lets interruptWith decide whether to reschedule.
                    // Otherwise the work is marked failed and reschedule stays false.
                    if (outcome.retry) {
                        reschedule = WorkRunner.interruptWith(runner, -256)
                    } else {
                        runner.markFailed(WorkFailure())
                    }
                    rescheduleRef.element = reschedule
                }
            }
            28 -> {
                val observer = first as NdkScopeObserver
                val bytes = second as ByteArray
                val contentType = third as String
                // The bytes and content type go to the static native attachment call unchanged.
                NativeScope.nativeAddAttachmentBytes(bytes, contentType)
            }
            else -> {
                // Every caseId without its own branch runs here, including values below 0 or above
                // 28. Unless the slots happen to hold these three types, a wrong id fails with a
                // ClassCastException at these casts.
                val gestureOverlay = first as io.sentry.android.replay.screenshot.i
                val rootView = second as View
                val gestureList = third as List<*>

                val overlay = gestureOverlay.d
                // The object is added to the root view's overlay only while it has no callback.
                // Adding it to a ViewOverlay sets the host as its callback, so this check keeps it
                // from being added twice.
                if (overlay.getCallback() == null) {
                    rootView.getOverlay().add(overlay)
                }

                // invalidateSelf and postInvalidate run after the assignment, so any redraw they
                // trigger sees the new list. postInvalidate may be called from any thread, unlike
                // invalidate.
                overlay.c = gestureList
                overlay.invalidateSelf()
                rootView.postInvalidate()
            }
        }
    }
}
