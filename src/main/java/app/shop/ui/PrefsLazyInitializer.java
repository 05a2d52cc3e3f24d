package app.shop.ui;

import android.content.SharedPreferences;

import api.AppPreferences;
import kotlin.jvm.functions.Function0;

/**
 * Creates, on first use, the private preferences that hold the session token and the install id
 * (kind 1).
 */
public final class PrefsLazyInitializer implements Function0<SharedPreferences> {
    public final int kind;
    public final AppPreferences owner;

    public PrefsLazyInitializer(int kind, AppPreferences owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public SharedPreferences invoke() {
        return owner.appContext.getSharedPreferences("yijing_secure_v1", 0);
    }
}
