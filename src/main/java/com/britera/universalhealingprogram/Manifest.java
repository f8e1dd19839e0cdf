/*
 * Exposes the custom permission string MAPS_RECEIVE as a constant that code can reference.
 */
package com.britera.universalhealingprogram;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.britera.universalhealingprogram.permission.MAPS_RECEIVE";
    }
}
