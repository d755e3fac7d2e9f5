/*
 * Empty abstract subclass of l_2 that adds no members.
 */
package app.ads;

import o5.l_2;

public abstract class BaseHandler extends l_2 {
}
