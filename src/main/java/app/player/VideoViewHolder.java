/*
 * Plays one vault video on a page of the pager. The controller's bindItem passes the path through
 * setTitle, which keeps it as a file Uri, and onAttached then loads that Uri into the shared
 * player and prepares it. onDetached must follow an onAttached, since player stays null until
 * then.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.layout.PlayerViewBinding;

/**
 * One page of the full-screen pager. It holds the shared player only between onAttached and
 * onDetached.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder implements VideoItemListener {

    private final PlayerViewBinding binding;
    private final VideoPlaylistController controller;
    private ExoPlayer player;
    private Context context;
    private Uri videoUri;

    public VideoViewHolder(PlayerViewBinding binding, VideoPlaylistController controller) {
        super(binding.getRoot());
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void bindContext(Context context) {
        this.context = context;
    }

    @Override
    public void setTitle(String videoPath) {
        videoUri = Uri.fromFile(new File(videoPath));
    }

    public void onAttached() {
        // setTitle must have run first, since videoUri is played below.
        player = controller.getPlayer();
        binding.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(videoUri));
        player.prepare();
    }

    /**
     * Stops playback and unhooks this page's view, so the next page attached can take the shared
     * player.
     */
    public void onDetached() {
        player.setPlayWhenReady(false);
        player.stop();
        binding.playerView.setPlayer(null);
    }
}
