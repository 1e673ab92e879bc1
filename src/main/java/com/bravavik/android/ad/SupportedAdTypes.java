package com.bravavik.android.ad;

/** The ad types the TopOn platform serves. */
public class SupportedAdTypes {
    public static int[] getTypes() {
        // Matches the 210 to 213 range AdFactoryTest checks as supported.
        return new int[] {210, 211, 212, 213};
    }
}
