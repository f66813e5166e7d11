package com.bravofen.theapplock.mainscreen.video.vaultvideogrid;

/**
 * Injects necessary dependencies to {@link VideosFragment}
 */
public interface VideosComponent {

    /**
     * Must run before the fragment touches its presenter or consent manager.
     */
    void inject(VideosFragment videosFragment);
}
