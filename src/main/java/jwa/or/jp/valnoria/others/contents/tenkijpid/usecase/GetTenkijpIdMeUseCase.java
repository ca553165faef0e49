/*
 * Use-case contract through UseCase3 from the id package: a String input yields a Flow of
 * TenkijpIDUserData.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase;

import jwa.or.jp.valnoria.id.usecase.UseCase3;
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData;

import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

@Metadata
public interface GetTenkijpIdMeUseCase extends UseCase3<String, Flow<? extends TenkijpIDUserData>> {
}
