/*
 * Drives the remaining TaskRunnable cases, ContinuationDispatch branches, the pigeon result
 * forwarders and several small helpers under Robolectric. Covered are transport scheduling,
 * messaging intents, analytics screen events, push dispatch, page loads, byte sinks, the gesture
 * overlay, sign-in launches, cancellation, share replies, coroutine bodies, iterators and flag
 * contexts. Jobs leave their effects in the seen list. Work they hand to an executor goes into the
 * queue list, so a test runs it explicitly and can check what happened before and after. The class
 * shadow replaces the background service's static start method so tests can read the priority flag
 * and the started intent.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.View;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Suppliers;
import com.google.firebase.messaging.FirebaseMessagingService;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.sentry.ndk.NativeScope;
import java.io.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformJobsTest.BackgroundService.class)
public class PlatformJobsTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> seen = new ArrayList<>();
    final List<Runnable> queue = new ArrayList<>();
    Activity activity;
    PendingIntent pi;

    /** Records the push job's priority, then starts the service as the stand-in does. */
    @Implements(FlutterFirebaseMessagingBackgroundService.class)
    public static class BackgroundService {
        /**
         * Null until the shadowed method first runs; then it holds the last priority passed.
         */
        static Boolean high;

        @Implementation
        protected static void d(Context context, Intent intent, boolean isHighPriority) {
            // Keeps the flag for assertions and still starts the intent, so the started service
            // can be read from the application shadow.
            high = isHighPriority;
            context.startService(intent);
        }
    }

    static void run(Object first, Object second, Object third, int id) {
        new TaskRunnable(first, second, third, id).run();
    }

    /**
     * Wraps a raw value in kotlin.Result through its box-impl static, the boxed form continuations
     * receive.
     */
    static Object box(Object raw) throws Exception {
        return kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, raw);
    }

    static Object failure(Throwable t) throws Exception {
        // createFailure yields a Result.Failure, which is boxed like a success value.
        return box(kotlin.ResultKt.createFailure(t));
    }

    /**
     * Records every result, success or failure, in seen in arrival order.
     */
    Continuation<Object> completion() {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { seen.add(result); }
        };
    }

    /**
     * Only the "cct" backend is registered. decorate records the incoming event and returns the
     * prepared one, throwing a NullPointerException with message "boom" when that is null. The
     * executor is queue::add, so sending waits until the test runs the queue.
     */
    EventScheduler scheduler(TransportEvent decorated) {
        return new EventScheduler(Map.of("cct", new TransportBackend() {
            public TransportEvent decorate(TransportEvent event) {
                seen.add(event);
                return Objects.requireNonNull(decorated, "boom");
            }
            public void send(TransportEvent event) { seen.add(event); }
        }), queue::add);
    }

    @Test
    public void transportEventIsDecoratedQueuedThenSent() {
        TransportEvent event = new TransportEvent(), decorated = new TransportEvent();
        // Decoration happens synchronously, but the send sits in the queue until run; running it
        // sends the decorated event, not the original.
        new TaskRunnable(scheduler(decorated), new TransportTarget("cct"), new ScheduleCallback() {}, event).run();
        assertEquals(List.of(event), seen);
        queue.get(0).run();
        assertEquals(List.of(event, decorated), seen);
    }

    @Test
    public void messagingServiceHandlesIntentThenCompletes() {
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        Intent intent = new Intent("msg");
        run(new FirebaseMessagingService() {
            // Captures the completion flag while handling, which proves the task source completes
            // only after the intent was handled.
            @Override public void b(Intent handled) { seen.add(handled); seen.add(tcs.complete); }
        }, intent, tcs, 5);
        assertEquals(List.of(intent, false), seen);
        assertTrue(tcs.complete);
    }

    @Test
    public void screenEventReachesAttachedAnalyticsClient() {
        AnalyticsPlugin plugin = new AnalyticsPlugin();
        // Attaching creates the analytics client that the screen event needs.
        plugin.onAttachedToEngine(null);
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        run(plugin, "Home", tcs, 6);
        assertEquals("Home", plugin.analytics.a.currentScreen);
        assertTrue(tcs.complete);
    }

    /** Transport, messaging, screen and sink failures stay where each job puts them. */
    @Test
    public void taskFailuresAreContained() {
        List<String> logs = new ArrayList<>();
        // The filter returns false for every record, so messages are collected in logs without
        // being published.
        EventScheduler.LOGGER.setFilter(r -> !logs.add(r.getMessage()));
        try {
            // An unknown backend name and a throwing decorate are both logged, and neither queues
            // a send.
            run(scheduler(null), new TransportTarget("x"), new TransportEvent(), 2);
            run(scheduler(null), new TransportTarget("cct"), new TransportEvent(), 2);
        } finally {
            EventScheduler.LOGGER.setFilter(null);
        }
        assertEquals(List.of("Transport backend 'x' is not registered", "Error scheduling event boom"), logs);
        assertTrue(queue.isEmpty());
        TaskCompletionSource<Object> handled = new TaskCompletionSource<>(), screen = new TaskCompletionSource<>();
        FirebaseMessagingService service = new FirebaseMessagingService() {
            @Override public void b(Intent intent) { throw new IllegalStateException(); }
        };
        // A throwing handler propagates to the caller, yet the task source is still completed.
        assertThrows(IllegalStateException.class, () -> run(service, new Intent(), handled, 5));
        assertTrue(handled.complete);
        // On a plugin never attached, the NullPointerException is set on the task source instead
        // of being thrown.
        run(new AnalyticsPlugin(), "Home", screen, 6);
        assertTrue(screen.exception instanceof NullPointerException);
        // Writing to an unconnected PipedOutputStream throws an IOException, which the sink job
        // must absorb for the test to finish.
        run(new ByteSink(new PipedOutputStream()), new byte[] {1}, null, 23);
    }

    @Test
    public void pushMessageIsDispatchedOrStoredAndStarted() {
        PushMessage foreground = new PushMessage(new Bundle());
        // Without a process list set, the message goes to the dispatcher and is not stored.
        run(foreground, app, pending(), 7);
        assertSame(foreground, PushDispatcher.instance.current);
        assertFalse(PushMessageStore.getInstance().messages.contains(foreground));
        PushMessage background = new PushMessage(push("1", null, "high"));
        BroadcastReceiver.PendingResult pending = pending();
        // An empty process list makes the job take the background path: store the message and
        // start the background service.
        shadowOf((ActivityManager) app.getSystemService("activity")).setProcesses(List.of());
        run(background, app, pending, 7);
        assertTrue(PushMessageStore.getInstance().messages.contains(background));
        Intent started = shadowOf((Application) app).getNextStartedService();
        assertEquals(FlutterFirebaseMessagingBackgroundService.class.getName(), started.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        background.writeToParcel(parcel, 0);
        // The notification extra holds exactly the parcel bytes of the message.
        assertArrayEquals(parcel.marshall(), started.getByteArrayExtra("notification"));
        assertTrue(BackgroundService.high && shadowOf(pending).getFuture().isDone());
        // Pairs are original priority then priority. Only an original of exactly "high" yields
        // true; "HIGH", a missing original, or "normal" with priority "high" do not.
        for (String[] c : new String[][] {{null, null}, {"normal", "high"}, {"HIGH", null}, {"high", "normal"}}) {
            run(new PushMessage(push(null, c[0], c[1])), app, pending(), 7);
            assertEquals("high".equals(c[0]), BackgroundService.high);
        }
        BroadcastReceiver.PendingResult failing = pending();
        // A null bundle throws, but the pending broadcast is still finished.
        assertThrows(NullPointerException.class, () -> run(new PushMessage(null), app, failing, 7));
        assertTrue(shadowOf(failing).getFuture().isDone());
    }

    static Bundle push(String notification, String original, String priority) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", notification);
        data.putString("google.original_priority", original);
        data.putString("google.priority", priority);
        return data;
    }

    static BroadcastReceiver.PendingResult pending() {
        return new BroadcastReceiver.PendingResult(0, null, null, 2, false, false, null, 0, 0);
    }

    @Test
    public void pageLoadRecordsUrlCachesSnapshotAndRedraws() {
        BrowserViewState view = new BrowserViewState(new PageController(new PageCache()));
        BrowserClient client = new BrowserClient(view);
        PageLoadHandler handler = new PageLoadHandler(new ClientHolder(client));
        // Runs once with captured data and once with null. Each load clears needsRedraw and
        // records its URL, but only the non-null capture is cached under its key.
        for (Object data : new Object[] {"data", null}) {
            view.needsRedraw = true;
            run(handler, "https://a/" + data, new PageSnapshot() {
                public Object capture() { return data; }
                public Object pageKey() { return "k" + data; }
            }, 22);
            assertFalse(view.needsRedraw);
        }
        assertEquals("https://a/null", client.currentUrl);
        assertEquals(Map.of("kdata", "data"), view.controller.cache.entries);
    }

    @Test
    public void chunkAndAttachmentBytesAreHandedOn() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = {1, 2};
        run(new ByteSink(out), bytes, null, 23);
        assertArrayEquals(bytes, out.toByteArray());
        // Case 28 stores the same array, not a copy, under the given attachment name.
        run(new io.sentry.android.ndk.NdkScopeObserver(), bytes, "platform.bin", 28);
        assertSame(bytes, NativeScope.attachments.get("platform.bin"));
    }

    @Test
    public void gestureOverlayIsAddedOnceListReplacedAndRedrawn() {
        io.sentry.android.replay.screenshot.i recorder = new io.sentry.android.replay.screenshot.i();
        View root = new View(app);
        run(recorder, root, List.of("tap"), 99);
        Object callback = recorder.d.getCallback();
        List<String> gestures = List.of("swipe");
        // A second run with the same root keeps the earlier callback and takes the newly passed
        // gesture list by identity.
        run(recorder, root, gestures, 99);
        assertTrue(callback != null && callback == recorder.d.getCallback());
        assertSame(gestures, recorder.d.c);
    }

    void signIn(CancellationSignal signal, ResultReceiver receiver) {
        // One activity is reused across calls, so later launches can be read from the same shadow.
        activity = activity != null ? activity : Robolectric.buildActivity(Activity.class).setup().get();
        pi = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Both flows share the signal and hand deferred work to queue::add.
        new ContinuationDispatch(0, signal, new BeginSignInController(activity, receiver, queue::add)).invoke(new BeginSignInResult(pi));
        new ContinuationDispatch(1, signal, new SignInIntentController(activity, receiver, queue::add)).invoke(pi);
    }

    @Test
    public void signInFlowsLaunchHiddenActivityUnlessCancelled() {
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override protected void onReceiveResult(int code, Bundle data) { seen.add(code); }
        };
        signIn(new CancellationSignal(), receiver);
        for (String type : new String[] {"SIGN_IN_INTENT", "BEGIN_SIGN_IN"}) {
            // Each flow starts HiddenActivity with its own TYPE and the same pending intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(HiddenActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getStringExtra("TYPE"));
            assertSame(pi, started.getParcelableExtra("EXTRA_FLOW_PENDING_INTENT"));
        }
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        // A cancelled signal stops both flows before any activity is launched.
        signIn(cancelled, receiver);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // From here unresolvable activities fail to start, so the launches with a null signal
        // fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        signIn(null, receiver);
        // The failures are not reported directly; each flow queued its result delivery.
        assertTrue(seen.isEmpty());
        queue.forEach(Runnable::run);
        // Running the queue reports RESULT_CANCELED once per flow.
        assertEquals(List.of(Activity.RESULT_CANCELED, Activity.RESULT_CANCELED), seen);
    }

    @Test
    public void cancellationRemovesDelayedTask() {
        Handler handler = new Handler(Looper.getMainLooper());
        DelayedResume task = new DelayedResume((Continuation) completion());
        handler.postDelayed(task, 1000);
        // Case 4 removes the delayed task from the handler wrapped by the dispatcher.
        new ContinuationDispatch(4, new HandlerDispatcher(handler), task).invoke(null);
        assertFalse(handler.hasCallbacks(task));
    }

    @Test
    public void shareFailureResetsStateThenRepliesError() throws Exception {
        ShareState state = new ShareState();
        MethodChannel.Result reply = new MethodChannel.Result() {
            public void success(Object result) { seen.add(result); }
            public void error(String code, String message, Object details) { seen.addAll(Arrays.asList(state.pendingResult, state.isReset.get(), code, message, details)); }
            public void notImplemented() {}
        };
        Exception error = new IllegalStateException("no app");
        // Runs a success outcome, then a failure. Only the failure adds to seen, and by then
        // pendingResult is null and isReset true, so state is reset before the error reply.
        for (Object outcome : new Object[] {box(Unit.INSTANCE), failure(error)}) {
            state.pendingResult = reply;
            state.isReset.set(false);
            new ContinuationDispatch(5, new ShareHandler(state), reply).invoke(outcome);
        }
        assertEquals(Arrays.asList(null, true, "Share failed", "no app", error), seen);
    }

    @Test
    public void jobIsCancelledBeforeDelivery() {
        JobHandle job = new JobHandle();
        Delivery delivery = new Delivery();
        // The receiver sees the job already cancelled when the delivery reaches it.
        new ContinuationDispatch(6, job, (DeliveryReceiver) d -> seen.addAll(List.of(job.cancelled, d))).invoke(delivery);
        assertEquals(List.of(true, delivery), seen);
    }

    static List<?> reply(boolean forwarder, int id, Object result) {
        List<List<?>> replies = new ArrayList<>();
        (forwarder ? new ResultForwarder(replies::add, id) : new ResultErrorReporter(replies::add, id)).invoke(result);
        return replies.get(0);
    }

    @Test
    public void pigeonRepliesCarryValueNullOrError() throws Exception {
        ValueWrapperN value = new ValueWrapperN();
        Exception boom = new IllegalStateException("x", new RuntimeException("why"));
        // Worked ids: forwarder 0 replies with the value, forwarder 1 replies null even for a
        // value, reporter 4 replies null.
        assertEquals(List.of(value), reply(true, 0, box(value)));
        assertEquals(Arrays.asList((Object) null), reply(true, 1, box(value)));
        assertEquals(Arrays.asList((Object) null), reply(false, 4, box(null)));
        // Errors that carry their own fields reply with code, message and details, or null details
        // where the type has none.
        assertEquals(List.of("c", "m", "d"), reply(true, 0, failure(new DetailedError("c", "m", "d"))));
        assertEquals(Arrays.asList("c", "m", null), reply(false, 0, failure(new ErrorWithDetails("c", "m"))));
        assertEquals(Arrays.asList("p", "q", null), reply(true, 27, failure(new PairedError("p", "q"))));
        // Any other exception replies with its simple class name, its toString, and a
        // cause-and-stacktrace string.
        List<?> generic = reply(true, 26, failure(boom));
        assertEquals(List.of("IllegalStateException", boom.toString()), generic.subList(0, 2));
        assertTrue(((String) generic.get(2)).startsWith("Cause: java.lang.RuntimeException: why, Stacktrace: " + boom));
    }

    /** Ad-load body: Unit, a failure, a resume before invoke; ResumeWrapper: a value or a failure. */
    @Test
    public void coroutineBodiesCompleteOrFail() {
        Object failed = kotlin.ResultKt.createFailure(new IOException("net"));
        // With no completion given, invoke returns Unit.
        assertSame(Unit.INSTANCE, new SuspendLambda2(new AdDescriptor(), null, 0).invoke("arg", completion()));
        SuspendLambda2 suspended = new SuspendLambda2(new AdDescriptor(), completion(), 0), stray = new SuspendLambda2(new AdDescriptor(), completion(), 0);
        suspended.setLabel(1);
        suspended.resumeWith("loaded");
        new SuspendLambda2(new AdDescriptor(), completion(), 0).resumeWith(failed);
        // Resuming with label 2 makes the completion receive a failure whose message is checked
        // below.
        stray.setLabel(2);
        stray.resumeWith(Unit.INSTANCE);
        ResumeWrapper wrapper = new ResumeWrapper(completion());
        // The wrapper passes a value and a failure to its completion unchanged.
        wrapper.resumeWith("v");
        wrapper.resumeWith(failed);
        assertEquals(Arrays.asList(Unit.INSTANCE, failed, seen.get(2), "v", failed), seen);
        assertEquals("call to 'resume' before 'invoke' with coroutine", ((kotlin.Result.Failure) seen.get(2)).exception.getMessage());
    }

    @Test
    public void lineIteratorReadsLinesInOrderThenEnds() {
        LineIterator lines = new LineIterator(new SourceHolder(new BufferedReader(new StringReader("a\nb\n"))));
        // Lines come in order; after the last one hasNext is false, next throws and remove is
        // unsupported.
        assertEquals("a", lines.next());
        assertEquals("b", lines.next());
        assertFalse(lines.hasNext());
        assertThrows(NoSuchElementException.class, lines::next);
        assertThrows(UnsupportedOperationException.class, lines::remove);
    }

    /** The walk stays valid when its next node, its end or its sole node is unlinked. */
    @Test
    public void nodeIteratorWalksBackAcrossUnlinks() {
        ListNode a = new ListNode(), b = new ListNode(), c = new ListNode();
        a.next = c.previous = b;
        b.previous = a;
        b.next = c;
        NodeIterator walk = new NodeIterator();
        // The walk goes backwards from last via previous links.
        walk.first = a;
        walk.last = c;
        assertSame(c, walk.next());
        // Worked: after c is returned, unlinking b moves the walk on to a, after which it ends.
        walk.unlink(b);
        assertSame(a, walk.next());
        assertFalse(walk.hasNext());
        walk.last = c;
        // Unlinking a while last is c still returns c and then b, whose links were left unchanged.
        walk.unlink(a);
        assertSame(c, walk.next());
        assertSame(b, walk.next());
        assertFalse(walk.hasNext());
        walk.first = walk.last = a;
        // Unlinking the sole node empties the walk.
        walk.unlink(a);
        assertFalse(walk.hasNext());
    }

    @Test
    public void flagsContextsAreEqualWhenContextAndOverridesAre() {
        FlagsContext flags = new FlagsContext(app, Suppliers.ofInstance("x"));
        // Separately built suppliers of the same value compare equal; a null supplier differs from
        // a present one but equals another null.
        assertEquals(flags, new FlagsContext(app, Suppliers.ofInstance("x")));
        assertNotEquals(flags, new FlagsContext(app, null));
        assertEquals(new FlagsContext(app, null), new FlagsContext(app, null));
    }
}
