/*
 * Each call returns a new DefaultSessionProvider for the given context.
 */
package app.parcel;

import android.content.Context;

import session.DefaultSessionProvider;

public abstract class SessionFactory {

  public static SessionProvider create(Context context) {
    return new DefaultSessionProvider(context);
  }
}
