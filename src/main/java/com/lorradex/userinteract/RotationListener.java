/*
 * Callback interface that receives a rectangle's position and size together with a close flag.
 */
package com.lorradex.userinteract;

public interface RotationListener {
     void onRotation(int x, int y, int w, int h, boolean isClose);
}
