/*
 * Adapts VideosPresenterImpl.compareFiles to the raw Comparator interface through one shared
 * INSTANCE. Both arguments are cast to File, so other element types throw ClassCastException.
 */
package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
	public static final FileComparator INSTANCE;

	private FileComparator() {
	}

	@Override
	public final int compare(final Object p1, final Object p2) {
		return VideosPresenterImpl.compareFiles((File) p1, (File) p2);
	}

	static {
		INSTANCE = new FileComparator();
	}
}
