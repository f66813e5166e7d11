/*
 * Implements the grid navigator by passing each call to the storage object it was built with;
 * showPhoto hands its path over unchanged.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

public class VaultStorageWrapper implements PhotoGridNavigator
{

	private e.e.a.a.a.a_2 storage;

	public VaultStorageWrapper(e.e.a.a.a.a_2 storage){
		this.storage = storage;
	}

	@Override
	public void onIntruderPhotosCleared(){
		storage.d();
	}

	@Override
	public void showPhoto(String photoPath){
		storage.k(photoPath);
	}
}
