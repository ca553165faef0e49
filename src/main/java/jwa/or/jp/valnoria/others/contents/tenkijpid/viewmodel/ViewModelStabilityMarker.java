/*
 * Empty final class that carries only Compose's inferred-stability annotation and has no members.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Metadata;

@Metadata
@StabilityInferred(parameters = 1)
public final class ViewModelStabilityMarker {
}
