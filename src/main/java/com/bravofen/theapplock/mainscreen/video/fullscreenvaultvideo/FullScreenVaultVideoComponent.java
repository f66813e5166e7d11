/*
 * Declares the single method that injects this screen's activity.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

public interface FullScreenVaultVideoComponent {

	void inject(FullScreenVaultVideoActivity activity);
}
