/*
 * Empty class whose only content is the Marker annotation; it has no members or behavior.
 */
package app.marker;

import annotations.Marker;

@Marker
public class SettingsMarker {}
