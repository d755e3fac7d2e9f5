/*
 * Abstract subclass of l_2 that declares no members of its own.
 */
package app.ads;

import crypto.keyset.l_2;

public abstract class BaseCallback2 extends l_2 {
}
