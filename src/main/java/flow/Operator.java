/*
 * Experimental interface with no methods, typed by an upstream and a downstream type.
 */
package flow;

import annotations.Experimental;

@Experimental
public interface Operator<Upstream, Downstream> {
}
