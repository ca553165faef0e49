/*
 * Use-case contract through the model package's UseCase: a String input yields a Flow emitting
 * MyTenkiEltavikDiagnosisHazardMapsListData values, with no default behaviour declared here.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.usecase;

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData;
import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;

import kotlinx.coroutines.flow.Flow;

@Metadata
public interface GetMyTenkiEltavikHazardMapUseCase extends UseCase<String, Flow<? extends MyTenkiEltavikDiagnosisHazardMapsListData>> {
}
