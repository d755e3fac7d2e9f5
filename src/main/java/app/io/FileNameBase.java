/*
 * Empty step in the file-helper hierarchy, adding no members to PathBase.
 */
package app.io;

abstract class FileNameBase extends PathBase {
}
