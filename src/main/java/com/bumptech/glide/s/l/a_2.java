package com.bumptech.glide.s.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a backing pool so every acquire and release goes through a factory and a resetter.
 */
public final class a_2 {
  private static final g<Object> a =
      new g<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  private static <T extends f> Pools.Pool<T> a(Pools.Pool<T> pool, d_2<T> factory) {
    return b(pool, factory, a_2.<T>c());
  }

  private static <T> Pools.Pool<T> b(Pools.Pool<T> pool, d_2<T> factory,
      g<T> resetter) {
    return new e_2<T>(pool, factory, resetter);
  }

  private static <T> g<T> c() {
    // One shared no-op resetter serves every type, so this unchecked cast never changes behaviour.
    return (g<T>) a;
  }

  public static <T extends f> Pools.Pool<T> d(int size,
      d_2<T> factory) {
    return a(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Defaults to a pool holding at most 20 lists.
   */
  public static <T> Pools.Pool<List<T>> e() {
    return f(/*size=*/ 20);
  }

  public static <T> Pools.Pool<List<T>> f(int size) {
    return b(new Pools.SynchronizedPool<List<T>>(size),
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<T>();
          }
        },
        new g<List<T>>() {
          @Override
          public void a(List<T> object) {
            // Lists are emptied before going back to the pool so the next caller starts with no
            // leftover elements.
            object.clear();
          }
        });
  }

  private static final class e_2<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> c;
    private final d_2<T> a;
    private final g<T> b;

    e_2(Pools.Pool<T> pool, d_2<T> factory,
        g<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // An empty backing pool returns null, and a new instance is then built by the factory.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks a pooled object as in use; release sets the same flag back to true.
      if (result instanceof f) {
        ((f) result).i().b(false);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      if (instance instanceof f) {
        ((f) instance).i().b(true);
      }
      // The reset runs before the object is offered back, even if the backing pool then rejects
      // it.
      b.a(instance);

      return c.release(instance);
    }
  }

  public interface g<T> {
    void a(T object);
  }

  public interface f {
    c_2 i();
  }

  public interface d_2<T> {
    T a();
  }
}
