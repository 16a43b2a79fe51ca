package testing;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

import stubserver.ImStubServer;
import stubserver.StubServer;

/**
 * Test support, used as a @ClassRule so that it is up before the app starts: the server stand-ins on
 * the app's ports (backend 18247, IM 18248) answering from a fresh data folder, a copy of
 * src/test/resources/data/AREA when an area is given (the same folder serves ./start --data).
 */
public class AppServer extends ExternalResource {

    public File data;
    private final String area;
    private StubServer server;
    private ImStubServer im;

    public AppServer() {
        this(null);
    }

    public AppServer(String area) {
        this.area = area;
    }

    @Override
    protected void before() throws Throwable {
        data = Files.createTempDirectory("stub-data").toFile();
        if (area != null) {
            Path from = Paths.get("src/test/resources/data", area);
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path to = data.toPath().resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(file, to);
                    }
                }
            }
        }
        server = new StubServer(data, 18247).start();
        im = new ImStubServer(data, 18248);
        im.start();
    }

    @Override
    protected void after() {
        server.stop();
        try {
            im.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The answer to the path (e.g. "user/profile"), a JSON text. */
    public AppServer answer(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Payments (pay/balance) taken (true) or refused (false, as at the start) from now on. */
    public AppServer acceptPayments(boolean accepted) {
        server.acceptPayments(accepted);
        return this;
    }

    /** The requests received so far, one line each ("GET /path query={..} body=.."). */
    public List<String> requests() {
        return server.requests();
    }

    /** The IM frames received so far. */
    public List<String> frames() {
        return im.frames();
    }

}
