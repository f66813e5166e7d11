/*
 * Orders File objects by delegating to PhotoGridPresenterImpl.compareFiles. It is a raw
 * Comparator, so any non-File element fails the cast.
 */
package com.bravofen.theapplock.mainscreen.photo.vaultphotogrid;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator
{
	/**
	 * One shared instance; the private constructor prevents others.
	 */
	public static final FileNameComparator INSTANCE = new FileNameComparator();

	private FileNameComparator(){}

	@Override
	public final int compare(Object object1,Object object2){
		return PhotoGridPresenterImpl.compareFiles((File)object1,(File)object2);
	}
}
