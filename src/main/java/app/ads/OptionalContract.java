package app.ads;

/**
 * Interface extending ResultBase without declaring any further members.
 */
public interface OptionalContract extends ResultBase {
}
