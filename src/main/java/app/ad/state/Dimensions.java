/*
 * Immutable int pair; StateTracker keeps a unit id and a foreground code in it.
 */
package app.ad.state;

public final class Dimensions {
    public final int height;
    public final int width;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
