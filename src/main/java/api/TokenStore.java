package api;

/**
 * Where the request lambdas read the session token from; AppPreferences keeps it.
 */
public interface TokenStore {
    String getAuthToken();
}
