/*
 * Immutable name and version pair that rejects nulls and compares by value with any
 * LibraryVersion.
 */
package library.version;

import com.google.firebase.platforminfo.LibraryVersion;

/**
 * A library version record. Not intended to be used outside this package.
 */
final class LibraryVersionValue extends LibraryVersion {
  LibraryVersionValue(String libraryName, String version) {
    // Both fields must be non-null because equals and hashCode call methods on them without
    // checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  private final String libraryName;
  private final String version;

  @Override public String getLibraryName() {
    return libraryName;
  }

  @Override public String getVersion() {
    return version;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LibraryVersion, not just this class, so equal pairs from other implementations
    // match.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.getLibraryName()))
          && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, giving (1*1000003 ^ nameHash)*1000003 ^
    // versionHash, and lets int overflow wrap.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
