package R4;

import kotlinx.coroutines.CompletableDeferred;

/** Stand-in name for kotlinx.coroutines.CompletableDeferred. */
public interface m_2 extends CompletableDeferred<Object> {
}
