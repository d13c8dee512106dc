// Stand-in for the remote file host that the app's URLs name, which can't be reached here. It
// serves the files of a folder by path, for GET and POST alike (the query is ignored), with their
// length, on a port of this machine. A .zip that the folder lacks is made from the .sql file of the
// same name, run into a SQLite database by Android's SQLite, so the host runs beside the app.
package filehost;

import android.database.DatabaseUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;

public class FileHost {
    public static final File FILES = new File("stubs/host/files");
    public static final File DATABASE_SQL = new File(FILES, "flashcard/database/flashcard.sql");
    private final HttpServer server;

    public FileHost(final File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                File sql = new File(file.getPath().replaceFirst("\\.zip$", ".sql"));
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath())
                        : file.getName().endsWith(".zip") && sql.isFile() ? zippedDatabase(sql) : null;
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The scheme and host to put in place of those of the app's URLs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the SQL file into a new SQLite database at the given path. */
    public static void createDatabase(File sql, String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        DatabaseUtils.createDbFromSqlStatements(RuntimeEnvironment.getApplication(), path, 1,
                new String(Files.readAllBytes(sql.toPath()), StandardCharsets.UTF_8));
    }

    private static byte[] zippedDatabase(File sql) throws IOException {
        File database = File.createTempFile("flashcard", ".db");
        database.delete();
        createDatabase(sql, database.getPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("flashcard.db"));
            Files.copy(database.toPath(), zip);
        }
        database.delete();
        return bytes.toByteArray();
    }
}
