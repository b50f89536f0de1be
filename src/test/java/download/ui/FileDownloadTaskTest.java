/*
 * Tests FileDownloadTask against a local JDK HttpServer on a free port. The server answers
 * /missing.db with 404 and no body. It answers /cut.db with a declared length of 10000 bytes but
 * sends only the first half, and any other path gets all 10000 random bytes. The download helper
 * starts the task with a callback that stores the file it receives and checks that a progress
 * dialog appears. It then polls until the callback has run or 10 seconds pass, and checks that the
 * dialog is gone.
 */
package download.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileDownloadTaskTest {

    private static final byte[] BODY = new byte[10000];

    private HttpServer server;
    private File file;
    private boolean called;

    @Before
    public void setUp() throws Exception {
        // The fixed seed gives the same body on every run, so the byte-for-byte comparison can be
        // repeated.
        new java.util.Random(7).nextBytes(BODY);
        // Port 0 lets the system choose a free port, which the helper reads back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath();
            boolean found = !name.equals("/missing.db");
            // A length of -1 tells HttpServer there is no body; other paths always declare the
            // full length, even when less is written.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                // cut.db: the connection drops halfway through the body
                exchange.getResponseBody().write(BODY, 0, name.equals("/cut.db") ? BODY.length / 2 : BODY.length);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String download(String name) throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Every request writes to the same words.db path, whatever name is requested, so each test
        // checks what ended up there.
        String path = new File(activity.getFilesDir(), "words.db").getPath();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        new FileDownloadTask(path, activity, f -> {
            file = f;
            called = true;
        }).execute(url);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Sleeping gives the download time to progress, and idling the main looper delivers the
        // callback posted there.
        for (long end = System.currentTimeMillis() + 10000; !called && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(called);
        assertFalse(dialog.isShowing());
        return path;
    }

    @Test
    public void downloadsFileByteForByte() throws Exception {
        assertEquals(download("words.db"), file.getPath());
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void notFoundLeavesNoFileAndStillCallsBack() throws Exception {
        // On 404 the callback still receives the target path, but nothing is written there.
        assertEquals(download("missing.db"), file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void droppedConnectionHandsOnNoFile() throws Exception {
        // A body that stops halfway gives a null file to the callback.
        download("cut.db");
        assertNull(file);
    }
}
