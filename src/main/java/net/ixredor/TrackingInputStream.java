package net.ixredor;

import app.usage.MetricsRecorder;

import timing.Clock;

import java.io.IOException;
import java.io.InputStream;

/*
 * Surrounds an InputStream, transparently passing data to it.
 * Handles all interaction with MetricsRecorder so it doesn't become too cluttered
 * with extraneous details regarding input streams.
 * Thanks to aspects of java, an InputStream class can actually pass to another inputstream
 * and act like it was the source
 */
public final class TrackingInputStream extends java.io.InputStream {
  /**
   * Once set, startTime, endTime and bytesRead only change from -1 the first time; -1 means not
   * seen yet.
   */
  private final MetricsRecorder metrics;
  private final InputStream source;
  private final Clock timer;
  // Times of the first and last read.
  private long startTime;
  private long endTime;
  private long bytesRead;

  public TrackingInputStream(InputStream src, MetricsRecorder m, Clock t) {
    endTime = -1;
    bytesRead = -1;
    timer = t;
    source = src;
    metrics = m;
    // Starts from the recorder's value; if that is -1, the first read or skip records the
    // first-byte time instead.
    startTime = m.getStartTime();
  }

  /**
   * The first call replaces the -1 marker rather than adding to it, so reads of 10 then 5 give 15,
   * not 14.
   */
  private void addBytes(long numBytes) {
    if (bytesRead == -1) {
      bytesRead = numBytes;
    } else {
      bytesRead += numBytes;
    }
  }


  /**
   * Only failures are recorded here; a successful available() leaves the metrics untouched.
   */
  public int available() throws java.io.IOException {
    try {
      return (source.available());
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void close() throws java.io.IOException {
    long tempNow = timer.now();
    // Keeps the end time from an earlier end-of-stream read; otherwise the close time is the end.
    if (endTime == -1) {
      endTime = tempNow;
    }

    // The first-byte time, end time and finish are reported only if source.close succeeds; on
    // failure the current time is marked with an error instead.
    try {
      source.close();
      if (bytesRead != -1) {
        metrics.setBytes(bytesRead);
      }

      if (startTime != -1) {
        metrics.setFirstByteTime(startTime);
      }

      metrics.markTime(endTime);

      metrics.finish();
      return;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  /**
   * mark and reset pass straight through and do not rewind the counters, so bytes read again after
   * reset are counted again.
   */
  public void mark(int readLimit) {
    source.mark(readLimit);
  }

  public boolean markSupported() {
    return source.markSupported();
  }

  public int read() throws java.io.IOException {
    try {
      int returnVal = source.read();
      // Time is taken after the source returns, so a blocking first read counts toward the
      // first-byte time.
      long temp = timer.now();

      // Maintain the times of the first and last read.
      if (startTime == -1) {
        startTime = temp;
      }
      // Check if the stream has hit the end and we haven't recorded that yet
      // If so, mark the endtime
      if (returnVal == -1 && endTime == -1) {
        endTime = temp;
        metrics.markTime(temp);

        // -1 is the special value of the end of the stream
        metrics.finish();
        return returnVal;
      }
      // A later end-of-stream read counts no bytes.
      if (returnVal == -1) {
        return returnVal;
      }

      // If we got here, we're still processing bytes, so this is a read of
      // length 1
      addBytes(1);
      metrics.setBytes(bytesRead);

      return returnVal;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public void reset() throws java.io.IOException {
    try {
      source.reset();
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public long skip(long number) throws java.io.IOException {
    try {
      long returnVal = source.skip(number);
      long temp = timer.now();

      // Maintain the times of the first and last read.
      if (startTime == -1) {
        startTime = temp;
      }
      // A skip that moves 0 bytes when more were asked for is taken as the end; unlike read, this
      // path does not call finish.
      if (returnVal == 0 && number != 0 && endTime == -1) {
        endTime = temp;
        metrics.markTime(temp);
        return returnVal;
      }
      // If we got here, we're still processing bytes, so this is a skip of
      // length returnVal
      // Add to count of total bytes read
      addBytes(returnVal);
      metrics.setBytes(bytesRead);

      return returnVal;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public int read(byte[] buf, int off, int len) throws java.io.IOException {
    try {
      int returnVal = source.read(buf, off, len);
      long temp = timer.now();

      // Maintain the times of the first and last read.
      if (startTime == -1) {
        startTime = temp;
      }

      // Check if the stream has hit the end and we haven't recorded that yet
      // If so, mark the endtime
      if (returnVal == -1 && endTime == -1) {
        endTime = temp;
        metrics.markTime(temp);

        // -1 is the special value of the end of the stream
        metrics.finish();
        return returnVal;
      }
      // A later end-of-stream read counts no bytes.
      if (returnVal == -1) {
        return returnVal;
      }

      // Keep track of numbers of bytes read
      addBytes((long) returnVal);
      metrics.setBytes(bytesRead);


      return returnVal;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }

  public int read(byte[] buf) throws java.io.IOException {
    try {
      int returnVal = source.read(buf);
      long temp = timer.now();

      // Maintain the times of the first and last read.
      if (startTime == -1) {
        startTime = temp;
      }

      // Check if the stream has hit the end and we haven't recorded that yet
      // If so, mark the endtime
      if (returnVal == -1 && endTime == -1) {
        endTime = temp;
        metrics.markTime(temp);

        // -1 is the special value of the end of the stream
        metrics.finish();
        return returnVal;
      }
      // A later end-of-stream read counts no bytes.
      if (returnVal == -1) {
        return returnVal;
      }

      // Keep track of numbers of bytes read
      addBytes((long) returnVal);
      metrics.setBytes(bytesRead);

      return returnVal;
    } catch (IOException e) {
      metrics.markTime(timer.now());
      MetricsUtils.recordError(metrics);
      throw e;
    }
  }
}
