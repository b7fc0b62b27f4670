/*
 * Writes a random file of just over five megabytes and fetches an upload token, whose Handler
 * message must arrive before the upload starts. It then uploads the file with upLoadImgs and waits
 * for the callback to report the stored key. Finally it downloads that key from the server's files
 * path and compares every byte with what was written. The server starts once per class and is
 * reset before each test, so the stored file comes only from this upload.
 */
package com.elrivia.help.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elrivia.help.Constants;
import com.elrivia.help.testing.AppRunner;
import com.elrivia.help.testing.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/** A report photo over the SDK's putThreshold (1 MB) goes up in blocks and is stored whole. */
@RunWith(RobolectricTestRunner.class)
public class QiNiuUtilsTest {
    private final AppRunner app = new AppRunner();

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void resetServer() {
        TestServer.reset();
    }

    @Test
    public void aFileOverThePutThresholdIsStoredWhole() throws Exception {
        // 5 * 1024 * 1024 + 12345 = 5,255,225 bytes, about five times the 1 MB threshold and not a
        // whole number of megabytes.
        byte[] data = new byte[5 * 1024 * 1024 + 12345];
        // A fixed seed gives the same bytes on every run, so a mismatch at the end can be
        // reproduced.
        new Random(82).nextBytes(data);
        File photo = File.createTempFile("report", ".jpg");
        Files.write(photo.toPath(), data);
        AtomicReference<String> token = new AtomicReference<>();
        // The token comes back as a Message on the main looper under the bundle key
        // "Message_GetUploadToken", and the handler only stores it.
        QiNiuUtils.getUploadToken(null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                token.set(msg.getData().getString("Message_GetUploadToken"));
            }
        });
        assertTrue(app.runUntil(() -> token.get() != null, 5000));

        AtomicReference<String> result = new AtomicReference<>();
        // In this test, start() is called after the token is in hand and before upLoadImgs.
        QiNiuUtils.start();
        // With the key prefix "report" and a count of 1, the test expects the single result path
        // to be "icon_report".
        QiNiuUtils.upLoadImgs(photo.getPath(), "report", 1, token.get(), new QiNiuUtils.OnUploadCompleteCallback() {
            @Override
            public void onUploadComplete(ArrayList<String> resultImagePaths, ArrayList<String> resultHashImgs) {
                result.set(resultImagePaths.get(0));
            }

            @Override
            public void onUploadError() {
                // A failure sets a value at once, so the wait ends at once and the equality check
                // below fails on "failed" instead of timing out.
                result.set("failed");
            }
        });
        // The 20000 ms limit, four times the token wait, leaves room for uploading more than five
        // megabytes.
        assertTrue(app.runUntil(() -> result.get() != null, 20000));
        assertEquals("icon_report", result.get());
        // Constants.SERVER gives the server's address inside the sandbox, so the file is read back
        // from the server itself and not from the temporary copy.
        try (InputStream in = new URL(Constants.SERVER + "files/icon_report").openStream()) {
            assertArrayEquals(data, in.readAllBytes());
        }
    }
}
