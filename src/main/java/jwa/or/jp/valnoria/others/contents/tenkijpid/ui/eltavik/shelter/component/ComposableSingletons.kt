/*
 * Holds composable lambdas kept as top-level values for the shelter map. The first draws one
 * shelter item as a 46 by 56 dp image, using the icon resource of its marker. The second draws a
 * cluster from its item count. The third fills a button's row scope with an icon followed by a
 * label.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.Cluster
import jwa.or.jp.valnoria.others.AppResources

/**
 * Composable Lambdas 群
 */

internal val itemContent: @Composable (ShelterClusterItem) -> Unit = { cli ->
    Image(
        painter = painterResource(cli.point.iconRes),
        contentDescription = null,
        modifier = Modifier.size(46.dp, 56.dp)
    )
}

/**
 * Only the cluster's size is passed on, so what is drawn depends on the count alone and not on
 * which items are grouped.
 */
internal val clusterContent: @Composable (Cluster<ShelterClusterItem>) -> Unit = { cliUnchecked ->
    val cluster = cliUnchecked
    ClusterContent(cluster.size)
}
internal val buttonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row's 4 dp spacing sits between this 24 dp icon and the text.
        Icon(
            painter = painterResource(AppResources.DrawableIds.shelterMapButtonIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = stringResource(AppResources.StringIds.shelterMapButtonText),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
