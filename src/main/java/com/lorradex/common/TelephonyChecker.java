/*
 * Declares one boolean check over a Context and TelephonyManager.
 */
package com.lorradex.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public interface TelephonyChecker {
    boolean canUseTelephony(Context context, TelephonyManager telephonyManager);
}
