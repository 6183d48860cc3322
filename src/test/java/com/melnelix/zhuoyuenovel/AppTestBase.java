package com.melnelix.zhuoyuenovel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.retrofit.NovelRetrofitHttpClient;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitConfigurationKt;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitOkHttpClient;
import com.mivabex.xsyread.tools.Ok;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.Main;
import stubserver.StubServer;

/**
 * Each test gets its own stand-in server on a free loopback port, and the app's settings point at it: the stored
 * hosts that StartViewModel reads, and the same hosts in the variables it sets from them. Robolectric keeps the
 * app's statics between tests, so the stored settings, the Room singleton and the clients are renewed here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    protected String host;

    @Before
    public void startServer() throws IOException {
        server = Main.start(0);
        host = server.url() + "/";
        SharedPreferencesTool.Companion.clearPreference();
        SharedPreferencesTool.Companion.putSharedPreferences("NOVEL_URL", host);
        SharedPreferencesTool.Companion.putSharedPreferences("HOST_BOOK", host);
        SharedPreferencesTool.Companion.putSharedPreferences("HOST_BASE", host);
        RetrofitConfigurationKt.setBASE_URL(host);
        RetrofitConfigurationKt.setBASE_NOVEL_URL(host);
        RetrofitConfigurationKt.setBASE_FILE_URL(host);
        RetrofitOkHttpClient.INSTANCE.createRetrofit();
        NovelRetrofitHttpClient.INSTANCE.createRetrofit();
        Ok.INSTANCE.setBaseu(server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Field field = BookDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        BookDatabase database = (BookDatabase) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, while the app's network calls go on in the background. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls one of the server's test-only paths (e.g. "/__test/balance?token=..&coins=.."), as only a test may. */
    protected String serverTestCall(String method, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        try (java.io.InputStream in = connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
