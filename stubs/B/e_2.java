package B;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for lifecycle's ViewModelLazy under its R8 name (by viewModels()): b is the view
 * model's class (G4.f_2), c, d and e produce the store, the factory and the creation extras
 * (Function0s). getValue makes the view model through the real ViewModelProvider on first use.
 */
public final class e_2 implements kotlin.Lazy<Object> {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    private ViewModel cached;

    @Override
    @SuppressWarnings("unchecked")
    public Object getValue() {
        if (cached == null) {
            ViewModelStore store = (ViewModelStore) ((kotlin.jvm.functions.Function0) c).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory) ((kotlin.jvm.functions.Function0) d).invoke();
            CreationExtras extras = (CreationExtras) ((kotlin.jvm.functions.Function0) e).invoke();
            cached = ViewModelProvider.Companion.create(store, factory, extras)
                    .get((kotlin.reflect.KClass<ViewModel>) ((G4.f_2) b).get());
        }
        return cached;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }
}
