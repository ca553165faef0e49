/*
 * Empty class with no members, marked only with the Stub annotation.
 */
package placeholders;

@stubs.Stub
public class MarkerN {
}
