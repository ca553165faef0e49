/*
 * Gives ValueProvider a name in this package without adding members.
 */
package di.internal;

import provider.ValueProvider;

public interface Provider<T> extends ValueProvider<T> {
}
