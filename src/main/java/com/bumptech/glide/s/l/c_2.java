package com.bumptech.glide.s.l;

/**
 * Records whether a pooled object has been released back to its pool.
 */
public class c_2 {
    boolean released;

    public void b(boolean released) {
        this.released = released;
    }
}
