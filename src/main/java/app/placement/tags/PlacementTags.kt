/*
 * Repeatable class annotation that the compiler drops after reading the source.
 */
package app.placement.tags

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
)
@Repeatable
annotation class PlacementTags
