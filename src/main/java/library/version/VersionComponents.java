package library.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersion;

/**
 * Helpers to create {@link LibraryVersion} components.
 *
 * @see VersionComponent for the class that injects and provides the library version string.
 *
 */
public abstract class VersionComponents {

  /**
   * A callback class to extract a version string from the provided context.
   */
  public interface VersionExtractor {
    /**
     * Given a context, extract a version string.
     */
    String extract(Object context);
  }

  /**
   * Creates a component that provides the given {@link LibraryVersion}.
   */
  public static Component create(String libraryName, String version) {
    // The version is fixed now, when the component is created.
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a component that provides a {@link LibraryVersion} lazily with the given library
   * name, extracting the version from the {@link Context} when the factory is called.
   */
  public static Component createWithContext(String libraryName, VersionExtractor factory) {
    // The extractor runs only when the lambda below is invoked, not here. It receives the Context
    // taken from the lambda's argument, and its result becomes the version string unchanged.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(container -> LibraryVersion.create(
            libraryName,
            factory.extract(container.get(Context.class))
        ))
        .build();
  }
}
