/*
 * Represents one grid cell made of a thumbnail and a selection overlay. Taps and long presses go
 * to the presenter along with the cell's adapter position. The presenter in turn drives the cell
 * through the PhotoItemView methods.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.theapplock.R;
import com.bravofen.theapplock.mainscreen.photo.fullscreenvaultphoto.FullScreenVaultPhotoActivity;

public class VaultPhotoViewHolder extends RecyclerView.ViewHolder implements PhotoItemView
{

	@BindView(R.id.vault_photo_thumbnail_view) ImageView vaultPhotoThumbnailView;

	@BindView(R.id.vault_photo_selection_view) LottieAnimationView vaultPhotoSelectionView;

	/**
	 * Null until loadThumbnail runs, yet both openPreview and setImagePath depend on it.
	 */
	private Context context;

	private PhotoGridPresenter listener;

	public VaultPhotoViewHolder(View itemView,PhotoGridPresenter listener){
		super(itemView);
		ButterKnife.bind(this,itemView);
		this.listener = listener;
	}

	@Override
	public void loadThumbnail(Context context){
		// Only stores the context, so it must run before setImagePath, which otherwise loads
		// nothing, and before openPreview.
		this.context = context;
	}

	@Override
	public void openPreview(){
		Intent openPreview=new Intent(context,FullScreenVaultPhotoActivity.class);
		// NEW_TASK allows the start from a context that may not be an activity.
		openPreview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// getAdapterPosition returns -1 when the holder is not bound to a position, and that value
		// would be passed on as is.
		openPreview.putExtra("Clicked_Vault_Photo_Position",getAdapterPosition());
		context.startActivity(openPreview);
	}

	@Override
	public void setImagePath(String path){
		Log.d(VaultPhotoViewHolder.class.getSimpleName(),"Photo Path : "+path);
		if(context!=null){
			com.bumptech.glide.b_2.d(context).a(path).a(new com.bumptech.glide.q.g_2().a(R.drawable.ic_vault_photo_placeholder)).a(vaultPhotoThumbnailView);
		}
	}

	@Override
	public void showSelected(){
		vaultPhotoSelectionView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showUnselected(){
		vaultPhotoSelectionView.setVisibility(View.GONE);
	}

	@OnClick(R.id.vault_photo_thumbnail_view)
	public void onVaultPhotoThumbnailClicked(){
		listener.onItemClicked(getAdapterPosition(),this);
	}

	@OnLongClick(R.id.vault_photo_thumbnail_view)
	public boolean onVaultPhotoThumbnailLongPressed(){
		listener.toggleSelection(getAdapterPosition(),this);
		// Returning true consumes the long press, so no click is delivered after it.
		return true;
	}

}
