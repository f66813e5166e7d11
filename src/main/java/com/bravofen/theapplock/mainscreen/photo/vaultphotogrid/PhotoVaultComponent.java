/*
 * Declares the single entry point that fills a PhotosFragment's dependencies.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

// DI - Dependency Injection
public interface PhotoVaultComponent
{

	void inject(PhotosFragment fragment);

}
