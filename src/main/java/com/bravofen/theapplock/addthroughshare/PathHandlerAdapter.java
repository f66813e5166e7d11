/*
 * Implements PathHandler by passing each path, unchanged, to the stored logger's k method.
 */
package com.bravofen.theapplock.addthroughshare;

class PathHandlerAdapter implements PathHandler {
  private e.e.a.a.a.a_2 logger;

  PathHandlerAdapter(e.e.a.a.a.a_2 logger) {
    this.logger = logger;
  }

  @Override public void handlePath(String path) {
    logger.k(path);
  }
}
