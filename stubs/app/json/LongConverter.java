package app.json;

/** Stand-in for a library singleton that R8 merged into the app's HttpClientFactory; the app never asks for it. */
public final class LongConverter {
    public static final LongConverter INSTANCE = new LongConverter();

    private LongConverter() {
    }
}
