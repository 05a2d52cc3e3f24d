package app.shop.ui2;

import kotlin.text.Regex;

public final class TokenPatterns {
    public static final TokenPatterns instance = new TokenPatterns();
    public static final Regex tokenPattern = new Regex("^[A-Za-z0-9_-]{43}$");
    /**
     * Three dot-separated parts; the last has the tokenPattern shape.
     */
    public static final Regex shareTokenPattern = new Regex("^[a-f0-9-]{36}\\.[0-9]{13}\\.[A-Za-z0-9_-]{43}$");
}
