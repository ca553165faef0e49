/*
 * Singleton implementation of f; the private constructor leaves a as its only instance.
 */
package org.burnoutcrew.reorderable2;

public class i_2 implements f {
    static final i_2 a = new i_2();

    private i_2() {
    }
}
