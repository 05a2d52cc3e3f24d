// Stand-in for the invented library helper outline.ComposeGroupUtil: plain string concatenation.
package outline;

public final class ComposeGroupUtil {
    private ComposeGroupUtil() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
