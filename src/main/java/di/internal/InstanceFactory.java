package di.internal;

/**
 * A {@link Provider} implementation that hands out an instance that already exists.
 */
public final class InstanceFactory<T> implements Provider<T>, lazy.LazyValue<T> {
  private static final InstanceFactory<?> NULL_INSTANCE = new InstanceFactory<>(null);

  private final T instance;

  private InstanceFactory(T instance) {
    this.instance = instance;
  }

  /**
   * Create a Provider from the given instance, which must not be null.
   */
  public static <T> Provider<T> of(T instance) {
    // The cast is unchecked; checkNotNull returns Object after rejecting null.
    return new InstanceFactory<T>((T) Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public T get() {
    // Returns the same object on every call.
    return instance;
  }
}
