package net.ixredor;

import app.usage.MetricsRecorder;

import timing.Clock;

import java.io.IOException;
import java.io.OutputStream;

/*
 * Surrounds an OutputStream, transparently passing data to it.
 * Handles all interaction with MetricsRecorder so it doesn't become too cluttered
 * with extraneous details regarding output streams.
 * Thanks to aspects of java, an OutputStream class can actually pass to another output stream
 * and act like it was the source.
 */
public final class TrackingOutputStream extends OutputStream {
  MetricsRecorder metrics;
  /**
   * Stays -1 until a write succeeds, so close reports a byte count only if something was written.
   */
  long bytesWritten;
  private final OutputStream target;
  private final Clock timer;

  public TrackingOutputStream(OutputStream t, MetricsRecorder metric, Clock time) {
    bytesWritten = -1;
    target = t;
    metrics = metric;
    timer = time;
  }

  /**
   * Bytes and close time are recorded before the target closes, so they are reported even if
   * target.close throws; the error is then marked as well.
   */
  public void close() throws java.io.IOException {
    // Record bytes written
    if (bytesWritten != -1) {
      metrics.setBytesWritten(bytesWritten);
    }

    // Record the time we closed the output stream
    metrics.markClose(timer.now());

    try {
      // Close up the stream
      target.close();
      return;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void flush() throws java.io.IOException {
    try {
      target.flush();
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void write(int b) throws java.io.IOException {
    try {
      // Counted only after the target accepts the data, so a write that throws adds nothing.
      target.write(b);
      // -1 means nothing has been written yet
      if (bytesWritten == -1) {
        bytesWritten = 0;
      }
      bytesWritten += 1;
      metrics.setBytesWritten(bytesWritten);
      return;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void write(byte[] b) throws java.io.IOException {
    try {
      target.write(b);

      if (bytesWritten == -1) {
        bytesWritten = 0;
      }
      // The whole array counts, e.g. writing a 512-byte array adds 512.
      bytesWritten += b.length;
      metrics.setBytesWritten(bytesWritten);
      return;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void write(byte[] buf, int off, int len) throws java.io.IOException {
    try {
      target.write(buf, off, len);
      if (bytesWritten == -1) {
        bytesWritten = 0;
      }
      // Only len counts, e.g. write(buf, 4, 10) adds 10 whatever the size of buf.
      bytesWritten += len;

      metrics.setBytesWritten(bytesWritten);
      return;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }
}
