/*
 * Empty final class whose only content is the ClassMarker annotation.
 */
package marker3;

import markers.ClassMarker;

@ClassMarker
public final class MarkerType {
}
