package di.internal;

import lazy.LazyValue;
import provider.ValueProvider;

/**
 * A {@link ValueProvider} that memoizes the value returned from a delegate.
 */
public final class DoubleCheck<T> implements ValueProvider<T>, LazyValue<T> {
  /**
   * Sentinel unlike any delegate result, so a null result is cached too.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile ValueProvider delegate;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(ValueProvider delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns a {@link ValueProvider} that caches the value from the given delegate
   * provider.
   */
  public static ValueProvider of(ValueProvider delegate) {
    Preconditions.checkNotNullValue(delegate);
    // Already memoizing; wrapping it again would add nothing.
    if (delegate instanceof DoubleCheck) {
       return delegate;
    }
    return new DoubleCheck<>(delegate);
  }

  /**
   * Only a reentrant call from inside the delegate can fill instance first, and it must return the
   * identical object.
   */
  private static Object checkResult(Object instance, Object newInstance) {
    if (instance == UNINITIALIZED) {
      return newInstance;
    } else if (instance != newInstance) {
      // We know instance != UNINITIALIZED
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + instance + " & " + newInstance + ". This is likely due "
          + "to a circular dependency.");
    } else {
      return newInstance;
    }
  }

  @Override public T get() {
    // A local variable is used here to reduce the number of volatile reads performed
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock because another thread may have filled it meanwhile.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          instance = checkResult(instance, result);
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
