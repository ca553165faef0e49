/*
 * View model contract with header, subtitle and text getters, a text setter and clear, plus a
 * boolean check and a long measure over a c_2 source.
 */
package view;

import com.bykv.vk.openvk.oJ.oJ.oJ.tB.c_2;

public interface ViewModel2 {
    String getHeader();

    String getSubtitle();

    String getText();

    boolean isCompatible(c_2 source);

    long measure(c_2 source);

    void clear();

    void setText(String str);
}
