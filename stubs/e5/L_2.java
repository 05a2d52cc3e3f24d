package e5;

/**
 * Stand-in name for a kotlinx.serialization serializer whose (empty) descriptor-builder lambda R8
 * merged into app.shop.ui2.ActionLambda (kind 3, which only null-checks it). The real library keeps
 * its own; nothing in the app makes one.
 */
public class L_2 {
}
