/*
 * Use-case contract through UseCase3: a String input yields a Flow of Integer results.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase;

import jwa.or.jp.valnoria.id.usecase.UseCase3;

import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

@Metadata
public interface DeleteTenkijpIdMeUseCase extends UseCase3<String, Flow<? extends Integer>> {
}
