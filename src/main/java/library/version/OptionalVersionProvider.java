package library.version;

/**
 * Returns version constant, if optional dependency available.
 */
public abstract class OptionalVersionProvider {

  /**
   * Returns null when the class behind the constant is absent, so callers must handle null.
   */
  public static String getVersionOrNull() {
    // Catch NoClassDefFoundError, as optional dependencies may not be on the classpath
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      return null;
    }
  }
}
