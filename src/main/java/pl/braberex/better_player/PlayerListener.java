/*
 * Translates playback events into calls on the owning BetterPlayer and its callback. The player's
 * isInitialized and isInitializedSent flags gate the one-time initialized notification: the first
 * READY state sets isInitialized and sends it, and a timeline change sends it only if it is still
 * unsent. Size changes are forwarded only after that notification; buffering, completion, cue and
 * error events are reported as they arrive, with state changes also logged.
 */
package pl.braberex.better_player;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import unnamed.VideoDimensions;
import com.google.common.collect.UnmodifiableListIterator;
import unnamed.PlaybackListener;
import unnamed.PlaybackError;
import unnamed.CueEntry;
import unnamed.CueBatch;
import unnamed.PlaybackTimeline;
import com.google.common.collect.ImmutableList;

public final class PlayerListener implements PlaybackListener {
    public final BetterPlayer player;

    public PlayerListener(BetterPlayer player){
        this.player = player;
    }

    @Override
    public void onTimelineChanged(PlaybackTimeline timeline, int reason) {
        if (player.isInitialized && !player.isInitializedSent) {
            player.sendInitialized();
        }

    }

    @Override
    public void onVideoSizeChanged(VideoDimensions videoSize) {

        if (player.isInitialized && player.isInitializedSent) {
            player.getCallback().onChangedSize(videoSize.width, videoSize.height, this.player.key);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading)  {
        // The isLoading value is not consulted; each loading change reports buffering as false.
        player.sendBufferingUpdate(false);

    }

    @Override
    public void onPlaybackStateChanged(int state) {

        // States 1 to 4 are logged as IDLE, BUFFERING, READY and ENDED; other values do nothing.
        switch(state) {
            case 1:
                BetterPlayerApi.Companion.log$better_player_android(1, "PlaybackState: IDLE");
                break;
            case 2:
                BetterPlayerApi.Companion.log$better_player_android(1, "PlaybackState: BUFFERING");

                player.sendBufferingUpdate(true);
                player.getCallback().onBufferingStart();
                break;
            case 3:
                BetterPlayerApi.Companion.log$better_player_android(1, "PlaybackState: READY");
                // The guard keeps the initialized notification to one send, while the buffering
                // end is reported on every READY.
                if (!this.player.isInitializedSent) {
                    this.player.isInitialized = true;
                    this.player.sendInitialized();
                }

                player.sendBufferingUpdate(false);
                player.getCallback().onBufferingEnd();
                break;
            case 4:
                BetterPlayerApi.Companion.log$better_player_android(1, "PlaybackState: ENDED");

                // After the completion callback, control falls into the empty default, so nothing
                // else runs.
                this.player.getCallback().onCompleted(this.player.key);

            default:

        }

    }

    @Override
    public void onCues(CueBatch cueData) {
        ArrayList<String> out = new ArrayList<String>();
        ImmutableList currentCues = cueData.cues;

        UnmodifiableListIterator cueIterator = currentCues.listIterator(0);
        while (cueIterator.hasNext()) {
            CharSequence text = ((CueEntry) cueIterator.next()).text;
            String cueText;
            if (text != null) {
                cueText = text.toString();
            } else {
                cueText = null;
            }

                // Cues without text are dropped, so the list and the JSON array carry the same
                // strings in the same order.
                if (cueText != null) {
                    out.add(cueText);
                }

        }

        this.player.getCallback().onCues(out);

        JSONArray cuesArray = new JSONArray();
        Iterator<String> outIterator = out.iterator();

        while(outIterator.hasNext()) {
            String cue = outIterator.next();
            cuesArray.put(cue);
        }

        BetterPlayerCallback callback = this.player.getCallback();
        String cuesJson = cuesArray.toString();
        callback.onCuesJson(cuesJson);

    }

    @Override
    public void onPlayerError(PlaybackError error) {
        String msg = "Unknown error";

        if( error.getMessage() != null) msg = error.getMessage();

        BetterPlayerApi.Companion.log$better_player_android(3, "PlayerError: " + msg);
        // The third argument is always an empty string; the message falls back to "Unknown error"
        // when the error has none.
        player.getCallback().onError("VideoError", "Video player had error " + msg, "");
    }

}
