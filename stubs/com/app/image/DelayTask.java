// Stand-in for the host's delayed image task (com.app.image.DelayTask) that ImageManager.submit/flush take.
package com.app.image;

/** Work the image manager holds until it is flushed, getDelay milliseconds after start-up. */
public interface DelayTask extends Runnable {
    long getDelay();
}
