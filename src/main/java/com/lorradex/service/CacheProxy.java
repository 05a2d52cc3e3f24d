/*
 * Wraps a key-value store with a per-key read cache. The first read of a key asks the delegate and
 * keeps the answer in an AtomicReference, and later reads of that key return the kept value
 * without asking again. putString goes straight to the delegate and leaves the cache alone, so a
 * value read before a write keeps being returned after it. saveState and restoreState move the
 * cache map through slot 1 of a SparseArray, and apply exposes every operation by integer code.
 */
package com.lorradex.service;

import android.util.Pair;
import android.util.SparseArray;

import com.lorradex.api.KeyValueStore;
import com.lorradex.annotation.Metadata;
import com.lorradex.storage.DefaultKeyValueStore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

@ATSKeep
@Metadata(value = {0, 1, 1261, 225})
public class CacheProxy implements KeyValueStore, Function {
    // One reference per key, shared by all typed getters, so a slot may hold a value of another
    // type than the getter now asking for it.
    public HashMap<String, AtomicReference<Object>> cache = new HashMap<>();
    public KeyValueStore delegate = new DefaultKeyValueStore();
    public Object ats_proxy_ref;

    public SparseArray saveState() {
        SparseArray sparseArray = new SparseArray();
        // The live map itself is stored, so a proxy that restores from this array shares this map.
        sparseArray.put(1, this.cache);
        return sparseArray;
    }

    public void restoreState(SparseArray state) {
        Object obj = state.get(1);
        // A missing slot 1 keeps the current cache. Otherwise the map is replaced through an
        // unchecked cast.
        if (obj != null) {
            this.cache = (HashMap) obj;
        }
    }

    @Override // com.lorradex.api.KeyValueStore
    public String getString(String key) {
        Pair<AtomicReference<Object>, Boolean> orCreateReference = getOrCreateReference(key);
        if (orCreateReference.second.booleanValue()) {
            // Only a newly created reference is filled from the delegate. For example, if
            // getInt("a") ran first and stored 5, getString("a") returns "5" without calling the
            // delegate.
            orCreateReference.first.set(this.delegate.getString(key));
        }
        Object obj = orCreateReference.first.get();
        if (obj != null) {
            return obj.toString();
        }
        // A null stored value yields an empty string, never null.
        return "";
    }

    @Override // com.lorradex.api.KeyValueStore
    public void putString(String key, String value) {
        this.delegate.putString(key, value);
    }

    /**
     * Returns the cached reference for the key; the flag is true when the reference was just created
     * and still has to be filled from the delegate.
     */
    private Pair<AtomicReference<Object>, Boolean> getOrCreateReference(String key) {
        AtomicReference<Object> atomicReference = this.cache.get(key);
        if (atomicReference == null) {
            AtomicReference<Object> atomicReference2 = new AtomicReference<>();
            // The empty reference is stored before the delegate is asked. If the delegate throws,
            // the key stays cached as null, and later reads return the type's default without
            // asking again.
            this.cache.put(key, atomicReference2);
            return new Pair<>(atomicReference2, true);
        }
        return new Pair<>(atomicReference, false);
    }

    @Override // java.util.function.Function
    public Object apply(Object params) {
        // Slot 0 of the array holds the operation code, the following slots its arguments.
        if (params instanceof SparseArray) {
            SparseArray sparseArray = (SparseArray) params;
            Object obj = sparseArray.get(0);
            if (obj instanceof Integer) {
                int intValue = ((Number) obj).intValue();
                // Codes: -6 stores the proxy reference, -3 restores from the SparseArray in slot
                // 1, and -2 returns saveState. Codes 1 to 4 read slot 1's key as string, int, long
                // or boolean, and 5 writes slot 2 under slot 1's key. Every other path returns
                // null.
                if (intValue == -6) {
                    this.ats_proxy_ref = sparseArray.get(1);
                } else if (intValue != -3) {
                    if (intValue != -2) {
                        if (intValue == 1) {
                            return getString((String) sparseArray.get(1));
                        }
                        if (intValue == 2) {
                            return Integer.valueOf(getInt((String) sparseArray.get(1)));
                        }
                        if (intValue == 3) {
                            return Long.valueOf(getLong((String) sparseArray.get(1)));
                        }
                        if (intValue == 4) {
                            return Boolean.valueOf(getBoolean((String) sparseArray.get(1)));
                        }
                        if (intValue == 5) {
                            putString((String) sparseArray.get(1), (String) sparseArray.get(2));
                        }
                    } else {
                        return saveState();
                    }
                } else {
                    restoreState((SparseArray) sparseArray.get(1));
                }
            }
        }
        return null;
    }

    @Override // com.lorradex.api.KeyValueStore
    public boolean getBoolean(String key) {
        Pair<AtomicReference<Object>, Boolean> orCreateReference = getOrCreateReference(key);
        if (orCreateReference.second.booleanValue()) {
            orCreateReference.first.set(Boolean.valueOf(this.delegate.getBoolean(key)));
        }
        Object obj = orCreateReference.first.get();
        // If another getter filled the slot first, for example getString storing "true", this
        // check fails and false is returned without asking the delegate.
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        return false;
    }

    @Override // com.lorradex.api.KeyValueStore
    public long getLong(String key) {
        Pair<AtomicReference<Object>, Boolean> orCreateReference = getOrCreateReference(key);
        if (orCreateReference.second.booleanValue()) {
            orCreateReference.first.set(Long.valueOf(this.delegate.getLong(key)));
        }
        Object obj = orCreateReference.first.get();
        // Only a Long passes, so an Integer cached by getInt for the same key gives 0L.
        if (obj instanceof Long) {
            return ((Number) obj).longValue();
        }
        return 0L;
    }

    @Override // com.lorradex.api.KeyValueStore
    public int getInt(String key) {
        Pair<AtomicReference<Object>, Boolean> orCreateReference = getOrCreateReference(key);
        if (orCreateReference.second.booleanValue()) {
            orCreateReference.first.set(Integer.valueOf(this.delegate.getInt(key)));
        }
        Object obj = orCreateReference.first.get();
        // A Long or Boolean cached for this key by another getter gives 0.
        if (obj instanceof Integer) {
            return ((Number) obj).intValue();
        }
        return 0;
    }
}
