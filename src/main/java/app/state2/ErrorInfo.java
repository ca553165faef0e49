/*
 * Immutable holder for an error code, an optional cause and a message. The two-argument
 * constructor leaves cause null, so readers must allow for that.
 */
package app.state2;

import cause.ErrorCause;

public final class ErrorInfo {
  public final int code;

  public final ErrorCause cause;

  public final String message;

  public ErrorInfo(int code, ErrorCause cause, String messageprefix) {
    this.code = code;
    this.cause = cause;
    this.message = messageprefix;
  }

  public ErrorInfo(int code, String message) {
    this.code = code;
    this.cause = null;
    this.message = message;
  }
}
