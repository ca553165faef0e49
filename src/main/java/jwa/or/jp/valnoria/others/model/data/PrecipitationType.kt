/*
 * Maps the string codes "0" through "6" to seven precipitation ranks and resolves each rank to a
 * text and background color pair from the current AppTheme. The from function parses a code.
 * getPrecipitationColorSet must run inside a composable because it reads AppTheme.colors.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.compose.runtime.Composable
import annotations2.Pure
import jwa.or.jp.valnoria.others.contents.theme.AppTheme

/**
 * precipitation holds the exact code string, and from compares against it with plain equality.
 */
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
         * Any unknown, empty or padded code falls back to PRECIP0, so "7" or " 1" gives rank 0
         * colors instead of an error.
         */
        fun from(identifier: String) = entries.find { it.precipitation == identifier } ?: PRECIP0
    }
}

// カラーを渡す
@Pure
@Composable
fun getPrecipitationColorSet(type: PrecipitationType): PrecipitationColorSet
    {
        // The when covers every entry, so adding an enum entry breaks compilation until it gets a
        // branch here. For example, PRECIP3 gives rank3Text on rank3Background.
        return when(type) {
            PrecipitationType.PRECIP0 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank0Text,
                    AppTheme.colors.precipitationColors.rank0Background,
                )
            }
            PrecipitationType.PRECIP1 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank1Text,
                    AppTheme.colors.precipitationColors.rank1Background,
                )
            }
            PrecipitationType.PRECIP2 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank2Text,
                    AppTheme.colors.precipitationColors.rank2Background,
                )
            }
            PrecipitationType.PRECIP3 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank3Text,
                    AppTheme.colors.precipitationColors.rank3Background,
                )
            }
            PrecipitationType.PRECIP4 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank4Text,
                    AppTheme.colors.precipitationColors.rank4Background,
                )
            }
            PrecipitationType.PRECIP5 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank5Text,
                    AppTheme.colors.precipitationColors.rank5Background,
                )
            }
            PrecipitationType.PRECIP6 -> {
                PrecipitationColorSet(
                    AppTheme.colors.precipitationColors.rank6Text,
                    AppTheme.colors.precipitationColors.rank6Background,
                )
            }
        }
    }
