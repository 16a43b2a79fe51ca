package testing;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.rules.ExternalResource;

import stubserver.ImStubServer;
import stubserver.StubServer;

/**
 * Test support, used as a @ClassRule so that it is up before the app starts: the server stand-ins on
 * the app's ports (backend 18247, IM 18248) answering from a fresh data folder.
 */
public class AppServer extends ExternalResource {

    public File data;
    private StubServer server;
    private ImStubServer im;

    @Override
    protected void before() throws Throwable {
        data = Files.createTempDirectory("stub-data").toFile();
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

    /** The requests received so far, one line each ("GET /path query={..} body=.."). */
    public List<String> requests() {
        return server.requests();
    }

    /** The IM frames received so far. */
    public List<String> frames() {
        return im.frames();
    }

}
