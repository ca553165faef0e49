/*
 * Kotlin DSL helpers for Epoxy: each function builds a generated binding model, applies the
 * caller's initializer block to it, then adds it to the ModelCollector.
 */
package jwa.or.jp.valnoria.widget

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.listItemWidgetForecastPointSelectionCity(modelInitializer: ListItemWidgetForecastPointSelectionCityBindingModelBuilder.() -> Unit) {
    add(ListItemWidgetForecastPointSelectionCityBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemWidgetForecastPointSelectionPref(modelInitializer: ListItemWidgetForecastPointSelectionPrefBindingModelBuilder.() -> Unit) {
    add(ListItemWidgetForecastPointSelectionPrefBindingModel_().apply(modelInitializer))
}
