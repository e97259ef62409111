/*
 * Drives the playback-side jobs of TaskRunnable and the classes around them under Robolectric,
 * checking each job's effect through shadows and public fields. The jobs covered are audio focus
 * handling, rendered-frame delivery, TimeRange construction, off-thread AudioTrack release, and
 * media-session commands, source events, queue tracking, release, media-button relay and
 * controller connection. Most tests build a TaskRunnable from three objects and an integer case
 * selector, then run it on the test thread or on a second thread. They then drain the main looper
 * with idle() so that work posted back to the main thread has run before the assertions.
 * AudioTrackReleaser's static fields and Build.VERSION.SDK_INT are shared by every test, so each
 * test that relies on them sets them first.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {
    /**
     * Passed as an unset start or duration; TimeRange is expected to hand it back unchanged as
     * endTime.
     */
    static final long UNSET = -9223372036854775807L;
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every focus request and abandonment and lets a test choose the platform's
     * next answer.
     */
    final ShadowAudioManager am = shadowOf(ctx.getSystemService(AudioManager.class));
    final Handler main = new Handler(Looper.getMainLooper());
    final PlaybackTimeline timeline = new PlaybackTimeline();
    /**
     * Three distinct ids, compared by identity with assertSame and used as map keys in the queue
     * tracker tests.
     */
    final PeriodId a = new PeriodId();
    final PeriodId b = new PeriodId();
    final PeriodId c = new PeriodId();

    /**
     * The callback's handler records only each message's what code, so tests can assert which
     * commands focus changes sent. focusType 1 makes requests reach the platform;
     * audioFocusDenialSpeechAndLoss shows that type 0 returns 1 without any platform request.
     */
    AudioFocusController focus(int contentType, List<Integer> messages) {
        AudioFocusController c = new AudioFocusController(ctx, Looper.getMainLooper(),
                new PlaybackCallback(new Handler(Looper.getMainLooper(), m -> messages.add(m.what))));
        c.audioAttributes = new PlaybackAttributes(contentType);
        c.focusType = 1;
        return c;
    }

    /**
     * The delta is zero, so the multiplier must match the float literal exactly, for example 0.2f
     * after ducking.
     */
    static void state(AudioFocusController c, int state, float volume) {
        assertEquals(state, c.focusState);
        assertEquals(volume, c.volumeMultiplier, 0f);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Replays a platform focus change through the listener of the last request, so some request
     * must have been sent first. The looper is then drained so any messages the change posts are
     * recorded.
     */
    void platformSays(int change) {
        am.getLastAudioFocusRequest().listener.onAudioFocusChange(change);
        idle();
    }

    /**
     * join() means anything the runnable did synchronously is visible on return, while work it
     * posted to the main looper still waits for idle().
     */
    static void onOtherThread(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    /**
     * 16-bit stereo PCM at 44100 Hz gives the AudioTrack builders a complete, valid format.
     */
    static AudioFormat pcm() {
        return new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(44100)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
    }

    // Job 1: grant, duck, regain, then abandon with the same platform request.
    @Test
    public void audioFocusFollowsPlaybackAndPlatform() {
        List<Integer> messages = new ArrayList<>();
        AudioFocusController c = focus(AudioAttributes.CONTENT_TYPE_MUSIC, messages);
        // A request with the second argument true is granted, returns 1 and moves the focus state
        // to 2 at full volume.
        assertEquals(1, c.handleFocusRequest(2, true));
        state(c, 2, 1f);
        android.media.AudioFocusRequest sent = am.getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, sent.getAudioAttributes().getContentType());
        // A transient duckable loss for music lowers the multiplier to 0.2 instead of pausing, and
        // sends one message with what code 34.
        platformSays(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        state(c, 4, 0.2f);
        assertEquals(List.of(34), messages);
        platformSays(AudioManager.AUDIOFOCUS_GAIN);
        state(c, 2, 1.0f);
        assertEquals(List.of(34, 34), messages);
        // Asking for state 1 with false returns 1, drops focus to state 0 and abandons the same
        // platform request object that was sent on the grant.
        assertEquals(1, c.handleFocusRequest(1, false));
        state(c, 0, 1f);
        assertSame(sent, am.getLastAbandonedAudioFocusRequest());
    }

    // Other focus types, denial, state-1 refusal, speech pausing on duck, loss, and a delayed grant.
    @Test
    public void audioFocusDenialSpeechAndLoss() {
        List<Integer> messages = new ArrayList<>();
        AudioFocusController c = focus(AudioAttributes.CONTENT_TYPE_SPEECH, messages);
        // With focusType 0 the call succeeds without contacting the platform, which the null last
        // request shows.
        c.focusType = 0;
        assertEquals(1, c.handleFocusRequest(2, true));
        assertNull(am.getLastAudioFocusRequest());
        c.focusType = 1;
        // A refused platform request returns -1 and leaves the controller in state 1.
        am.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(-1, c.handleFocusRequest(2, true));
        state(c, 1, 1f);
        am.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        // In state 1 a request with false is refused with -1 even though the platform would now
        // grant it; only the true call at the next step succeeds.
        assertEquals(-1, c.handleFocusRequest(2, false));
        state(c, 1, 1f);
        assertEquals(1, c.handleFocusRequest(2, true));
        // For speech content a duckable loss moves to state 3 and keeps full volume rather than
        // ducking.
        platformSays(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        state(c, 3, 1.0f);
        // A permanent loss returns to state 1 and abandons the request that had been granted.
        platformSays(AudioManager.AUDIOFOCUS_LOSS);
        state(c, 1, 1f);
        assertSame(am.getLastAudioFocusRequest().audioFocusRequest, am.getLastAbandonedAudioFocusRequest());
        // A delayed answer returns 0 and parks the controller in state 3 until the platform's
        // later GAIN moves it to 2.
        am.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        assertEquals(0, c.handleFocusRequest(2, true));
        state(c, 3, 1f);
        platformSays(AudioManager.AUDIOFOCUS_GAIN);
        state(c, 2, 1f);
        // None of the speech transitions sent any message through the playback callback.
        assertTrue(messages.isEmpty());
    }

    // Job 2: the frame reaches the renderer hook; before API 30 through the queue front.
    @Test
    public void renderedFrameReachesRenderer() {
        List<Long> got = new ArrayList<>();
        FrameRenderHandler owner = new FrameRenderHandler(Looper.getMainLooper()) {
            @Override
            public void handleFrameRendered(long presentationTimeUs) {
                got.add(presentationTimeUs);
            }
        };
        // On the current SDK the frame time is handed to handleFrameRendered synchronously.
        RenderedFrameListener listener = new RenderedFrameListener(null, owner, 0);
        listener.onFrameRendered(null, 5_000_000_000L, 0);
        assertEquals(List.of(5_000_000_000L), got);
        // Pretends to be API 29 so the listener takes its older delivery path. The finally block
        // puts SDK_INT back so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            // Queued before the frame so the final order shows where the frame message went in the
            // queue.
            owner.handler.post(() -> got.add(-1L));
            // The time exceeds 32 bits, so the later assertion checks that the whole long arrives
            // intact.
            listener.onFrameRendered(null, 0x1_8000_0001L, 0);
            // Nothing arrives synchronously on this path; delivery waits for the looper.
            assertEquals(List.of(5_000_000_000L), got);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        idle();
        // Worked order: -1 was posted first, yet the frame time runs before it when the looper
        // drains.
        assertEquals(List.of(5_000_000_000L, 0x1_8000_0001L, -1L), got);
    }

    // Job 3: end time and an immutable copy; an unset start or duration leaves the end unset.
    @Test
    public void timeRangeEndAndItems() {
        List<Object> cues = new ArrayList<>(List.of("cue"));
        TimeRange range = new TimeRange(1000, 500, cues);
        // Clearing the caller's list after construction leaves range.items intact, so the
        // constructor keeps its own copy.
        cues.clear();
        // Worked: start 1000 plus duration 500 gives an end of 1500.
        assertEquals(1500, range.endTime);
        assertEquals(List.of("cue"), range.items);
        assertThrows(UnsupportedOperationException.class, () -> range.items.add("x"));
        // An UNSET start or an UNSET duration each make the end UNSET instead of adding the two.
        assertEquals(UNSET, new TimeRange(UNSET, 500, cues).endTime);
        assertEquals(UNSET, new TimeRange(1000, UNSET, cues).endTime);
    }

    // Job 4 (case 0): released off-thread, callback on the handler's looper, executor cleared.
    @Test
    public void audioTrackReleasedOffThread() throws Exception {
        AudioTrack track = new AudioTrack.Builder().setAudioFormat(pcm()).setBufferSizeInBytes(8192).build();
        List<Thread> called = new ArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The count and executor are set up under the same lock the releaser uses, starting from 0
        // so exactly one release is pending.
        synchronized (AudioTrackReleaser.releaseLock) {
            AudioTrackReleaser.pendingReleaseCount = 0;
            AudioTrackReleaser.releaseExecutor = executor;
            AudioTrackReleaser.pendingReleaseCount++;
            executor.execute(new TaskRunnable(track, main, (AudioTrackCallback) () -> called.add(Thread.currentThread()), 0));
        }
        // awaitTermination succeeds only after shutdown; the release drops the count to 0, clears
        // releaseExecutor and lets the executor terminate.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The track itself was released on the executor thread.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
        assertEquals(0, AudioTrackReleaser.pendingReleaseCount);
        assertNull(AudioTrackReleaser.releaseExecutor);
        // The callback was posted to the main handler rather than called on the executor thread,
        // so it runs only now, on the test thread.
        idle();
        assertEquals(List.of(Thread.currentThread()), called);
    }

    // A throwing flush on a dead looper is still counted down; the executor stays while others pend.
    @Test
    public void audioTrackReleaseCountsDownOnFailure() throws Exception {
        // The thread is quit and joined before use, so its looper can no longer run anything
        // posted to the handler.
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        Handler handler = new Handler(dead.getLooper());
        dead.quit();
        dead.join();
        // flush is overridden to throw so the release task fails partway through.
        AudioTrack track = new AudioTrack(new AudioAttributes.Builder().build(), pcm(), 8192,
                AudioTrack.MODE_STREAM, AudioManager.AUDIO_SESSION_ID_GENERATE) {
            @Override
            public void flush() {
                throw new IllegalStateException();
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioTrackReleaser.releaseExecutor = executor;
        // Two releases are pending, so one failing release must leave one pending and keep the
        // executor.
        AudioTrackReleaser.pendingReleaseCount = 2;
        // Run directly on the test thread. The exception reaches the caller, yet the count still
        // drops from 2 to 1, and the callback, which would fail the test, is never reached.
        assertThrows(IllegalStateException.class,
                () -> new TaskRunnable(track, handler, (AudioTrackCallback) () -> fail(), 0).run());
        assertEquals(1, AudioTrackReleaser.pendingReleaseCount);
        assertSame(executor, AudioTrackReleaser.releaseExecutor);
        assertFalse(executor.isShutdown());
    }

    // Job 5 (case 1): runs at once on the main thread, is posted there from another thread.
    @Test
    public void sessionCommandRunsOnMainThread() throws Exception {
        MediaSessionCore session = new MediaSessionCore(main);
        CommandPayload payload = new CommandPayload();
        List<Object> ran = new ArrayList<>();
        // Expected record of a run: the payload together with the main (test) thread.
        Object onMain = List.of(payload, Thread.currentThread());
        CommandRequest request = p -> ran.add(List.of(p, Thread.currentThread()));
        // Called on the main thread, the command runs immediately.
        new TaskRunnable(request, session, payload, 1).run();
        assertEquals(List.of(onMain), ran);
        // From another thread the command is posted to the session's main handler, so after join
        // it still has not run.
        onOtherThread(new TaskRunnable(request, session, payload, 1));
        assertEquals(1, ran.size());
        // Draining the looper runs the posted command on the main thread, giving a second
        // identical record.
        idle();
        assertEquals(List.of(onMain, onMain), ran);
    }

    // Job 6 (cases 3, 4, 12, 13): events and errors reach the listener with their window and period.
    @Test
    public void sourceEventsAndErrorsReachListener() {
        List<Object> got = new ArrayList<>();
        SourceEventListener listener = new SourceEventListener() {
            @Override
            public void onSourceError(int windowIndex, PeriodId periodId, Exception error) {
                got.add(List.of("error", windowIndex, periodId, error));
            }

            @Override
            public void onSourceEvent(int windowIndex, PeriodId periodId, LoadEventData data) {
                got.add(List.of("event", windowIndex, periodId, data));
            }
        };
        PeriodId p = a;
        Exception e = new Exception();
        LoadEventData d = new LoadEventData();
        EventForwarder forwarder = new EventForwarder(new SourceEventOwner(listener));
        // Cases 3 and 4 take a ListenerEntry carrying the window index and period. The error goes
        // to onSourceError and the load data to onSourceEvent.
        new TaskRunnable(new ListenerEntry(3, p), listener, e, 3).run();
        new TaskRunnable(new ListenerEntry(4, p), listener, d, 4).run();
        // Cases 12 and 13 take the forwarder plus a Pair of window index and period, and reach the
        // listener through the SourceEventOwner.
        new TaskRunnable(forwarder, Pair.create(12, p), d, 12).run();
        new TaskRunnable(forwarder, Pair.create(13, p), e, 13).run();
        assertEquals(List.of(List.of("error", 3, p, e), List.of("event", 4, p, d),
                List.of("event", 12, p, d), List.of("error", 13, p, e)), got);
        // The Pair's first element must be an Integer; a String there fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new TaskRunnable(forwarder, Pair.create("1", p), d, 12).run());
    }

    // Job 7 (case 8): the queue update fills the tracker.
    @Test
    public void periodQueueUpdateFillsTracker() {
        AnalyticsCollector collector = new AnalyticsCollector(() -> timeline);
        List<PeriodId> periods = new ArrayList<>(List.of(a, b));
        // Case 8 copies the queue, as clearing the source list at the next step shows. The first
        // entry becomes both playing and current period, the given id becomes the reading period,
        // and each queued period maps to the supplier's timeline.
        new TaskRunnable(new QueueUpdateListener(collector), new PeriodQueue(periods), b, 8).run();
        periods.clear();
        PeriodQueueTracker t = collector.queueTracker;
        assertEquals(List.of(a, b), t.queue);
        assertSame(a, t.playingPeriod);
        assertSame(b, t.readingPeriod);
        assertSame(a, t.currentPeriod);
        assertEquals(Map.of(a, timeline, b, timeline), t.timelines);
    }

    // An empty queue keeps playing and reading periods; a current period once set stays.
    @Test
    public void periodQueueKeepsPeriods() {
        AnalyticsCollector collector = new AnalyticsCollector(() -> timeline);
        QueueUpdateListener listener = new QueueUpdateListener(collector);
        PeriodQueueTracker t = collector.queueTracker;
        // Preset periods let the test check that an empty queue update leaves them in place.
        t.playingPeriod = a;
        t.readingPeriod = b;
        // Even with c passed as reading period, the empty queue changes neither playing nor
        // reading. The current period is filled from the playing one, and a and b get timelines.
        new TaskRunnable(listener, new PeriodQueue(List.of()), c, 8).run();
        assertSame(a, t.playingPeriod);
        assertSame(b, t.readingPeriod);
        assertSame(a, t.currentPeriod);
        assertEquals(Map.of(a, timeline, b, timeline), t.timelines);
        // A non-empty queue moves playing to its head b, but the current period already set stays
        // a. Timelines accumulate, so c is added without dropping a.
        new TaskRunnable(listener, new PeriodQueue(List.of(b, c)), c, 8).run();
        assertSame(b, t.playingPeriod);
        assertSame(a, t.currentPeriod);
        assertEquals(Map.of(a, timeline, b, timeline, c, timeline), t.timelines);
    }

    // Job 8 (case 9): release on the session thread while the caller waits on the latch.
    @Test
    public void sessionReleasedOnSessionThread() throws Exception {
        HandlerThread thread = new HandlerThread("session");
        thread.start();
        try {
            MediaSessionCore session = new MediaSessionCore(new Handler(thread.getLooper()));
            Runnable queued = () -> { };
            session.pendingCallback = () -> { };
            // Both callbacks are delayed by a minute so they are still queued when the release
            // runs.
            session.mainHandler.postDelayed(session.pendingCallback, 60_000);
            session.mainHandler.postDelayed(queued, 60_000);
            AtomicBoolean closed = new AtomicBoolean();
            CountDownLatch latch = new CountDownLatch(1);
            // Case 9 is posted to the session thread while the test thread blocks on the latch the
            // job counts down.
            session.mainHandler.post(new TaskRunnable(session, closed, latch, 9));
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            // A release with the flag unset removes every callback from the session handler, not
            // only pendingCallback, then marks closed and released.
            assertFalse(session.mainHandler.hasCallbacks(session.pendingCallback));
            assertFalse(session.mainHandler.hasCallbacks(queued));
            assertTrue(closed.get());
            assertTrue(session.isReleased());
        } finally {
            thread.quit();
        }
    }

    // A set flag only removes and counts down; a released session takes no controller.
    @Test
    public void sessionReleaseOnceAndReleasedSessionIgnoresConnect() {
        MediaSessionCore session = new MediaSessionCore(main);
        Runnable other = () -> { };
        session.pendingCallback = () -> { };
        main.postDelayed(session.pendingCallback, 60_000);
        main.postDelayed(other, 60_000);
        CountDownLatch latch = new CountDownLatch(1);
        // With the flag already true only pendingCallback is removed; the other callback stays,
        // the session is not released and the latch is still counted down.
        new TaskRunnable(session, new AtomicBoolean(true), latch, 9).run();
        assertFalse(main.hasCallbacks(session.pendingCallback));
        assertTrue(main.hasCallbacks(other));
        assertFalse(session.isReleased());
        assertEquals(0, latch.getCount());
        // Clearing pendingCallback, the release with a false flag still completes and counts down.
        session.pendingCallback = null;
        latch = new CountDownLatch(1);
        new TaskRunnable(session, new AtomicBoolean(), latch, 9).run();
        assertTrue(session.isReleased());
        assertEquals(0, latch.getCount());
        ControllerEntry controller = new ControllerEntry(new Object());
        // Case 11 on a released session neither attaches the controller nor prepares the player.
        new TaskRunnable(session, null, controller, 11).run();
        assertFalse(session.ownsController(controller));
        assertFalse(session.playerHolder.prepared);
    }

    // Job 9 (case 10): the own controller toggles at once, another one through the main handler.
    @Test
    public void mediaButtonTogglesPlayWhenReady() throws Exception {
        MediaSessionCore session = new MediaSessionCore(main);
        ControllerEntry own = new ControllerEntry(new Object());
        // Connecting first makes own the session's controller, which the relay compares against.
        new TaskRunnable(session, null, own, 11).run();
        KeyEventRelay relay = new KeyEventRelay(session);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        relay.pendingEvent = key;
        // Case 10 from another thread with the session's own controller toggles playWhenReady at
        // once and clears the pending event.
        onOtherThread(new TaskRunnable(relay, own, key, 10));
        assertTrue(session.playerHolder.playWhenReady);
        assertNull(relay.pendingEvent);
        relay.pendingEvent = key;
        // With a different controller the pending event is cleared at once, but the toggle is
        // posted to the main handler and only flips back to false after idle().
        onOtherThread(new TaskRunnable(relay, new ControllerEntry(new Object()), key, 10));
        assertNull(relay.pendingEvent);
        assertTrue(session.playerHolder.playWhenReady);
        idle();
        assertFalse(session.playerHolder.playWhenReady);
    }

    // Job 10 (case 11): a live session is prepared and owns the connected controller.
    @Test
    public void controllerConnectAttaches() {
        MediaSessionCore session = new MediaSessionCore(main);
        ControllerEntry controller = new ControllerEntry(new Object());
        // Case 11 on a live session prepares the player holder and records the controller as its
        // own.
        new TaskRunnable(session, null, controller, 11).run();
        assertTrue(session.playerHolder.prepared);
        assertTrue(session.ownsController(controller));
    }
}
