package composecore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Arrays;

/**
 * Effects of the Compose stand-in. A remembered effect starts after the composition that made it
 * and stops when it leaves the composition or its keys change: LaunchedEffect runs its suspend
 * block (a Function2 of CoroutineScope and Continuation) on the main dispatcher,
 * DisposableEffect calls its block and later disposes the result, rememberCoroutineScope gives a
 * main-thread scope cancelled on leaving, collectAsState follows a StateFlow. Animations snap:
 * animateFloatAsState is its target at once.
 */
public final class Effects {
    private static final int KEY_EFFECT = 0x4546;

    private Effects() {
    }

    private static CoroutineScope mainScope() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    /** What DisposableEffect's block returns; a kotlin Function0 is taken as well. */
    public interface DisposableEffectResult {
        void dispose();
    }

    private static final class Launched implements Composer.RememberObserver {
        private final Object block;
        private CoroutineScope scope;

        Launched(Object block) {
            this.block = block;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onRemembered() {
            scope = mainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?>) block);
        }

        @Override
        public void onForgotten() {
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }
    }

    private static final class Disposable implements Composer.RememberObserver {
        private final Object block;
        private Object result;

        Disposable(Object block) {
            this.block = block;
        }

        @Override
        public void onRemembered() {
            result = ((kotlin.jvm.functions.Function1) block).invoke(Widgets.SCOPE);
        }

        @Override
        public void onForgotten() {
            if (result instanceof DisposableEffectResult) {
                ((DisposableEffectResult) result).dispose();
            } else if (result instanceof kotlin.jvm.functions.Function0) {
                ((kotlin.jvm.functions.Function0) result).invoke();
            }
        }
    }

    private static final class ScopeHolder implements Composer.RememberObserver {
        final CoroutineScope scope = mainScope();

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    private static final class Collector implements Composer.RememberObserver, FlowCollector<Object> {
        final MutableState<Object> state;
        private final StateFlow<?> flow;
        private CoroutineScope scope;

        Collector(StateFlow<?> flow) {
            this.flow = flow;
            this.state = new MutableState<>(flow.getValue());
        }

        @Override
        public void onRemembered() {
            scope = mainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (receiver, continuation) -> flow.collect(this, continuation));
        }

        @Override
        public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public void onForgotten() {
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }
    }

    /** The remembered effect object of a group keyed by keys: made anew (and the old one forgotten) when a key changes. */
    private static Object keyed(Composer composer, Object[] keys, kotlin.jvm.functions.Function0 factory) {
        composer.startReplaceGroup(KEY_EFFECT);
        Object value = composer.remember(Arrays.asList(keys), factory);
        composer.end(false);
        return value;
    }

    /** LaunchedEffect(keys...) { block }. */
    public static void LaunchedEffect(Object[] keys, Object block, Composer composer) {
        keyed(composer, keys, () -> new Launched(block));
    }

    /** DisposableEffect(keys...) { block }: block is a Function1 of the DisposableEffectScope. */
    public static void DisposableEffect(Object[] keys, Object block, Composer composer) {
        keyed(composer, keys, () -> new Disposable(block));
    }

    /** rememberCoroutineScope(). */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return ((ScopeHolder) composer.remember(null, ScopeHolder::new)).scope;
    }

    /** StateFlow.collectAsState(). */
    public static MutableState<Object> collectAsState(StateFlow<?> flow, Composer composer) {
        return ((Collector) keyed(composer, new Object[] {flow}, () -> new Collector(flow))).state;
    }

    /** animateFloatAsState(target): snaps to target. */
    @SuppressWarnings("unchecked")
    public static MutableState<Float> animateFloatAsState(float target, Composer composer) {
        MutableState<Float> state = (MutableState<Float>) composer.remember(null, () -> new MutableState<>(target));
        state.setQuietly(target);
        return state;
    }

    /** remember { mutableStateOf(value) }. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> rememberState(T value, Composer composer) {
        return (MutableState<T>) composer.remember(null, () -> new MutableState<>(value));
    }
}
