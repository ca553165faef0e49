package jwa.or.jp.valnoria.id.usecase;

import android.content.Context;

import kotlin.Metadata;
import kotlin.Unit;

/**
 * Fixes UseCase3 to Context and Unit.
 */
@Metadata
public interface ApplicationContextUseCase extends UseCase3<Context, Unit> {
}
