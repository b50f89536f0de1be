package download.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @Before
    public void setUp() throws Exception {
        new java.util.Random(7).nextBytes(BODY);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/words.db");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                exchange.getResponseBody().write(BODY);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void download(String name) throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String path = new File(activity.getFilesDir(), "words.db").getPath();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
        new FileDownloadTask(path, activity, f -> file = f).execute(url);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        for (long end = System.currentTimeMillis() + 10000; file == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        assertEquals(path, file.getPath());
    }

    @Test
    public void downloadsFileByteForByte() throws Exception {
        download("words.db");
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void notFoundLeavesNoFileAndStillCallsBack() throws Exception {
        download("missing.db");
        assertFalse(file.exists());
    }
}
