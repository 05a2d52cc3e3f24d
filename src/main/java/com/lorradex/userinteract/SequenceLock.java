/*
 * Non-reentrant lock that issues increasing tokens: acquire returns -1 while the lock is held,
 * otherwise a new token. Release succeeds only with the token from the current hold. Reset never
 * rewinds the counter, so an old token can't match a later acquire.
 */
package com.lorradex.userinteract;

@com.lorradex.annotation.Metadata(value = {0, 1, 790, 58})
public final class SequenceLock {

    public long counter = 0;
    public boolean held = false;
    public long token = -1;

    public synchronized long acquire() {
        if (held) return -1;
        held = true;
        counter++;
        token = counter;
        return counter;
    }

    public synchronized boolean release(long expectedToken) {
        if (!held || token != expectedToken) {
            return false;
        }
        held = false;
        token = -1;
        return true;
    }

    public synchronized boolean isHeld() {
        return held;
    }

    public synchronized void reset() {
        // This leaves the lock free with token -1.
        held = false;
        token = -1;
    }
}
