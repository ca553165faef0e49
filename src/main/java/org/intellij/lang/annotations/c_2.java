/*
 * Deprecated holder class that nests seventeen annotation types without elements. None of them has
 * members, so each one serves only as a name that can be placed on declarations.
 */
package org.intellij.lang.annotations;

@Deprecated
public final class c_2 {
    public @interface l_2 {
    }

    public @interface m_2 {
    }

    public @interface o_2 {
    }

    public @interface n_2 {
    }

    public @interface f {
    }

    public @interface p_2 {
    }

    public @interface j_2 {
    }

    public @interface b_2 {
    }

    public @interface k_2 {
    }

    public @interface c_3 {
    }

    public @interface h_2 {
    }

    public @interface q_2 {
    }

    public @interface a_2 {
    }

    public @interface i_2 {
    }

    public @interface d {
    }

    public @interface e {
    }

    public @interface g_2 {
    }
}
