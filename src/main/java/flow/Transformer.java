/*
 * Experimental interface with no methods, typed by an input type T and a result type R.
 */
package flow;

import annotations.Experimental;

@Experimental
public interface Transformer<T, R> {
}
