/*
 * Two horizontal directions, each holding a sign: +1 for RIGHT and -1 for LEFT.
 */
package app.animation;

import kotlin.Metadata;

@Metadata
public enum Direction {
    RIGHT(1),

    LEFT(-1);

    private final int sign;

    /**
     * コンストラクタ.
     *
     * @param sign int
     */
    Direction(int sign) {
        this.sign = sign;
    }
}
