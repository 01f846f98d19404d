package app.api;

/**
 * The one setting for the server's address. The code names three hosts (api., auth. and
 * piano.example:8443); with baseUrl set (system property "piano.server", e.g.
 * "http://127.0.0.1:8080") every address the code names goes to that server instead, the room
 * socket as ws:// or wss:// to match. Without it each address stays as the code names it.
 */
public final class ServerConfig {
    public static volatile String baseUrl = System.getProperty("piano.server");

    private ServerConfig() {
    }

    public static String url(String named) {
        String base = baseUrl;
        if (base == null || base.isEmpty()) {
            return named;
        }
        int scheme = named.indexOf("://");
        int pathStart = named.indexOf('/', scheme + 3);
        String path = pathStart < 0 ? "" : named.substring(pathStart);
        if (named.startsWith("ws")) {
            base = base.replaceFirst("^http", "ws");
        }
        return base.replaceAll("/+$", "") + path;
    }
}
