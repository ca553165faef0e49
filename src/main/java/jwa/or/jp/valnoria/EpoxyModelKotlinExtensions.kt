/*
 * Each function is a Kotlin extension on Epoxy's ModelCollector that builds one list or grid row:
 * it creates a new instance of the matching BindingModel_ class, runs the caller's lambda on it
 * through its builder interface, then passes it to add. The functions are called inside a
 * model-building block, and the collector keeps the models in the order they were added. No
 * function shares state with another, so the only order that matters is the order of calls at the
 * call site. Every function follows the same create, configure, add pattern, differing only in the
 * model type.
 */
package jwa.or.jp.valnoria

import com.airbnb.epoxy.ModelCollector

/**
 * Inside the lambda the receiver is the builder, so setters are called unqualified. Because the
 * function is inline and the lambda is inlined with it, a bare return written in the caller's
 * lambda returns from the enclosing build function and skips add. For example, returning early
 * after setting only an id would add no header at all.
 */
inline fun ModelCollector.listItemForecastHoursSectionHeader(modelInitializer: ListItemForecastHoursSectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursSectionHeaderBindingModel_().apply(modelInitializer)
)

/**
 * apply takes a lambda typed on the builder interface even though its receiver is the concrete
 * model. This compiles only because the model class implements that builder. apply then returns
 * the model itself, so add receives the full model rather than the builder view.
 */
inline fun ModelCollector.listItemForecastHoursPast(modelInitializer: ListItemForecastHoursPastBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursPastBindingModel_().apply(modelInitializer)
)

/**
 * A new model is made on every call, so calling this twice adds two separate models. Epoxy tells
 * models apart by id, so each call needs its own id set inside the lambda.
 */
inline fun ModelCollector.listItemForecastHoursFuture(modelInitializer: ListItemForecastHoursFutureBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursFutureBindingModel_().apply(modelInitializer)
)

/**
 * Rows appear in the order their functions are called. Placing this call after the future-hour
 * rows is what puts these rows below them.
 */
inline fun ModelCollector.listItemForecastHoursAfter11To13Days(modelInitializer: ListItemForecastHoursAfter11To13DaysBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursAfter11To13DaysBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemForecastHoursAd(modelInitializer: ListItemForecastHoursAdBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursAdBindingModel_().apply(modelInitializer)
)

/**
 * The result is whatever add returns, so the caller gets no reference to the model. Any attribute
 * must be set inside the lambda before add runs.
 */
inline fun ModelCollector.listItemForecastHoursIndex(modelInitializer: ListItemForecastHoursIndexBindingModelBuilder.() -> Unit) = add(
        ListItemForecastHoursIndexBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.gridItemWarnEmpty(modelInitializer: GridItemWarnEmptyBindingModelBuilder.() -> Unit) = add(
        GridItemWarnEmptyBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemWarn(modelInitializer: ListItemWarnBindingModelBuilder.() -> Unit) = add(
        ListItemWarnBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.gridItemSpWarn(modelInitializer: GridItemSpWarnBindingModelBuilder.() -> Unit) = add(
        GridItemSpWarnBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.gridItemWarn(modelInitializer: GridItemWarnBindingModelBuilder.() -> Unit) = add(
        GridItemWarnBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.gridItemAlert(modelInitializer: GridItemAlertBindingModelBuilder.() -> Unit) = add(
        GridItemAlertBindingModel_().apply(modelInitializer)
)

/**
 * Because the model is added right after apply returns, a lambda that sets nothing still adds a
 * model with default attributes.
 */
inline fun ModelCollector.listItemReadingTop(modelInitializer: ListItemReadingTopBindingModelBuilder.() -> Unit) = add(
        ListItemReadingTopBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemReadingAdDfpFluid(modelInitializer: ListItemReadingAdDfpFluidBindingModelBuilder.() -> Unit) = add(
        ListItemReadingAdDfpFluidBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemReading(modelInitializer: ListItemReadingBindingModelBuilder.() -> Unit) = add(
        ListItemReadingBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemEarthquakeTop(modelInitializer: ListItemEarthquakeTopBindingModelBuilder.() -> Unit) = add(
        ListItemEarthquakeTopBindingModel_().apply(modelInitializer)
)

/**
 * The type is fixed by the function chosen. To show a different kind of row, call a different
 * function rather than changing attributes on this one.
 */
inline fun ModelCollector.listItemEarthquake(modelInitializer: ListItemEarthquakeBindingModelBuilder.() -> Unit) = add(
        ListItemEarthquakeBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemEarthquakeAdDfp(modelInitializer: ListItemEarthquakeAdDfpBindingModelBuilder.() -> Unit) = add(
        ListItemEarthquakeAdDfpBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemNotice(modelInitializer: ListItemNoticeBindingModelBuilder.() -> Unit) = add(
        ListItemNoticeBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemHelp(modelInitializer: ListItemHelpBindingModelBuilder.() -> Unit) = add(
        ListItemHelpBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsIndexesSelection(modelInitializer: ListItemSettingsIndexesSelectionBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsIndexesSelectionBindingModel_().apply(modelInitializer)
)

/**
 * A section header is an ordinary model here and has no link to the selection rows. It sits above
 * them only when it is called before them.
 */
inline fun ModelCollector.listItemSettingsIndexesSelectionSectionHeader(modelInitializer: ListItemSettingsIndexesSelectionSectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsIndexesSelectionSectionHeaderBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsIndexesSortableIndexes(modelInitializer: ListItemSettingsIndexesSortableIndexesBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsIndexesSortableIndexesBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsIndexesTargetPoint(modelInitializer: ListItemSettingsIndexesTargetPointBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsIndexesTargetPointBindingModel_().apply(modelInitializer)
)

/**
 * As with every function in this file, the lambda runs once and synchronously, before add. It is
 * not kept for later rebinding.
 */
inline fun ModelCollector.listItemSortableForeastPoint(modelInitializer: ListItemSortableForeastPointBindingModelBuilder.() -> Unit) = add(
        ListItemSortableForeastPointBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemRightArrow(modelInitializer: ListItemRightArrowBindingModelBuilder.() -> Unit) = add(
        ListItemRightArrowBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSectionHeader(modelInitializer: ListItemSectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSectionHeaderBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsForecastPointSelectionPref(modelInitializer: ListItemSettingsForecastPointSelectionPrefBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsForecastPointSelectionPrefBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsForecastPointSelectionCity(modelInitializer: ListItemSettingsForecastPointSelectionCityBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsForecastPointSelectionCityBindingModel_().apply(modelInitializer)
)

/**
 * Adding a row type means writing another function with this same shape: create the model, apply
 * the lambda, add.
 */
inline fun ModelCollector.listItemSettingsForecastPointFacilityType(modelInitializer: ListItemSettingsForecastPointFacilityTypeBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsForecastPointFacilityTypeBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsForecastPointFacility(modelInitializer: ListItemSettingsForecastPointFacilityBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsForecastPointFacilityBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsForecastPointSearch(modelInitializer: ListItemSettingsForecastPointSearchBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsForecastPointSearchBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsNotificationForecastPref(modelInitializer: ListItemSettingsNotificationForecastPrefBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationForecastPrefBindingModel_().apply(modelInitializer)
)

/**
 * The notification header and city functions stay independent. Grouping depends only on
 * interleaving the header call before its matching rows.
 */
inline fun ModelCollector.listItemSettingsNotificationForecastPrefSectionHeader(modelInitializer: ListItemSettingsNotificationForecastPrefSectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationForecastPrefSectionHeaderBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsNotificationForecastCity(modelInitializer: ListItemSettingsNotificationForecastCityBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationForecastCityBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsNotificationForecastCitySectionHeader(modelInitializer: ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsNotificationRainCloudPref(modelInitializer: ListItemSettingsNotificationRainCloudPrefBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationRainCloudPrefBindingModel_().apply(modelInitializer)
)

/**
 * Prefecture-level and city-level headers are separate model classes, so they can be given
 * different attributes in their lambdas.
 */
inline fun ModelCollector.listItemSettingsNotificationRainCloudPrefSectionHeader(modelInitializer: ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationRainCloudPrefSectionHeaderBindingModel_().apply(modelInitializer)
)

inline fun ModelCollector.listItemSettingsNotificationRainCloudCity(modelInitializer: ListItemSettingsNotificationRainCloudCityBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationRainCloudCityBindingModel_().apply(modelInitializer)
)

/**
 * This last function follows the same create, configure, add order as the rest. It has no special
 * handling for empty or missing data.
 */
inline fun ModelCollector.listItemSettingsNotificationRainCloudCitySectionHeader(modelInitializer: ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModelBuilder.() -> Unit) = add(
        ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_().apply(modelInitializer)
)
