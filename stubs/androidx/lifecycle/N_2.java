package androidx.lifecycle;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for an R8 merge of lifecycle helpers: i is ViewModelKt.getViewModelScope; e and k get
 * and set a view tree's LifecycleOwner, f gets its ViewModelStoreOwner (ViewTreeLifecycleOwner,
 * ViewTreeViewModelStoreOwner, whose AARs are not on a Maven class path). The owners are view
 * tags; get looks at the view, then up its parents.
 */
public final class N_2 {
    private N_2() {
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The tag ids of the view tree owners (R.id.view_tree_lifecycle_owner, R.id.view_tree_view_model_store_owner). */
    public static final int LIFECYCLE_OWNER_TAG = 2131230942;
    public static final int VIEW_MODEL_STORE_OWNER_TAG = 2131230945;

    public static LifecycleOwner e(View view) {
        return (LifecycleOwner) findTag(view, LIFECYCLE_OWNER_TAG);
    }

    public static void k(View view, LifecycleOwner owner) {
        view.setTag(LIFECYCLE_OWNER_TAG, owner);
    }

    public static ViewModelStoreOwner f(View view) {
        return (ViewModelStoreOwner) findTag(view, VIEW_MODEL_STORE_OWNER_TAG);
    }

    /** The tag of view or of the nearest parent that has one. */
    public static Object findTag(View view, int key) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            Object tag = ((View) at).getTag(key);
            if (tag != null) {
                return tag;
            }
        }
        return null;
    }
}
