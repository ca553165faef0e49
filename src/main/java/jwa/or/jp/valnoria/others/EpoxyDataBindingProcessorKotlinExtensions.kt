/*
 * Gives each data-binding list model a DSL entry point on Epoxy's ModelCollector, so building code
 * can write listItemNotice { ... } instead of constructing and adding models by hand. Every
 * function follows one path: construct a fresh generated model, run the caller's lambda on it as
 * that model's builder interface, then pass the configured model to add. The functions share no
 * state, and models are collected in the order the functions are called.
 */
package jwa.or.jp.valnoria.others

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda's receiver is typed as the builder interface, which limits callers to builder
 * setters; passing it to apply on GridItemWarnEmptyBindingModel_ compiles only because that class
 * implements the builder.
 */
fun ModelCollector.gridItemWarnEmpty(modelInitializer: GridItemWarnEmptyBindingModelBuilder.() -> Unit) {
    // apply runs the lambda before add, so ids and bound values are already set when the model is
    // collected; if the lambda throws, add never runs and nothing is collected. An empty lambda
    // adds a model with its class defaults.
    add(GridItemWarnEmptyBindingModel_().apply(modelInitializer))
}

/**
 * Called in a loop over three items, this adds three separate models, since each call builds its
 * own instance.
 */
fun ModelCollector.listItemHideAdsSampleImage(modelInitializer: ListItemHideAdsSampleImageBindingModelBuilder.() -> Unit) {
    add(ListItemHideAdsSampleImageBindingModel_().apply(modelInitializer))
}

/**
 * This is distinct from the singular listItemHideAdsSampleImage: each function targets only its
 * own generated model class, so picking the wrong name adds a different model type.
 */
fun ModelCollector.listItemHideAdsSampleImages(modelInitializer: ListItemHideAdsSampleImagesBindingModelBuilder.() -> Unit) {
    add(ListItemHideAdsSampleImagesBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemHideAdsSampleSectionTitle(modelInitializer: ListItemHideAdsSampleSectionTitleBindingModelBuilder.() -> Unit) {
    add(ListItemHideAdsSampleSectionTitleBindingModel_().apply(modelInitializer))
}

/**
 * The drawer header, items and footer appear in whatever order the caller invokes these functions;
 * nothing here sorts or groups them.
 */
fun ModelCollector.listItemMainDrawer(modelInitializer: ListItemMainDrawerBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemMainDrawerFooter(modelInitializer: ListItemMainDrawerFooterBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerFooterBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemMainDrawerHeader(modelInitializer: ListItemMainDrawerHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemMainDrawerMultiline(modelInitializer: ListItemMainDrawerMultilineBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerMultilineBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemMainDrawerNoTint(modelInitializer: ListItemMainDrawerNoTintBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerNoTintBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemMainDrawerSection(modelInitializer: ListItemMainDrawerSectionBindingModelBuilder.() -> Unit) {
    add(ListItemMainDrawerSectionBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemNotice(modelInitializer: ListItemNoticeBindingModelBuilder.() -> Unit) {
    add(ListItemNoticeBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSectionHeader(modelInitializer: ListItemSectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSectionHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsIndexesSelection(modelInitializer: ListItemSettingsIndexesSelectionBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsIndexesSelectionBindingModel_().apply(modelInitializer))
}

/**
 * Section headers and rows are separate calls, so a caller places each header by calling it before
 * that section's rows.
 */
fun ModelCollector.listItemSettingsIndexesSelectionSectionHeader(modelInitializer: ListItemSettingsIndexesSelectionSectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsIndexesSelectionSectionHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsIndexesSortableIndexes(modelInitializer: ListItemSettingsIndexesSortableIndexesBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsIndexesSortableIndexesBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsIndexesTargetPoint(modelInitializer: ListItemSettingsIndexesTargetPointBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsIndexesTargetPointBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationForecastCity(modelInitializer: ListItemSettingsNotificationForecastCityBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationForecastCityBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationForecastCitySectionHeader(modelInitializer: ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationForecastPref(modelInitializer: ListItemSettingsNotificationForecastPrefBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationForecastPrefBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationForecastPrefSectionHeader(modelInitializer: ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationRainCloudCity(modelInitializer: ListItemSettingsNotificationRainCloudCityBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationRainCloudCityBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationRainCloudCitySectionHeader(modelInitializer: ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationRainCloudPref(modelInitializer: ListItemSettingsNotificationRainCloudPrefBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationRainCloudPrefBindingModel_().apply(modelInitializer))
}

fun ModelCollector.listItemSettingsNotificationRainCloudPrefSectionHeader(modelInitializer: ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder.() -> Unit) {
    add(ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_().apply(modelInitializer))
}

/**
 * Like the others, this returns Unit, so the built model cannot be reached after the call; any
 * change must be made inside the lambda.
 */
fun ModelCollector.listItemSortableForeastPoint(modelInitializer: ListItemSortableForeastPointBindingModelBuilder.() -> Unit) {
    add(ListItemSortableForeastPointBindingModel_().apply(modelInitializer))
}
