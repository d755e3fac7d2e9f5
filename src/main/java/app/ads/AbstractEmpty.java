/*
 * Abstract class with no members, usable only as a base type.
 */
package app.ads;

public abstract class AbstractEmpty {
}
