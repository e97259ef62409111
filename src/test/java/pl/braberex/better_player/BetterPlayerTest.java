/*
 * Robolectric tests of the player plugin, run with native graphics so bitmaps are really encoded,
 * decoded and scaled. The callback is a dynamic proxy that records each call as a method name plus
 * argument list, so every test compares the full callback sequence in order. Helpers render blank
 * PNGs of a given size, start a loopback mock server with queued responses, and check a produced
 * image's location and size. tearDown clears the static cache holder and log callback so one test
 * cannot affect another.
 */
package pl.braberex.better_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import androidx.work.WorkerParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import life.ostad.mobile.MainActivity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CueBatch;
import unnamed.CueEntry;
import unnamed.PlaybackError;
import unnamed.PlayerCache;
import unnamed.PlayerCacheHolder;
import unnamed.ProgressData;
import unnamed.VideoDimensions;
import unnamed.WorkFailure;
import unnamed.WorkSpecRecord;
import unnamed.WorkState;
import unnamed.WorkSuccess;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BetterPlayerTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    final BetterPlayerCallback callback = (BetterPlayerCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BetterPlayerCallback.class},
            (p, m, a) -> {
                // a is null for methods without arguments, so onBufferingEnd is recorded as the
                // bare name.
                events.add(m.getName() + (a == null ? "" : Arrays.asList(a)));
                return null;
            });

    @After
    public void tearDown() {
        PlayerCacheHolder.cache = null;
        BetterPlayerApi.Companion.setLogCallback(null);
    }

    PlayerListener listener() {
        // Each listener wraps a new player keyed k1, the key the callback events carry.
        return new PlayerListener(new BetterPlayer(ctx, "k1", callback));
    }

    static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static MockWebServer server(MockResponse... responses) throws Exception {
        MockWebServer server = new MockWebServer();
        for (MockResponse r : responses) server.enqueue(r);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    static void assertSmallPng(Context c, String filePath, String url) {
        // The image must lie in the cache directory, named by the source string's hash code.
        assertEquals(new File(c.getCacheDir(), url.hashCode() + ".png").getAbsolutePath(), filePath);
        Bitmap b = BitmapFactory.decodeFile(filePath);
        // 2000 by 1500 sources shrink to a quarter on each side: 2000/4 = 500 and 1500/4 = 375.
        assertEquals(500, b.getWidth());
        assertEquals(375, b.getHeight());
    }

    // Job 2: destroying the host releases the player cache once and clears the holder.
    @Test
    public void destroyReleasesPlayerCache() {
        int[] released = {0};
        // A counting cache; destroy must call release exactly once and then null the holder.
        PlayerCacheHolder.cache = () -> released[0]++;
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(1, released[0]);
        assertNull(PlayerCacheHolder.cache);
    }

    // Job 2 error path: a failing release is swallowed, the later plugins still detach, the holder keeps the cache.
    @Test
    public void failingReleaseStillDetaches() {
        PlayerCache cache = () -> { throw new IllegalStateException("busy"); };
        PlayerCacheHolder.cache = cache;
        // The throwing release does not stop destroy: the holder keeps the cache, and the later
        // handler is still removed.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        assertSame(cache, PlayerCacheHolder.cache);
        assertFalse(a.engineBinding.binaryMessenger.handlers.containsKey("posthog_flutter"));
    }

    // Job 3: first READY initializes once; size, cues and ENDED reach the player's callback.
    @Test
    public void playerEventsReachCallback() {
        PlayerListener l = listener();
        l.onPlaybackStateChanged(3);
        // A second READY repeats the buffering events but not onInitialized.
        l.onPlaybackStateChanged(3);
        l.onVideoSizeChanged(new VideoDimensions(640, 360));
        // A cue without text is dropped, and the rest arrive both as a list and as a JSON array.
        l.onCues(new CueBatch(Arrays.asList(new CueEntry("a"), new CueEntry(null), new CueEntry("b"))));
        l.onPlaybackStateChanged(4);
        assertEquals(List.of("onInitialized[k1]", "onBufferingUpdate[false]", "onBufferingEnd",
                "onBufferingUpdate[false]", "onBufferingEnd", "onChangedSize[640, 360, k1]", "onCues[[a, b]]",
                "onCuesJson[[\"a\",\"b\"]]", "onCompleted[k1]"), events);
    }

    // Job 3 rules: a size before the initialized event is dropped; an error without message is reported as unknown.
    @Test
    public void earlySizeDroppedAndErrorReported() {
        PlayerListener l = listener();
        // Dropped because no onInitialized has been sent yet.
        l.onVideoSizeChanged(new VideoDimensions(640, 360));
        l.onPlayerError(new PlaybackError(null));
        // A null message becomes Unknown error, with an empty third argument.
        assertEquals(List.of("onError[VideoError, Video player had error Unknown error, ]"), events);
    }

    // Job 4: player log lines reach the log callback handed in.
    @Test
    public void logLinesReachLogCallback() {
        List<String> logs = new ArrayList<>();
        BetterPlayerApi.Companion.setLogCallback((level, message) -> logs.add(level + ":" + message));
        PlayerListener l = listener();
        l.onPlaybackStateChanged(3);
        l.onPlayerError(new PlaybackError(null));
        // Each event logs one line with a level and its text.
        assertEquals(List.of("1:PlaybackState: READY", "3:PlayerError: Unknown error"), logs);
    }

    // Jobs 5-6: the player fetches a 2000x1500 PNG over HTTP in the background; its observer gets 500x375 on main.
    @Test
    public void loadImageDownloadsAndDownscales() throws Exception {
        byte[] png = png(2000, 1500);
        // Two identical responses are queued because the server is expected to be hit twice.
        try (MockWebServer server = server(new MockResponse().setBody(new Buffer().write(png)),
                new MockResponse().setBody(new Buffer().write(png)))) {
            String url = "http://127.0.0.1:" + server.getPort() + "/img.png";
            List<WorkSpecRecord> seen = new ArrayList<>();
            boolean[] onMain = {false};
            BetterPlayer player = new BetterPlayer(ctx, "k1", callback);
            player.loadImage(url, s -> {
                seen.add(s);
                onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            });
            // Polls for up to about ten seconds, idling the main looper each time so the posted
            // observer can run.
            for (int i = 0; i < 1000 && seen.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(onMain[0]);
            assertEquals(WorkState.SUCCEEDED, seen.get(0).state);
            // The file path comes from the work's output data, and the directory from the
            // processor's context.
            assertSmallPng(player.workManager.processor.context, seen.get(0).output.getString("filePath"), url);
            assertEquals(2, server.getRequestCount());
        }
    }

    // Job 5 branches: a plain local path is read as a file; a download that fails fails the work.
    @Test
    public void imageWorkerReadsPlainPathAndFailsFailedDownload() throws Exception {
        File big = new File(ctx.getCacheDir(), "big.png");
        // A local path with no scheme is read straight from disk and downscaled like a download.
        Files.write(big.toPath(), png(2000, 1500));
        String path = big.getAbsolutePath();
        assertSmallPng(ctx, ((WorkSuccess) work(path)).outputData.getString("filePath"), path);
        try (MockWebServer server = server(new MockResponse().setResponseCode(404))) {
            // A 404 response makes the work fail rather than produce an image.
            assertTrue(work("http://127.0.0.1:" + server.getPort() + "/img.png") instanceof WorkFailure);
        }
    }

    /**
     * Runs the image worker synchronously, with the source in its input data under url.
     */
    Object work(String url) {
        return new ImageWorker(ctx, new WorkerParameters(new ProgressData(Map.of("url", url)))).doWork();
    }
}
