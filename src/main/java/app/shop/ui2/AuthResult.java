/*
 * Common type for auth results, exposing TokenPatterns.instance as the static Companion.
 */
package app.shop.ui2;

public interface AuthResult {
    public static final TokenPatterns Companion = TokenPatterns.instance;
}
