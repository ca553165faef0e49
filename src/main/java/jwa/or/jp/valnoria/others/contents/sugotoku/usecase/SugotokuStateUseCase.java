package jwa.or.jp.valnoria.others.contents.sugotoku.usecase;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.Result;

/**
 * Takes no input (Unit) and wraps the AcquireDPointInfo result in h0_2.
 */
@Metadata
public interface SugotokuStateUseCase extends UseCase<Unit, Result<? extends AcquireDPoint>> {
}
