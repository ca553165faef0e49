/*
 * Immutable wrapper that holds one ErrorTarget value as its state.
 */
package app.state2;

import target.ErrorTarget;

public final class ViewState {

  public final ErrorTarget state;

  public ViewState(ErrorTarget state) {
    this.state = state;
  }
}
