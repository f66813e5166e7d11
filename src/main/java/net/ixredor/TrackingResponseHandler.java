package net.ixredor;

import app.usage.MetricsRecorder;

import timing.Clock;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/*
 * Decorator for a ResponseHandler to support interacting with MetricsRecorder.
 */
public class TrackingResponseHandler<T> implements ResponseHandler<T> {
  private final MetricsRecorder metrics;
  private final ResponseHandler<T> delegate;
  private final Clock timer;

  public TrackingResponseHandler(ResponseHandler<T> handler, Clock time, MetricsRecorder metric) {
    delegate = handler;
    timer = time;
    metrics = metric;
  }

  /**
   * All metrics are recorded and finished before the delegate runs, so they are reported even if
   * the delegate throws; its result is returned unchanged.
   */
  public T handleResponse(HttpResponse response) throws IOException {
    // Mark the time the response was received
    metrics.markTime(timer.now());

    // Record the status code
    metrics.setStatusCode(response.getStatusLine().getStatusCode());


    // Calculate the content-length, if present
    Long contentLength = MetricsUtils.getContentLength(response);
    // If present set it.
    if (contentLength != null) {
      // A Content-Length header becomes the byte count; without one the count is left as it was.
      metrics.setBytes(contentLength);
    }

    // Calculate the content-type, if present
    String contentType = MetricsUtils.getContentType(response);
    // If present set it.
    if (contentType != null) {
      metrics.setContentType(contentType);
    }

    metrics.finish();

    return delegate.handleResponse(response);
  }
}
