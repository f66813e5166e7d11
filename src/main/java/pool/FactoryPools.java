package pool;

import android.util.Log;

import pooling.Pool;
import pooling.SimplePool;

import java.util.ArrayList;
import java.util.List;

/**
 * Pools of {@link Poolable} objects that have a factory to produce new instances.
 */
public abstract class FactoryPools {

    /**
     * Wraps a pool with a resetter that does nothing, so released objects keep their state.
     */
    private static Pool createPooled(
            pooling.Pool pool, Factory factory) {
        return wrapPool(pool, factory, noOpResetter());
    }

    private static Pool wrapPool(
            pooling.Pool pool, Factory factory, Resetter resetter) {
        return new PoolImpl(pool, factory, resetter);
    }

    private static Resetter noOpResetter() {
        return NO_OP_RESETTER;
    }

    /**
     * Returns a {@link Pool} with the given {@code size} limit.
     *
     * @param size    The maximum number of objects the pool will hold.
     * @param factory Factory that will be used to instantiate new instances when
     *                there are none in the pool.
     */
    public static Pool createFixedPool(int size, Factory factory) {
        // Whenever acquire finds the pool empty, the factory supplies a new instance.
        return createPooled(new SimplePool(size), factory);
    }

    /**
     * Returns a pool of lists with a size limit of 20.
     */
    public static Pool createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Returns a pool of lists with the given size limit; lists are cleared when released.
     */
    public static Pool createListPool(int size) {
        return wrapPool(new SimplePool(size), new Factory<List>() {
            @Override
            public List create() {
                return new ArrayList<>();
            }
        }, new Resetter<List>() {
            @Override
            public void reset(List object) {
                // Runs before each list is offered back to the pool, so a later acquire never gets
                // old elements.
                clearList(object);
            }

            public void clearList(List l) {
                l.clear();
            }
        });
    }

    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }

    // Implementation detail, not intended to be referenced publicly.
    private static final Resetter NO_OP_RESETTER =
            new Resetter() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Poolable {
        /**
         * Returns the {@link StateVerifier} that tracks whether this object is currently in a pool.
         */
        StateVerifier getStateVerifier();
    }

    /**
     * For Poolable objects, the recycled flag is true once released and false once handed out
     * again.
     */
    private static final class PoolImpl implements Pool {
        private final pooling.Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        PoolImpl(
                pooling.Pool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(Object instance) {
            // The flag and the reset happen even if the pool then refuses the instance; the return
            // value says whether it was kept.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object acquire() {
            Object result = pool.acquire();
            // A null from the pool means it was empty, so a fresh instance is created.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Both reused and newly created objects are marked as not recycled before they are
            // returned.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }
    }
}
