/*
 * Yields view-model creation extras, preferring those from the given producer and otherwise the
 * activity's defaults.
 */
package jwa.or.jp.valnoria.appcommon

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
): () -> CreationExtras {
    override fun invoke(): CreationExtras{
        // A missing producer and a producer returning null both end in the activity's default
        // extras.
        return if (extrasProducer != null) {
            extrasProducer.invoke() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
