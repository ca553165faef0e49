/*
 * Declares one suspending execute call over an untyped request and result.
 */
package jwa.or.jp.valnoria.data.usecase.forecast;

import kotlin.coroutines.Continuation;

public interface FallbackWeatherForecastCardTypeUseCase {
   Object execute(Object request, Continuation continuation);
}
