/*
 * Exception that carries a TenkijpIdStatusCode; if no message is given, the message falls back to
 * the code's name.
 */
package jwa.or.jp.valnoria.others.model.exception

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode

class TenkijpIdApiException(val statusCode: TenkijpIdStatusCode, message: String? = null,
                            cause: Throwable? = null) : Exception(message ?: statusCode.name, cause)
