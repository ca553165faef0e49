/*
 * Repeatable class annotation that is kept only in source, not compiled classes.
 */
package app.feature.tags

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
)
@Repeatable
annotation class FeatureTags
