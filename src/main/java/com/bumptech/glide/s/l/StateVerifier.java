package com.bumptech.glide.s.l;

/**
 * Records whether a pooled object has been released back to its pool.
 */
public class StateVerifier {
    /**
     * PoolTest expects the pool to set this on release and clear it on acquire.
     */
    boolean recycled;

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }
}
