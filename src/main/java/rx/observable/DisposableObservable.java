/*
 * Flowable base whose no-argument subscribe delegates to the subclass's subscribeActual.
 */
package rx.observable;

import functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.g_2;
import io.reactivex.Flowable;

public abstract class DisposableObservable<T> extends Flowable<T> {

   public final Disposable subscribe() {
      g_2 s = new g_2();
      subscribeActual(s);
      // Returns field a of the g_2 that was passed in, read only after subscribeActual returns.
      return s.a;
   }

   public abstract void subscribeActual(Consumer consumer);
}
