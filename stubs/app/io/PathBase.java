// Stand-in for a package-private link of kotlin-stdlib's FilesKt facade chain (kotlin.io.FilesKt__FileReadWriteKt,
// named PathBase in the code), which can't be extended from outside kotlin.io: the empty superclass of the repo's
// app.io.FileNameBase.
package app.io;

abstract class PathBase {
}
