package app.ids;

import async.AsyncResult;

public interface IdSource {

    /**
     * Returns the current id asynchronously.
     */
    AsyncResult getId();

    /**
     * forceRefresh asks for a fresh id instead of a cached one.
     */
    AsyncResult fetch(boolean forceRefresh);
}
