package jwa.or.jp.valnoria.id.usecase;

import android.content.Context;

import kotlin.Metadata;
import kotlin.Q0_2;

/**
 * Fixes UseCase3 to Context and Q0_2, but execute still accepts any Object.
 */
@Metadata
public interface ApplicationContextUseCase extends UseCase3<Context, Q0_2> {
}
