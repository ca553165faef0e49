package jwa.or.jp.valnoria.others.model.repository.data

import androidx.compose.runtime.Composable
import annotations2.Pure
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.repository.data.SnowfallAmountType.*

val SnowfallAmountType.snowfallColorSet: SnowfallColorSet
    @Pure
    @Composable
    get() = when (this) {
        // Each rank maps to its own checked and unchecked colors. The when is exhaustive, so a new
        // SnowfallAmountType rank must be given colors here before the module compiles.
        SNOWFALL_AMOUNT_RANK_0 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank0Checked(), uncheck = AppTheme.colors.snowfallColors().rank0Unchecked())
        SNOWFALL_AMOUNT_RANK_1 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank1Checked(), uncheck = AppTheme.colors.snowfallColors().rank1Unchecked())
        SNOWFALL_AMOUNT_RANK_2 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank2Checked(), uncheck = AppTheme.colors.snowfallColors().rank2Unchecked())
        SNOWFALL_AMOUNT_RANK_3 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank3Checked(), uncheck = AppTheme.colors.snowfallColors().rank3Unchecked())
        SNOWFALL_AMOUNT_RANK_4 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank4Checked(), uncheck = AppTheme.colors.snowfallColors().rank4Unchecked())
        SNOWFALL_AMOUNT_RANK_5 -> SnowfallColorSet(checked = AppTheme.colors.snowfallColors().rank5Checked(), uncheck = AppTheme.colors.snowfallColors().rank5Unchecked())
    }
