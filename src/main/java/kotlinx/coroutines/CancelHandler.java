/*
 * Defines a callback that receives the cancellation cause. UserSupplied forwards the cause to a
 * wrapped SuspendAction, and its toString shows that handler's class name and this object's hex
 * address.
 */
package kotlinx.coroutines;

import unnamed.SuspendAction;

public interface CancelHandler extends NotCompleted {
    void invoke(Throwable cause);

    final class UserSupplied implements CancelHandler {
        private final SuspendAction handler;

        public UserSupplied(SuspendAction handler) {
            this.handler = handler;
        }

        @Override
        public void invoke(Throwable cause) {
            handler.invoke(cause);
        }

        @Override
        public String toString() {
            return "CancelHandler.UserSupplied[" + DebugStringsKt.getClassSimpleName(handler) + "@"
                    + DebugStringsKt.getHexAddress(this) + "]";
        }
    }
}
