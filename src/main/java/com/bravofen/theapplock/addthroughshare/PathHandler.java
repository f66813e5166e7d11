/*
 * Takes one path string; the adapter implementation passes it to a logger.
 */
package com.bravofen.theapplock.addthroughshare;

public interface PathHandler {
  void handlePath(String path);
}
