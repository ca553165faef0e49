/*
 * Use-case contract through the model package's UseCase: a String input yields a Flow of
 * DiagnosisState values.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

import navigation.DiagnosisState;

@Metadata
public interface MyTenkiEltavikResultUseCase extends UseCase<String, Flow<? extends DiagnosisState>> {
}
