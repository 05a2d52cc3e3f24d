package functions;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in name for kotlin.jvm.functions.Function1 as the type of the bulletin callbacks (an entry
 * is opened with it).
 */
public interface BulletinActions extends Function1 {
}
