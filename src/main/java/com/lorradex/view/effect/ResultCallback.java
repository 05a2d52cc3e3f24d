/*
 * Single-method callback that receives an EffectResult.
 */
package com.lorradex.view.effect;

import com.lorradex.result.EffectResult;

public interface ResultCallback {

   void onResult(EffectResult result);
}
