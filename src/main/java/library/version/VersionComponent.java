/*
 * Builds a user agent string of space-separated name/version tokens. Injected versions are joined
 * once in the constructor, while the registry is read on each getUserAgent call, so entries added
 * to the registry later still appear.
 */
package library.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Collects the set of injected {@link LibraryVersion}s, and merges them with versions recorded
 * in {@link LibraryVersionRegistry} to provide a one-line string description of library versions.
 */
public class VersionComponent implements UserAgentPublisher {

  private final String versions;
  private final LibraryVersionRegistry registry;

  VersionComponent(Set<LibraryVersion> versions, LibraryVersionRegistry registry) {
    this.versions = joinVersions(versions);
    this.registry = registry;
  }

  /**
   * Depends on the set of all LibraryVersion components and pairs that set with the registry
   * singleton.
   */
  public static Component component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> new VersionComponent(
            container.setOf(LibraryVersion.class),
            LibraryVersionRegistry.getInstance()
        ))
        .build();
  }

  private static String joinVersions(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> iterator = versions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion version = iterator.next();
      builder
          .append(version.getLibraryName())
          .append('/')
          .append(version.getVersion());
      // Spaces go only between tokens: {a 1.0, b 2} gives "a/1.0 b/2" in set iteration order, and
      // an empty set gives "".
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override public String getUserAgent() {
    // An empty registry leaves the cached string as is; otherwise one space joins the two parts.
    if (registry.getLibraries().isEmpty()) {
      return versions;
    }
    return versions + " " + joinVersions(registry.getLibraries());
  }
}
