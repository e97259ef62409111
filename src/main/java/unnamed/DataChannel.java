/*
 * Contract for a seekable, closable channel that moves data through a ChannelBuffer; getFlags
 * reports 0 unless overridden.
 */
package unnamed;

public interface DataChannel {
    default int getFlags() {
        return 0;
    }

    int seekTo(long i);

    int transfer(ChannelBuffer channelBuffer, ChannelOptions channelOptions, int i);

    void close() throws ChannelException;

    boolean isReady();
}
