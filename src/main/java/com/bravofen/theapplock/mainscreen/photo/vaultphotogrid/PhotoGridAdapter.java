/*
 * Shows the vault photos in a RecyclerView by taking all data from the presenter. The count comes
 * from getPhotoCount and each binding goes to bindPhotoItem, while the adapter only inflates item
 * views.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravofen.theapplock.R;

public class PhotoGridAdapter extends RecyclerView.Adapter<VaultPhotoViewHolder>
{

	private PhotoGridPresenter presenter;

	public PhotoGridAdapter(PhotoGridPresenter presenter){
		this.presenter = presenter;
	}

	@Override
	public VaultPhotoViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
		View itemView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vault_photo,parent,false);
		// Every holder gets the same presenter, so its clicks and long presses report back to it.
		return new VaultPhotoViewHolder(itemView,presenter);
	}

	@Override
	public void onBindViewHolder(VaultPhotoViewHolder holder,int position){
		presenter.bindPhotoItem(holder,position);
	}

	@Override
	public int getItemCount(){
		return presenter.getPhotoCount();
	}

}
