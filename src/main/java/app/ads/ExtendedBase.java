/*
 * Declares an empty abstract subclass of z_2 that adds no members.
 */
package app.ads;

import o5.z_2;

public abstract class ExtendedBase extends z_2 {
}
