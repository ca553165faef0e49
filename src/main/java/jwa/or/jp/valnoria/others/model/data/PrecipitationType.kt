package jwa.or.jp.valnoria.others.model.data

import androidx.compose.runtime.Composable
import annotations2.Pure
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

enum class PrecipitationType(val precipitation: String) {
    PRECIP0("0"),
    PRECIP1("1"),
    PRECIP2("2"),
    PRECIP3("3"),
    PRECIP4("4"),
    PRECIP5("5"),
    PRECIP6("6");

    companion object {
        /**
         * Any unmatched identifier falls back to PRECIP0 instead of throwing.
         */
        fun from(identifier: String) = entries.find { it.precipitation == identifier } ?: PRECIP0
    }
}

// カラーを渡す
@Pure
@Composable
fun getPrecipitationColorSet(type: PrecipitationType): PrecipitationColorSet
    {
        // With no else branch, adding a PrecipitationType constant stops compilation until a
        // matching primary and secondary color pair is added here.
        return when(type) {
            PrecipitationType.PRECIP0 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip0Primary,
                    AppTheme.colors.precipitation.precip0Secondary,
                )
            }
            PrecipitationType.PRECIP1 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip1Primary,
                    AppTheme.colors.precipitation.precip1Secondary,
                )
            }
            PrecipitationType.PRECIP2 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip2Primary,
                    AppTheme.colors.precipitation.precip2Secondary,
                )
            }
            PrecipitationType.PRECIP3 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip3Primary,
                    AppTheme.colors.precipitation.precip3Secondary,
                )
            }
            PrecipitationType.PRECIP4 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip4Primary,
                    AppTheme.colors.precipitation.precip4Secondary,
                )
            }
            PrecipitationType.PRECIP5 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip5Primary,
                    AppTheme.colors.precipitation.precip5Secondary,
                )
            }
            PrecipitationType.PRECIP6 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitation.precip6Primary,
                    AppTheme.colors.precipitation.precip6Secondary,
                )
            }
        }
    }
