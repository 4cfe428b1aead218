/*
 * Builds object pools that fall back to a factory when the wrapped pool has nothing stored, and
 * run a resetter on each object before storing it again. Callers get a FactoryPool wrapping an
 * androidx SynchronizedPool. Its acquire and release also flip the recycled flag on Poolable
 * objects through their verifier.
 */
package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
  /**
   * A single no-op resetter shared by every pool of Poolable objects, which need no cleanup before
   * reuse.
   */
  private static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  private static <T extends Poolable> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory) {
    return build(pool, factory, a_2.<T>emptyResetter());
  }

  private static <T> Pools.Pool<T> build(Pools.Pool<T> pool, Factory<T> factory,
      Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  private static <T> Resetter<T> emptyResetter() {
    // The unchecked cast holds for any T because reset never touches its argument.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size,
      Factory<T> factory) {
    return build(new Pools.SynchronizedPool<T>(size), factory);
  }

  public static <T> Pools.Pool<List<T>> threadSafeList() {
    return threadSafeList(/*size=*/ 20);
  }

  /**
   * Each released list is cleared before it is stored, so acquire always hands back an empty list,
   * either reused or a new ArrayList.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    return build(new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<T>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            object.clear();
          }
        });
  }

  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory,
        Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // A null from the wrapped pool means it is empty, so a new object is created and acquire
      // never returns null for that reason.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true);
      }
      // The reset runs before the object is offered to the wrapped pool. When that pool is full,
      // release returns false and the object is simply dropped.
      resetter.reset(instance);

      return pool.release(instance);
    }
  }

  public interface Resetter<T> {
    void reset(T object);
  }

  public interface Poolable {
    StateVerifier getVerifier();
  }

  public interface Factory<T> {
    T create();
  }
}
