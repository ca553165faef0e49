/*
 * Contract for a Coil bitmap transformation: a cache key, plus a suspending transform that takes
 * the target Size.
 */
package app.image;

import android.graphics.Bitmap;

import coil.size.Size;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata
public interface BitmapTransformation {
    String getCacheKey();

    Object transform(Bitmap bitmap, Size size, Continuation continuation);
}
