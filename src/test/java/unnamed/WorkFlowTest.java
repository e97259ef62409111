/*
 * Tests a background-work runtime end to end: works are stored in its database, started by its
 * processor, and each outcome is reported to an execution listener that the test adds in setUp and
 * removes in tearDown. The Gate worker blocks on shared static latches, so a test can hold a work
 * running, inspect its tokens, progress or state, then release it. Waits poll while idling the
 * main looper, where results and the player's callback are delivered. Dispatch objects
 * (ActionFunction0, ContinuationDispatch, TaskRunnable) are also run directly to test single steps
 * such as updates, progress writes and future transforms.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Looper;
import android.util.Log;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;
import kotlin.jvm.internal.Ref;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import pl.braberex.better_player.BetterPlayer;
import pl.braberex.better_player.ImageWorker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkFlowTest {
    /**
     * Static because the runtime creates Gate from its class name, so the test can't hand it
     * latches; setUp makes fresh ones for each test.
     */
    static CountDownLatch started, release;

    public static class Gate extends Worker {
        public Gate(Context c, WorkerParameters p) { super(c, p); }
        /**
         * Signals that it has started, then blocks until released. An interrupt fails the work;
         * otherwise it succeeds, echoing its input as output.
         */
        @Override public WorkResult doWork() {
            started.countDown();
            try { release.await(); } catch (InterruptedException e) { return new WorkFailure(); }
            return new WorkSuccess(getInputData());
        }
    }

    Context ctx;
    WorkUpdater u;
    final List<String> told = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each outcome is recorded as workSpecId:generation:flag, and tests wait for exact strings
     * such as id:0:false.
     */
    final ExecutionListener listener = (id, r) -> told.add(id.workSpecId + ":" + id.generation + ":" + r);

    @Before public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        u = WorkUpdater.getInstance(ctx);
        started = new CountDownLatch(1);
        release = new CountDownLatch(1);
        // The listener set is changed under the processor's lock, the same lock the test takes
        // when it reads work tokens.
        synchronized (u.processor.lock) { u.processor.executionListeners.add(listener); }
    }

    @After public void tearDown() {
        // Releases any Gate still blocked so its thread can finish.
        release.countDown();
        synchronized (u.processor.lock) { u.processor.executionListeners.remove(listener); }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 2000 passes of 10 ms, idling the main looper each time. Unlike a plain wait, it
        // fails the test if the condition never holds.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(done.getAsBoolean());
    }

    static WorkSpecRecord spec(String id, WorkState state, String cls, long interval) {
        // Input and output both start as ProgressData.EMPTY. An interval of 0 makes a one-time
        // work, as the refusal in the update test shows.
        return new WorkSpecRecord(id, state, cls, ProgressData.EMPTY, ProgressData.EMPTY, interval, 0L, -1L, 0);
    }

    String enqueue(String name, WorkSpecRecord... specs) {
        List<WorkRequestData> requests = new ArrayList<>();
        // Every request carries the single tag t. The name and the KEEP policy cover the whole
        // list, so several specs go in as one named enqueue.
        for (WorkSpecRecord s : specs) requests.add(new WorkRequestData(s, Collections.singleton("t")));
        OperationLauncher.launch(new EnqueueRequest(u, name, ReplacePolicy.KEEP, requests, 0));
        // Returns the first spec's id, the one the tests follow.
        return specs[0].id;
    }

    String startGate() throws InterruptedException {
        String id = enqueue(null, spec(UUID.randomUUID().toString(), WorkState.ENQUEUED, Gate.class.getName(), 0));
        // Returns only after Gate's doWork has begun, so the work is running and holds its token.
        started.await();
        return id;
    }

    WorkState state(String id) { return u.workDatabase.workSpecDao().getWorkSpec(id).state; }

    /**
     * Runs the player's image load and waits for its callback. The checks require the callback on
     * the main thread, a reported outcome for generation 0, and no worker left in the processor.
     */
    WorkSpecRecord load(String url) throws InterruptedException {
        List<WorkSpecRecord> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        new BetterPlayer(ctx, "k", null).loadImage(url, s -> { seen.add(s); threads.add(Thread.currentThread()); });
        await(() -> !seen.isEmpty());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertTrue(told.contains(seen.get(0).id + ":0:false"));
        assertNull(u.processor.getWorker(seen.get(0).id));
        return seen.get(0);
    }

    // The player's image fetch is stored, run and finished; the observer is told SUCCEEDED on main.
    @Test public void imageFetchSucceedsAndObserverIsTold() throws Exception {
        File f = new File(ctx.getCacheDir(), "in.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            // A 600 by 400 PNG in the cache dir gives the worker a decodable file url.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        String url = "file://" + f.getAbsolutePath();
        WorkSpecRecord s = load(url);
        // The output path is the processor's cache dir plus the url's hashCode and .png.
        String path = new File(u.processor.context.getCacheDir(), url.hashCode() + ".png").getAbsolutePath();
        assertEquals(WorkState.SUCCEEDED, s.state);
        assertEquals(path, s.output.getString("filePath"));
        assertTrue(new File(path).exists());
        WorkSpecRecord row = u.workDatabase.workSpecDao().getWorkSpec(s.id);
        assertEquals(WorkState.SUCCEEDED, row.state);
        assertEquals(path, row.output.getString("filePath"));
        assertEquals(ImageWorker.class.getName(), row.workerClassName);
    }

    // Mistakes in the image fetch: no url or an undecodable file fails the work, and the observer sees FAILED.
    @Test public void missingUrlOrBadFileFails() throws Exception {
        File bad = new File(ctx.getCacheDir(), "bad.png");
        Files.write(bad.toPath(), "not a png".getBytes());
        // A null url and a file that isn't a PNG both end FAILED with empty output.
        for (String url : new String[]{null, "file://" + bad.getAbsolutePath()}) {
            WorkSpecRecord s = load(url);
            assertEquals(WorkState.FAILED, s.state);
            assertTrue(s.output.values.isEmpty());
        }
    }

    // Start rules of the image fetch: a second start joins the running work; another generation or a missing spec is not started.
    @Test public void secondStartJoinsOtherGenerationIsRefused() throws Exception {
        String id = startGate();
        String missing = UUID.randomUUID().toString();
        WorkLauncher launcher = new WorkLauncher(u.processor);
        // Generation 0 of the running id joins it, which is why two tokens are held for that id
        // below.
        launcher.startWork(new WorkToken(new GenerationalId(id, 0)));
        // Generation 1 of the same id is not started and is reported at once. So is the missing
        // id, which is also logged.
        launcher.startWork(new WorkToken(new GenerationalId(id, 1)));
        launcher.startWork(new WorkToken(new GenerationalId(missing, 0)));
        await(() -> told.contains(id + ":1:false") && told.contains(missing + ":0:false"));
        assertTrue(ShadowLog.getLogsForTag(WorkProcessor.TAG).stream().anyMatch(l -> l.msg.startsWith("Didn't find WorkSpec") && l.msg.contains(missing)));
        synchronized (u.processor.lock) { assertEquals(2, u.processor.workTokens.get(id).size()); }
        // Releasing Gate finishes generation 0 as SUCCEEDED. A later start of generation 3 on the
        // finished work is only reported, and no worker remains.
        release.countDown();
        await(() -> told.contains(id + ":0:false"));
        assertEquals(WorkState.SUCCEEDED, state(id));
        launcher.startWork(new WorkToken(new GenerationalId(id, 3)));
        await(() -> told.contains(id + ":3:false"));
        assertNull(u.processor.getWorker(id));
    }

    // Outcome rules: success releases a blocked dependent, whose failure fails its own dependents.
    @Test public void successReleasesDependentsFailureFailsThem() throws Exception {
        String a = UUID.randomUUID().toString(), b = UUID.randomUUID().toString(), c = UUID.randomUUID().toString();
        DependencyDao deps = new DependencyDao(u.workDatabase);
        // Stores b as depending on a, and then c on b, each in its own transaction before the
        // works exist.
        DatabaseUtils.perform(u.workDatabase, false, true, new ContinuationDispatch(2, deps, new Dependency(b, a)));
        DatabaseUtils.perform(u.workDatabase, false, true, new ContinuationDispatch(2, deps, new Dependency(c, b)));
        // Released first, so Gate a finishes as soon as it runs.
        release.countDown();
        // b is an image worker with no url input, so it fails once a's success unblocks it, and c
        // is failed along with b.
        enqueue(null, spec(a, WorkState.ENQUEUED, Gate.class.getName(), 0),
                spec(b, WorkState.BLOCKED, ImageWorker.class.getName(), 0), spec(c, WorkState.BLOCKED, "x", 0));
        await(() -> told.contains(b + ":0:false"));
        assertEquals(WorkState.SUCCEEDED, state(a));
        assertEquals(WorkState.FAILED, state(b));
        assertEquals(WorkState.FAILED, state(c));
    }

    /**
     * Counts reported outcomes whose entry starts with the id, one per finished run.
     */
    long runs(String id) { return told.stream().filter(t -> t.startsWith(id)).count(); }

    // Waits until the background thread has run what was handed to it, such as the schedulers after a run.
    void drain() throws InterruptedException {
        // The serial executor runs tasks in order, so this latch opens only after everything
        // queued before it has run.
        CountDownLatch done = new CountDownLatch(1);
        u.processor.taskExecutor.serialExecutor.execute(done::countDown);
        done.await();
    }

    // Idles the main looper for half a second, so that a work started too early shows its run.
    static void idleAwhile() throws InterruptedException {
        // Idles for about half a second of real time without waiting for any condition.
        for (int i = 0; i < 50; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
    }

    // Periodic timing: a periodic work runs at once, then again only once its interval has passed on the main looper's clock.
    @Test public void periodicWorkWaitsForItsInterval() throws Exception {
        release.countDown();
        // An interval of 900,000 ms is 15 minutes, and the first run starts at once.
        String id = enqueue(null, spec(UUID.randomUUID().toString(), WorkState.ENQUEUED, Gate.class.getName(), 900000));
        await(() -> runs(id) == 1);
        drain();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 14 minutes on the main looper's clock falls short of the interval, so there is still one
        // run and the work is back in ENQUEUED.
        main.idleFor(Duration.ofMinutes(14));
        idleAwhile();
        assertEquals(1, runs(id));
        assertEquals(WorkState.ENQUEUED, state(id));
        // Two more minutes makes 16, past 15, so exactly one more run follows and the state
        // returns to ENQUEUED.
        main.idleFor(Duration.ofMinutes(2));
        await(() -> runs(id) == 2);
        idleAwhile();
        assertEquals(2, runs(id));
        assertEquals(WorkState.ENQUEUED, state(id));
    }

    ProgressData progress(String id) {
        // Reads the stored progress blob for the id; no row gives null.
        try (Cursor c = u.workDatabase.getReadableDatabase().rawQuery("SELECT progress FROM WorkProgress WHERE work_spec_id=?", new String[]{id})) {
            return c.moveToFirst() ? ProgressData.fromBytes(c.getBlob(0)) : null;
        }
    }

    // A running work's progress is stored; finished work stores none; an unknown id throws.
    @Test public void progressIsStoredForRunningWorkOnly() throws Exception {
        String id = startGate();
        WorkProgressUpdater p = new WorkProgressUpdater(u.workDatabase);
        ProgressData data = new ProgressData(Collections.singletonMap("p", 5));
        // Progress p=5 for a running work is stored and readable at once.
        assertNull(new ActionFunction0(p, UUID.fromString(id), data, 7).invoke());
        assertEquals(5, progress(id).values.get("p"));
        release.countDown();
        await(() -> told.contains(id + ":0:false"));
        // Once the work finishes, its progress row is gone. A later update for it stores nothing
        // and logs a warning.
        assertNull(progress(id));
        assertNull(new ActionFunction0(p, UUID.fromString(id), data, 7).invoke());
        assertNull(progress(id));
        assertTrue(ShadowLog.getLogsForTag(WorkProgressUpdater.TAG).stream().anyMatch(l -> l.type == Log.WARN));
        try {
            // An id with no work throws IllegalStateException. The final check shows the
            // transaction was closed despite the throw.
            new ActionFunction0(p, UUID.randomUUID(), data, 7).invoke();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Calls to setProgressAsync() must complete"));
        }
        assertFalse(u.workDatabase.getWritableDatabase().inTransaction());
    }

    Object update(String name, String cls, long interval) {
        // Each update carries a new BLOCKED spec with a fresh id and the tag n; a successful
        // update returns Unit.
        return new ActionFunction0(u, name, new UpdateData(spec(UUID.randomUUID().toString(), WorkState.BLOCKED, cls, interval), Collections.singleton("n")), 8).invoke();
    }

    // A named periodic work is updated in place; none is enqueued; chains and one-time works are refused; a cancelled one is replaced.
    @Test public void namedPeriodicWorkIsUpdated() {
        String n = UUID.randomUUID().toString();
        String id = enqueue(n, spec(UUID.randomUUID().toString(), WorkState.BLOCKED, "a", 1000));
        // The update keeps the enqueued id and bumps its generation to 1 while taking the new
        // class and interval. The name still maps to one work.
        assertEquals(kotlin.Unit.INSTANCE, update(n, "b", 2000));
        WorkSpecRecord s = u.workDatabase.workSpecDao().getWorkSpec(id);
        assertEquals(Arrays.asList("b", 2000L, 1, WorkState.BLOCKED), Arrays.asList(s.workerClassName, s.intervalDuration, s.generation, s.state));
        assertEquals(1, u.workDatabase.workSpecDao().getStatesForName(n).size());

        String fresh = UUID.randomUUID().toString();
        // For a name with no work, the update enqueues one.
        assertEquals(kotlin.Unit.INSTANCE, update(fresh, "b", 2000));
        assertEquals(1, u.workDatabase.workSpecDao().getStatesForName(fresh).size());

        String two = UUID.randomUUID().toString();
        // A name holding two works is refused.
        enqueue(two, spec(UUID.randomUUID().toString(), WorkState.BLOCKED, "a", 1000), spec(UUID.randomUUID().toString(), WorkState.BLOCKED, "a", 1000));
        assertThrows(UnsupportedOperationException.class, () -> update(two, "b", 2000));

        String once = UUID.randomUUID().toString();
        // Interval 0 makes a one-time work, which can't be updated to periodic.
        enqueue(once, spec(UUID.randomUUID().toString(), WorkState.BLOCKED, "a", 0));
        assertTrue(assertThrows(UnsupportedOperationException.class, () -> update(once, "b", 2000)).getMessage().startsWith("Can't update OneTimeWorker to Periodic Worker"));

        String gone = UUID.randomUUID().toString();
        // A cancelled work under the name is deleted and replaced by one with a new id.
        String old = enqueue(gone, spec(UUID.randomUUID().toString(), WorkState.CANCELLED, "a", 1000));
        update(gone, "b", 2000);
        assertNull(u.workDatabase.workSpecDao().getWorkSpec(old));
        List<SpecState> states = u.workDatabase.workSpecDao().getStatesForName(gone);
        assertEquals(1, states.size());
        assertNotEquals(old, states.get(0).id);
    }

    // The network callback is unregistered only when the flag is set.
    @Test public void networkCallbackIsDroppedWhenFlagged() {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkStateCallback cb = new NetworkStateCallback();
        cm.registerNetworkCallback(new NetworkRequest.Builder().build(), cb);
        Ref.BooleanRef flag = new Ref.BooleanRef();
        // With the flag false the callback stays registered; once the flag is set, the same call
        // unregisters it.
        new ActionFunction0(flag, cm, cb, 1).invoke();
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(cb));
        flag.element = true;
        new ActionFunction0(flag, cm, cb, 1).invoke();
        assertFalse(shadowOf(cm).getNetworkCallbacks().contains(cb));
    }

    /**
     * Runs the transform step from in to a fresh out future; in is already finished in every use
     * below.
     */
    SettableFuture<Object> transform(SettableFuture<Object> in, ValueTransform t) {
        SettableFuture<Object> out = SettableFuture.create();
        new TaskRunnable(in, out, t, 24).run();
        return out;
    }

    static void assertFailsWith(Throwable cause, SettableFuture<Object> f) throws InterruptedException {
        // The failure must be the very cause instance, unwrapped from the ExecutionException.
        try { f.get(); fail(); } catch (ExecutionException e) { assertSame(cause, e.getCause()); }
    }

    // A finished future is transformed; its failure, cancellation and a throwing transform pass on.
    @Test public void finishedFutureIsTransformed() throws Exception {
        SettableFuture<Object> two = SettableFuture.create();
        two.set(2);
        // 2 becomes 4. A failed input passes on its cause, a cancelled input cancels the output,
        // and a throwing transform fails the output with what it threw.
        assertEquals(4, transform(two, x -> (Integer) x * 2).get());
        RuntimeException cause = new RuntimeException();
        SettableFuture<Object> failed = SettableFuture.create();
        failed.setException(cause);
        assertFailsWith(cause, transform(failed, x -> x));
        SettableFuture<Object> cancelled = SettableFuture.create();
        cancelled.cancel(false);
        assertTrue(transform(cancelled, x -> x).isCancelled());
        assertFailsWith(cause, transform(two, x -> { throw cause; }));
    }

    // The task runs, then the future is attached; a cancelled result runs nothing; a throw fails it.
    @Test public void taskRunsThenFutureIsAttached() throws Exception {
        List<String> ran = new ArrayList<>();
        SettableFuture<Object> s = SettableFuture.create();
        // The task runs first, then s takes the immediate future's value, 7.
        new TaskRunnable(s, (Runnable) () -> ran.add("task"), Futures.immediateFuture(7), 25).run();
        assertEquals(7, s.get());
        SettableFuture<Object> cancelled = SettableFuture.create();
        cancelled.cancel(false);
        // A cancelled s skips the task, so ran holds only the first entry.
        new TaskRunnable(cancelled, (Runnable) () -> ran.add("cancelled"), Futures.immediateFuture(7), 25).run();
        assertEquals(Collections.singletonList("task"), ran);
        RuntimeException cause = new RuntimeException();
        SettableFuture<Object> thrown = SettableFuture.create();
        // A throwing task fails s with that exception instead of attaching the future.
        new TaskRunnable(thrown, (Runnable) () -> { throw cause; }, Futures.immediateFuture(7), 25).run();
        assertFailsWith(cause, thrown);
    }
}
