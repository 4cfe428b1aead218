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

    static class Pooled implements a_2.f {
        final c_2 verifier = new c_2();

        @Override
        public c_2 i() {
            return verifier;
        }
    }

    @Test
    public void listPoolHandsOutEmptyListsAndReusesClearedOnes() {
        Pools.Pool<List<String>> pool = a_2.f(2);
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("leftover");

        assertTrue(pool.release(list));
        assertTrue(list.isEmpty());
        assertSame(list, pool.acquire());
    }

    @Test
    public void factoryPoolMarksVerifierInUseAndReleased() {
        Pools.Pool<Pooled> pool = a_2.d(1, new a_2.d_2<Pooled>() {
            @Override
            public Pooled a() {
                return new Pooled();
            }
        });
        Pooled pooled = pool.acquire();
        assertFalse(pooled.verifier.released);

        pool.release(pooled);
        assertTrue(pooled.verifier.released);
        assertSame(pooled, pool.acquire());
        assertFalse(pooled.verifier.released);
    }
}
