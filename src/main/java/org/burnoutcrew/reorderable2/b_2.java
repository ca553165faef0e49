/*
 * Empty class implementing both f and a_2 without adding members.
 */
package org.burnoutcrew.reorderable2;

public class b_2 implements f, a_2 {
}
