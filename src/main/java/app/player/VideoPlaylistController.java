/*
 * Contract for the controller that supplies the adapter's item count and row binding, and that
 * exposes the ExoPlayer and listener registration.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

public interface VideoPlaylistController {

    ExoPlayer getPlayer();
    void selectItem(int index);
    void bindItem(int index, VideoItemListener listener);
    void prepare();
    int getVideoCount();
    void seekTo(int i);
    void addListener(PlaybackControlListener listener);

    void releaseResources();
    void releasePlayer();
}
