/*
 * Single shared comparator that casts both arguments to File and forwards them to
 * FullScreenPresenterImpl.access$500. A non-File argument throws ClassCastException.
 */
package com.bravofen.theapplock.mainscreen.video.fullscreenvaultvideo;

import java.io.File;
import java.util.Comparator;

public final class VideoFileComparator implements Comparator {

	public static final VideoFileComparator INSTANCE = new VideoFileComparator();

	private VideoFileComparator() {
	}

	@Override
	public final int compare(Object first, Object second) {
		return FullScreenPresenterImpl.access$500((File) first, (File) second);
	}
}
