// Part of the stand-in for the app's servers: the entry point, from the command line or from a test.
package stubserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the stand-in on 127.0.0.1. Port: the first argument, else the environment variable
 * STUB_SERVER_PORT, else 18080 (0 picks a free port). Data folder: the system property
 * {@code stubserver.data}, else STUB_SERVER_DATA, else {@code stubs/server/data} found from the
 * working directory upwards.
 */
public final class Main {
    public static final int DEFAULT_PORT = 18080;

    private Main() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = DEFAULT_PORT;
        String env = System.getenv("STUB_SERVER_PORT");
        if (args.length > 0) port = Integer.parseInt(args[0].trim());
        else if (env != null && !env.trim().isEmpty()) port = Integer.parseInt(env.trim());
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        // the server's threads are daemons (so a test's JVM can end); the command line waits here
        Thread.currentThread().join();
    }

    /** Starts a server on the port (0 for any free one); {@link StubServer#port()} tells which. */
    public static StubServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        if (!Files.isRegularFile(dataDir.resolve("books.json"))) throw new IOException("no stand-in data in " + dataDir);
        return new StubServer(port, dataDir);
    }

    static Path dataDir() throws IOException {
        String prop = System.getProperty("stubserver.data");
        if (prop == null || prop.isEmpty()) prop = System.getenv("STUB_SERVER_DATA");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs").resolve("server").resolve("data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IOException("stubs/server/data not found; set -Dstubserver.data or STUB_SERVER_DATA");
    }
}
