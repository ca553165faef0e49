package app.shelter

import jwa.or.jp.valnoria.others.AppResources

/** The kinds of evacuation site on the shelter map, each with its filter and marker label. */
enum class ShelterType(val label: String, val iconId: Int = AppResources.DrawableIds.SHELTER_AREA_ICON) {
    CENTER("避難所", AppResources.DrawableIds.SHELTER_CENTER_ICON),
    FLOOD("洪水"),
    LANDSLIDE("崖崩れ、土石流及び地滑り"),
    STORM_SURGE("高潮"),
    EARTHQUAKE("地震"),
    TSUNAMI("津波"),
    FIRE("大規模な火事"),
    INLAND_FLOODING("内水氾濫"),
    VOLCANO("火山現象"),
}
