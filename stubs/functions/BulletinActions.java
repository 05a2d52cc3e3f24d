package functions;

/**
 * Stand-in name for kotlin.jvm.functions.Function1 as the type of the bulletin callbacks (an entry
 * is opened with it). It extends the other names of arity 1, so a lambda handed on as bulletin
 * actions implements it and still answers to all of them.
 */
public interface BulletinActions extends Function1 {
}
