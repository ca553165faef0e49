/*
 * Collects repository map types, turns each into a style, and stores it in UI state.
 */
package jwa.or.jp.valnoria.others.contents.gouu

suspend fun GouuViewModel.mapStyleUpdated() {
    MapStyleFlow(mapTypeRepository.getMapTypeFlow(), this)
        .collect(MapStyleCollector(this))
}
