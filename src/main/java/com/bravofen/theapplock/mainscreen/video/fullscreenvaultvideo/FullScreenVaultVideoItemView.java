/*
 * Lets the presenter give one video item its context and path.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import android.content.Context;

public interface FullScreenVaultVideoItemView {
	void setContext(Context context);

	void setVideoPath(String path);
}
