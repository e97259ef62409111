/*
 * Forwards a player's initialization and buffering events to the callback it was created with, and
 * runs image downloads as background work. loadImage builds an ENQUEUED work record for
 * ImageWorker with the URL as input and hands an enqueue request to OperationLauncher. It then
 * starts observing the same id, so the observer hears about that work. isInitializedSent turns
 * true when sendInitialized reports the key.
 */
package pl.braberex.better_player;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;

import unnamed.ActionFunction0;
import unnamed.EnqueueRequest;
import unnamed.OperationLauncher;
import unnamed.ProgressData;
import unnamed.ReplacePolicy;
import unnamed.WorkObserver;
import unnamed.WorkRequestData;
import unnamed.WorkSpecRecord;
import unnamed.WorkState;
import unnamed.WorkUpdater;

/**
 * One player, built by the Dart side: reports its events to the player's callback, and fetches
 * images through the background-work machinery.
 */
public final class BetterPlayer {

    public final String key;

    private final BetterPlayerCallback callback;

    public final WorkUpdater workManager;

    public boolean isInitialized;

    public boolean isInitializedSent;

    public BetterPlayer(Context context, String key, BetterPlayerCallback callback) {
        this.key = key;
        this.callback = callback;
        // Fetched once here and used for every loadImage enqueue.
        this.workManager = WorkUpdater.getInstance(context);
    }

    public BetterPlayerCallback getCallback() {
        return callback;
    }

    public void sendInitialized() {
        // Set before the callback runs, so the flag is already true while onInitialized executes.
        isInitializedSent = true;
        callback.onInitialized(key);
    }

    public void sendBufferingUpdate(boolean isFromBufferingStart) {
        callback.onBufferingUpdate(isFromBufferingStart);
    }

    /**
     * Enqueues an ImageWorker for the URL and has the observer told, on the main thread, when the
     * work changes; on success its output holds the saved image's "filePath".
     */
    public void loadImage(String imageUrl, WorkObserver observer) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("url", imageUrl);
        // The same id names the work record and is given to the observing step, which ties the
        // observer to this download.
        UUID id = UUID.randomUUID();
        WorkRequestData request = new WorkRequestData(new WorkSpecRecord(id.toString(), WorkState.ENQUEUED,
                ImageWorker.class.getName(), new ProgressData(input), ProgressData.EMPTY, 0L, System.currentTimeMillis(), -1L, 0),
                Collections.emptySet());
        OperationLauncher.launch(new EnqueueRequest(workManager, null, ReplacePolicy.KEEP, Collections.singletonList(request), 0));
        // Observing starts only after the enqueue request has been launched.
        new ActionFunction0(this, id, observer, 0).invoke();
    }
}
