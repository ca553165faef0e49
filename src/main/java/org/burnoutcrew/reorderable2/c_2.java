/*
 * Empty interface extending org.slf4j.c_2 without adding members.
 */
package org.burnoutcrew.reorderable2;

public interface c_2 extends org.slf4j.c_2 {
}
