/*
 * Holds this package's custom permission name as a string constant.
 */
package com.cydevex.travelguide;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.cydevex.travelguide.permission.C2D_MESSAGE";
    }
}
