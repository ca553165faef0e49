/*
 * Shared composable body that draws the daily weather check icon as an Image from the
 * ic_daily_weather_check drawable. It skips when the flags report nothing new and the composer
 * allows skipping. It wraps drawing in trace events only while tracing is on.
 */
package jwa.or.jp.valnoria.others.contents.forecast;

import D4.p_2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import jwa.or.jp.valnoria.others.R;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
final class DailyWeatherCheckButtonLambda implements p_2<Composer, Integer, Unit> {

    public static final DailyWeatherCheckButtonLambda instance
            = new DailyWeatherCheckButtonLambda();

    public final void renderButton(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-779398570, i, -1, "jwa.or.jp.valnoria.others.contents.forecast.ComposableSingletons$DailyWeatherCheckButtonKt.lambda$-779398570.<anonymous> (DailyWeatherCheckButton.kt:67)");
        }
        // A null contentDescription marks the icon as decorative for accessibility, and the
        // remaining Image settings keep their defaults.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_daily_weather_check, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke( Object p1, Object p2) {
        renderButton((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
