package com.jess.arms.utils;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns {@code reference}, or throws NullPointerException if it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
