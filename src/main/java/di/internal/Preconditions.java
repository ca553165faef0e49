package di.internal;

public final class Preconditions {
  /**
   * Throws IllegalStateException, not NullPointerException, naming the module class that was left
   * unset.
   */
  public static void checkIsSet(Object reference, Class moduleClass) {
    if (reference == null) {
    throw new IllegalStateException(moduleClass.getCanonicalName() + " must be set");
    }
  }

  /**
   * Returns its argument so that calls can wrap an expression inline.
   */
  public static Object checkNotNullValue(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static Object checkNotNull(Object reference, String msg) {
    if (reference == null) {
      throw new NullPointerException(msg);
    }
    return reference;
  }

  /**
   * Ensures that a value returned from a @Provides method is not null.
   * */
  public static Object checkProvidesResult(Object reference) {
    // Differs from checkNotNull only in its fixed message.
    if (reference == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return reference;
  }

}
