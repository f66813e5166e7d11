/*
 * Callbacks registered through VideoPlaylistController.addListener for play, seek, buffering,
 * error, ready and completion events.
 */
package app.player;

public interface PlaybackControlListener {

    void onPlay();
    void showProgress();
    void onSeek(int progress);

    void onBuffering();
    void onError(String error);
    void onReady();
    void onCompletion();
    boolean isPlaying();
}
