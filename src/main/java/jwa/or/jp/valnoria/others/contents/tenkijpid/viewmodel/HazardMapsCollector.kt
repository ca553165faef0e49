/*
 * Forwards each hazard-map list it collects, unchanged, to the view model's hazard-map flow, so it
 * can be passed directly to collect.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import kotlinx.coroutines.flow.FlowCollector

@Suppress("unused", "UNUSED_PARAMETER")
internal class HazardMapsCollector(private val viewModel: MyEltavikViewModel) : FlowCollector<MyTenkiEltavikDiagnosisHazardMapsListData> {

	override suspend fun emit(value: MyTenkiEltavikDiagnosisHazardMapsListData) = handleHazardMaps(
		value
	)

	private suspend fun handleHazardMaps(data: MyTenkiEltavikDiagnosisHazardMapsListData) {
		viewModel.getHazardMapFlow().emit(data)
	}
}
