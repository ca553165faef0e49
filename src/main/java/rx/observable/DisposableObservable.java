package rx.observable;

import functions.Consumer;
import io.reactivex.disposables.c_2;
import io.reactivex.internal.util.g_2;
import io.reactivex.l_2;

public abstract class DisposableObservable<T> extends l_2<T> {

   /**
    * Builds a fresh g_2 on each call and returns its a field afterward.
    */
   public final c_2 subscribe() {
      g_2 s = new g_2();
      subscribeActual(s);
      return s.a;
   }

   public abstract void subscribeActual(Consumer consumer);
}
