package app.shop.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.checkin.MainViewModel;
import b.ComponentActivity;

/**
 * The producers of the activity's view model (by viewModels()): kind 0 the factory, which makes a
 * MainViewModel of the application; 1 the activity's view-model store; 2 the creation extras
 * (none).
 */
public final class ViewModelProducer implements kotlin.jvm.functions.Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(kotlin.reflect.KClass<T> modelClass, CreationExtras extras) {
                        return (T) new MainViewModel(activity.getApplication());
                    }
                };
            case 1:
                return activity.getViewModelStore();
            default:
                return CreationExtras.Empty.INSTANCE;
        }
    }
}
