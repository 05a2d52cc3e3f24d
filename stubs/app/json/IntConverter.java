package app.json;

/** Stand-in for a library singleton that R8 merged into the app's HttpClientFactory; the app never asks for it. */
public final class IntConverter {
    public static final IntConverter INSTANCE = new IntConverter();

    private IntConverter() {
    }
}
