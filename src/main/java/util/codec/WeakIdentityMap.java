/*
 * Keys are held through IdentityKey, a WeakReference registered with the shared staleRefs queue,
 * and stored in a plain HashMap. All operations except equals and putAll call expungeStaleEntries:
 * clear calls it after emptying the map, and the rest call it before their work. Lookups wrap the
 * argument in a fresh IdentityKey, whose equality compares referents with == and whose hash is the
 * identity hash taken at construction. keySet and entrySet return unmodifiable snapshot copies,
 * while values returns the backing map's live collection.
 */
package util.codec;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Map whose keys are weakly referenced and compared by identity; entries whose keys
 * have been collected are dropped on the next access.
 */
final class WeakIdentityMap<K, V> implements Map<K, V> {


    /**
     * Maps IdentityKey wrappers to values; the caller's key objects are never stored directly.
     */
    private HashMap backing;
    /**
     * Shared by every IdentityKey this map creates, including temporary lookup keys.
     */
    final ReferenceQueue<K> staleRefs;

    public WeakIdentityMap() {
        staleRefs = new ReferenceQueue();
        backing = new HashMap();
    }


    @Override
    public final void clear() {
        backing.clear();
        // Draining after the clear drops queued references to keys that were just removed.
        expungeStaleEntries();
    }


    @Override
    public final boolean containsKey(Object key) {
        expungeStaleEntries();
        return backing.containsKey(new IdentityKey(key));
    }


    @Override
    public final boolean containsValue(Object value) {
        expungeStaleEntries();
        return backing.containsValue(value);
    }


    @Override
    public final Set<Entry<K, V>> entrySet() {
        expungeStaleEntries();
        Set set = new HashSet();
        Set ets = backing.entrySet();
        Iterator i = ets.iterator();

        while (i.hasNext()) {
            Entry entry = (Entry) i.next();
            IdentityKey kesay = (IdentityKey) entry.getKey();
            // If the key is collected after the expunge above, get returns null and the entry
            // appears with a null key.
            K ky = (K) kesay.get();
            Object val = entry.getValue();
            Entry ne = new SimpleEntry(ky, val);
            set.add(ne);
        }
        // The snapshot is detached: later changes to the map do not show in it.
        return Collections.unmodifiableSet(set);
    }


    @Override
    public final boolean equals(Object o) {
        boolean bool;
        if (!(o instanceof WeakIdentityMap))
            bool = false;
        else
            bool = backing.equals(((WeakIdentityMap) o).backing);
        return bool;
    }


    @Override
    public final V get(Object key) {
        expungeStaleEntries();
        return (V) backing.get(new IdentityKey(key));
    }


    @Override
    public final int hashCode() {
        expungeStaleEntries();
        return backing.hashCode();
    }


    @Override
    public final boolean isEmpty() {
        expungeStaleEntries();
        return backing.isEmpty();
    }


    @Override
    public final Set<K> keySet() {
        expungeStaleEntries();
        Set set = new HashSet();
        Set ks = backing.keySet();
        Iterator i = ks.iterator();

        while (i.hasNext()) {
            IdentityKey kesay = (IdentityKey) i.next();
            K ky = (K) kesay.get();
            set.add(ky);
        }
        return Collections.unmodifiableSet(set);
    }


    @Override
    public final V put(K key, V value) {
        expungeStaleEntries();
        // Replaces any existing entry whose key is the same object, since equal wrappers share
        // both referent and identity hash.
        return (V) backing.put(new IdentityKey(key), value);
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }


    @Override
    public final V remove(Object key) {
        expungeStaleEntries();
        return (V) backing.remove(new IdentityKey(key));
    }


    @Override
    public final int size() {
        expungeStaleEntries();
        return backing.size();
    }


    @Override
    public final Collection<V> values() {
        expungeStaleEntries();
        // Unlike keySet and entrySet, this is the backing map's own view, so it reflects later
        // changes, and removing through it removes from the map.
        return backing.values();
    }

    private void expungeStaleEntries() {
        // The collector may enqueue at any time, so the loop polls until the queue returns null.
        synchronized (this) {
            for (Reference entry = staleRefs.poll(); entry != null; entry = staleRefs.poll()) {
                IdentityKey entorotoksu = (IdentityKey) entry;
                // The polled reference is the very IdentityKey stored in the map, so removal
                // matches it through this == obj even though its referent is gone.
                backing.remove(entorotoksu);
            }
        }
    }

    /**
     * Weak wrapper around a key; two wrappers are equal when their referents are the same object.
     */
    final class IdentityKey extends WeakReference<K> {

        private int hash;

        IdentityKey(Object key) {
            super((K) key, staleRefs);
            // The hash is taken while the referent is alive and then kept, so the stored key stays
            // in the same bucket after collection clears it.
            hash = System.identityHashCode(key);
        }


        @Override
        public final boolean equals(Object obj) {
            boolean b;
            if (this == obj) {
                b = true;
            } else {
                if (!(obj instanceof WeakIdentityMap.IdentityKey)) {
                    b = false;
                } else {
                    IdentityKey other = (IdentityKey) obj;
                    // Compares referents with ==; two cleared wrappers both yield null and so
                    // compare equal.
                    b = get() == other.get();
                }
            }
            return b;
        }


        @Override
        public final int hashCode() {
            return hash;
        }
    }
}
