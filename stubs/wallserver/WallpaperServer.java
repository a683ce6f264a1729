// Stand-in for the wallpaper server (not served): a local HTTP server that serves manifest.json and
// the plain placeholder PNGs of this folder (stubs/wallserver, found from the working directory).
package wallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class WallpaperServer implements HttpHandler {
    // Robolectric loads this class once per sandbox, so a static field would hold only this
    // sandbox's server; the running one is kept JVM-wide (as its stopper) in the system properties.
    private static final String RUNNING = "wallserver.running";
    private final File root;

    private WallpaperServer(File root) {
        this.root = root;
    }

    /** Serves the folder at http://localhost:port/ until stop(); a second start is ignored. */
    public static void start(int port) throws IOException {
        synchronized (System.getProperties()) {
            if (System.getProperties().get(RUNNING) == null) {
                HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
                server.createContext("/", new WallpaperServer(new File("stubs/wallserver")));
                server.start();
                System.getProperties().put(RUNNING, (Runnable) () -> server.stop(0));
            }
        }
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            Runnable running = (Runnable) System.getProperties().remove(RUNNING);
            if (running != null) {
                running.run();
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Only plain file names of this folder, and only the manifest and the images.
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(root, name);
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : null;
        try {
            if (type == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }
}
