package app.parcel;

import tasks.AsyncResult;

public interface SessionProvider {
  /**
   * The result arrives asynchronously, so callers should not assume it is ready.
   */
  AsyncResult requestInfo();
}
