package library.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds additional library versions that {@link VersionComponent} appends to its version string.
 */
public class LibraryVersionRegistry {

  LibraryVersionRegistry() {}

  private final Set libraries =
      new HashSet();
  private static volatile LibraryVersionRegistry instance = null;

  // lazy thread safe singleton
  public static LibraryVersionRegistry getInstance() {
    // Double-checked locking relies on the volatile field, so other threads never see a partly
    // built instance.
    if (instance == null) {
      synchronized (LibraryVersionRegistry.class) {
        if (instance == null) {
          instance = new LibraryVersionRegistry();
        }
      }
    }
    return instance;
  }

  /**
   * Returns a read-only view, not a copy; later changes to libraries still show through it.
   */
  Set getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
