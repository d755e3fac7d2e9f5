// Stand-in for an internal interface of the Google Mobile Ads SDK (named app.ads.ClassSchema in the code): the
// schema of a message class that a ClassSchemaResolver gives (type only).
package app.ads;

public interface ClassSchema {
}
