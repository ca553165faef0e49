package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources

// Five tappable cards; each click handler is remembered per activity instance.
@Composable
fun NationalPrevention(
    activity: Activity
) {
    // Order matters: clickable comes before padding, so the tap target spans the full width,
    // including the 16dp side insets, while the card itself is drawn inset. The same layout
    // repeats for the cards below.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onWeatherAlertClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.warningInfoCardLambda
    )

    // An empty Spacer with padding(8.dp) on every side takes up 16dp × 16dp, so each gap between
    // cards is 16dp.
    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onEarthquakeClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.earthquakeInfoCardLambda
    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onTsunamiClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.tsunamiInfoCardLambda
    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onTyphoonClick(activity) } })
            .padding(
                horizontal = 16.dp,
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.typhoonInfoCardLambda

    )

    Spacer(
        modifier = Modifier.padding(8.dp)
    )


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(activity) { { onVolcanoClick(activity) } })
            .padding(
                horizontal = 16.dp,

            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(AppResources.ColorIds.cardBackground),
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        ),
        content = EltavikScreenLambdas.volcanoInfoCardLambda

    )

    // padding(16.dp) on every side makes this trailing space 32dp, twice the gap between cards.
    Spacer(
        modifier = Modifier.padding(16.dp)
    )
}
