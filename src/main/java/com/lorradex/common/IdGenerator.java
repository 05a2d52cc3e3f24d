/*
 * Builds 64-bit ids from a running counter in the low half and the identity hash of this class's
 * loader in the high half.
 */
package com.lorradex.common;

import com.lorradex.annotation.Metadata;

import java.util.concurrent.atomic.AtomicInteger;

@Metadata(value = {0, 1, 1098, 49})
public final class IdGenerator {
    public static final AtomicInteger counter = new AtomicInteger(1);

    private IdGenerator() {
    }

    // High 32 bits: class loader identity; low 32 bits: running sequence.
    public static long nextId() {
        // The mask stops sign extension: a sequence of -1 after wrap-around fills only the low 32
        // bits.
        return (nextSequence() & 0xffffffffL) | ((System.identityHashCode(IdGenerator.class.getClassLoader()) & 0xffffffffL) << 32);
    }

    private static int nextSequence() {
        return counter.getAndIncrement();
    }
}
