/*
 * Describes an adapter's status as an initialization state, a description and a latency; the five
 * states run from not started to failed, each carrying an int code.
 */
package app.config;

import kotlin.enums.EnumEntriesKt;

public interface AdapterStatus {
  InitializationState getInitializationState();

  String getDescription();

  int getLatency();

  enum InitializationState {
    NOT_STARTED(0),

    INITIALIZING(1),

    COMPLETE(2),

    TIMED_OUT(3),

    FAILED(4);

    private final int code;

    static {
      EnumEntriesKt.enumEntries(values());
    }

    InitializationState(int i) {
      this.code = i;
    }

  }
}
