package app.json;

/** Stand-in for a library singleton that R8 merged into the app's HttpClientFactory; the app never asks for it. */
public final class ByteArrayConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    private ByteArrayConverter() {
    }
}
