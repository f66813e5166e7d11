/*
 * RecyclerView adapter that takes its item count and per-row binding from VideoPlaylistController.
 * Each row inflates a PlayerViewBinding into a VideoViewHolder, which also keeps the controller.
 * The window attach and detach callbacks are routed through attachHolder and detachHolder, which
 * forward to the holder's own hooks.
 */
package app.player;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.PlayerViewBinding;

public class VideoListAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private final VideoPlaylistController controller;

    public VideoListAdapter(VideoPlaylistController controller) {
        this.controller = controller;
    }


    public void bindVideo(VideoViewHolder holder,int index){
        // The holder is passed as the VideoItemListener that the controller fills for this index.
        controller.bindItem(index,holder);
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlayerViewBinding binding = PlayerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(binding,controller);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        bindVideo(holder,position);
    }

    @Override
    public int getItemCount() {
        return controller.getVideoCount();
    }

    public void attachHolder(VideoViewHolder holder){
        // Runs the base adapter callback before the holder's own onAttached hook.
        super.onViewAttachedToWindow(holder);
        Log.d(getClass().getSimpleName(),"Attached Position : "+holder.getAdapterPosition());
        holder.onAttached();
    }

    public void detachHolder(VideoViewHolder holder){
        // Runs the base adapter callback before the holder's own onDetached hook.
        super.onViewDetachedFromWindow(holder);
        Log.d(getClass().getSimpleName(),"De Attached Position : "+holder.getAdapterPosition());
        holder.onDetached();
    }

    @Override
    public void onViewAttachedToWindow(VideoViewHolder holder) {
        attachHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VideoViewHolder holder) {
        detachHolder(holder);
    }
}
