package library.version;

import android.content.Context;

import app.concurrent.c_2;
import app.concurrent.q_2;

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
  public static c_2 create(String libraryName, String version) {
    // The version is fixed now, when the component is created.
    return c_2.l(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /**
   * Creates a component that provides a {@link LibraryVersion} lazily with the given library
   * name, extracting the version from the {@link Context} when the factory is called.
   */
  public static c_2 createWithContext(String libraryName, VersionExtractor factory) {
    // The extractor runs only when the lambda below is invoked, not here. It receives the Context
    // taken from the lambda's argument, and its result becomes the version string unchanged.
    return c_2.m(LibraryVersion.class)
        .b(q_2.j(Context.class))
        .e(container -> LibraryVersion.create(
            libraryName,
            factory.extract(container.a(Context.class))
        ))
        .c();
  }
}
