/*
 * Builds the player, the MediaSaver and a VideoPlaylistControllerImpl for the provider classes.
 * Every method constructs a new instance on each call.
 */
package app.player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.lock.feature.DeviceInfo;
import app.lock.feature.MediaSaver;

public class VideoModule {

    public ExoPlayer createPlayer(Context context){
        return new ExoPlayer.Builder(context).build();
    }

    public VideoPlaylistController createController(Context context,MediaSaver photoSaver, DeviceInfo deviceInfo, ExoPlayer player){
        // The controller uses the player passed in rather than building one itself.
        return new VideoPlaylistControllerImpl(context,photoSaver,deviceInfo,player);
    }

    public MediaSaver createDataSource(Context context){
        return new MediaSaver(context);
    }

}
