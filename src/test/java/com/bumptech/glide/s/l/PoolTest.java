/*
 * Robolectric tests of two pools from a_2: one of string lists and one built from a factory of
 * Pooled objects. They check what each acquire and release hands out and how the verifier flag
 * changes.
 */
package com.bumptech.glide.s.l;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {

    /**
     * Gives the pool a verifier to flag. The field is final, so the same verifier is checked
     * before release, after it and after reuse.
     */
    static class Pooled implements a_2.Poolable {
        final StateVerifier verifier = new StateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void listPoolHandsOutEmptyListsAndReusesClearedOnes() {
        Pools.Pool<List<String>> pool = a_2.threadSafeList(2);
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("leftover");

        // Release must report the list as kept and empty it, so the leftover entry does not reach
        // the next user of that same list.
        assertTrue(pool.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }

    @Test
    public void factoryPoolMarksVerifierInUseAndReleased() {
        // With room for one object, the first acquire has to create one, and the acquire after
        // release must return that same object.
        Pools.Pool<Pooled> pool = a_2.threadSafe(1, new a_2.Factory<Pooled>() {
            @Override
            public Pooled create() {
                return new Pooled();
            }
        });
        Pooled pooled = pool.acquire();
        assertFalse(pooled.verifier.recycled);

        pool.release(pooled);
        assertTrue(pooled.verifier.recycled);
        assertSame(pooled, pool.acquire());
        assertFalse(pooled.verifier.recycled);
    }
}
