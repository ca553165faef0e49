package app.timer;

import kotlin.Metadata;

/**
 * A final class without members, carrying just one annotation.
 */
@Metadata
public final class PlaceholderTwo
{
}
