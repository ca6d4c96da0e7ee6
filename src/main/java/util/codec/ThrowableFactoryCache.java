/*
 * Caches one Mapper<Throwable, Throwable> for each exception class; ExceptionCtorFactory.create
 * builds it on the first request and it is shared afterwards. Lookups take the read lock. A miss
 * switches to the write lock, checks again and fills the WeakHashMap, whose weak keys let classes
 * that are no longer used drop out.
 */
package util.codec;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class ThrowableFactoryCache extends ExceptionCacheBase {
    private ThrowableFactoryCache() {
    }

    @Override
    public final Mapper<Throwable, Throwable> factoryFor(Class<? extends Throwable> cls) {
        Mapper<Throwable, Throwable> factory;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            factory = cache.get(cls);
        } finally {
            readLock.unlock();
        }
        if (factory != null) {
            return factory;
        }
        // Release the read holds of this thread before taking the write lock, then restore them.
        ReentrantReadWriteLock.ReadLock heldReadLock = lock.readLock();
        int holdCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < holdCount; i++) {
            heldReadLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            Mapper<Throwable, Throwable> existing = cache.get(cls);
            // Another thread may have filled the entry between the two locks.
            if (existing != null) {
                return existing;
            }
            factory = ExceptionCtorFactory.create(cls);
            cache.put(cls, factory);
        } finally {
            for (int i2 = 0; i2 < holdCount; i2++) {
                // Read holds are taken back before the write lock is released, a downgrade the
                // lock allows, so the caller has its holds again on return.
                heldReadLock.lock();
            }
            writeLock.unlock();
        }
        return factory;
    }

    public static final ThrowableFactoryCache INSTANCE = new ThrowableFactoryCache();
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    private static final WeakHashMap<Class<? extends Throwable>, Mapper<Throwable, Throwable>> cache = new WeakHashMap();
}
