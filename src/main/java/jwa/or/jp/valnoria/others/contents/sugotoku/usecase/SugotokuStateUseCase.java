package jwa.or.jp.valnoria.others.contents.sugotoku.usecase;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.Result;

/**
 * Takes no input (Unit) and wraps the AcquireDPoint result in Result.
 */
@Metadata
public interface SugotokuStateUseCase extends UseCase<Unit, Result<? extends AcquireDPoint>> {
}
