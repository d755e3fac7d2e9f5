/*
 * Public entry point exposing the inherited file helpers without adding members.
 */
package app.io;

public abstract class FileUtils extends FileNames {
}
