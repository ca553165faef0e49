/*
 * Supplies one shared composable that draws a centred empty-state screen: an image, a 16 dp gap, a
 * bold title and a message, all taken from AppResources ids. Callers get it by invoking the
 * object, which hands back the same stored lambda each time instead of building a new one.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources

object EmptyScreenComposables {
    /**
     * Built once when the object is first used. The resources are resolved only when the lambda is
     * composed, so the image and text are looked up again on each composition.
     */
    private val emptyScreenLambda: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // do not announce it.
            Image(
                painter = painterResource(id = AppResources.DrawableIds.emptyScreenImage),
                contentDescription = null
            )
            Spacer(
                modifier = Modifier.height(16.dp)
            )
            Text(
                text = stringResource(AppResources.StringIds.emptyScreenTitle),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(AppResources.StringIds.emptyScreenMessage),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Lets callers write EmptyScreenComposables() to get the lambda and pass it on as a composable
     * argument.
     */
    operator fun invoke(): @Composable (() -> Unit) = emptyScreenLambda
}
