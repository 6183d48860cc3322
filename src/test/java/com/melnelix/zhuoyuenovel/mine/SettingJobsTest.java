/*
 * Exercises the settings-area screens under Robolectric against a test server, checking both what
 * the screens show and what ends up in shared preferences and on the server. The tests cover four
 * flows: binding a phone with an SMS code, the settings page (version, cache size and clearing,
 * agreement list), deleting an account, and the web page screen. The login helper creates a real
 * server session and stores it under the same preference keys the app reads. The call helper is a
 * plain HttpURLConnection JSON client, so the tests can set up and verify server state without
 * going through the app.
 */
package com.melnelix.zhuoyuenovel.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.mine.ui.BindPhoneActivity;
import com.melnelix.zhuoyuenovel.mine.ui.SettingActivity;
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity;
import com.melnelix.zhuoyuenovel.utils.CommonExtKt;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Binding a phone, the settings and the web pages. */
public class SettingJobsTest extends AppTestBase {
    /**
     * The binding test, the login helper and both smsCode lookups all use this one number, so the
     * server-side checks find the same user.
     */
    private static final String PHONE = "13700001111";

    @Test
    public void bindPhoneBindsTheCodedPhoneToTheAccount() throws Exception {
        agreed();
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        ((EditText) bind.findViewById(R.id.etPhoneNumber)).setText(PHONE);
        // The code is requested before etCode is filled, so smsCode(PHONE) has a code issued for
        // this number to return.
        tap(bind.findViewById(R.id.tvGetCode));
        ((EditText) bind.findViewById(R.id.etCode)).setText(smsCode(PHONE));
        tap(bind.findViewById(R.id.tvPhoneBind));

        waitFor(bind::isFinishing);
        assertEquals(PHONE, SharedPreferencesTool.Companion.getSharedPreferencesString("USER_PHONE"));
        // No login happened here, so the server lookup is keyed by the device id header rather
        // than a token; this checks that the binding reached the server, not only local storage.
        String deviceId = CommonExtKt.getDeviceId(RuntimeEnvironment.getApplication());
        assertEquals(PHONE, call("GET", "/v1/user/info", null, "deviceid", deviceId).getJSONObject("data").getString("phone"));
    }

    @Test
    public void settingsShowTheVersionAndAgreementsAndClearTheCache() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 4096-byte file in the cache dir gives a known size: 4096 / 1024 = 4, shown as "4.00K"
        // below.
        File cached = new File(app.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity setting = open(SettingActivity.class, null);
        assertEquals("V1.1.0", text(setting, R.id.tvInfoContent6));
        TextView cacheSize = setting.findViewById(R.id.tvInfoContent5);
        assertEquals("4.00K", cacheSize.getText().toString());

        tap(setting.findViewById(R.id.clInfo5));
        popup("清除缓存").findViewById(R.id.tvDialogSure).performClick();
        assertFalse(cached.exists());
        // After clearing, zero is shown as "0K" without decimals, unlike the "4.00K" format.
        assertEquals("0K", cacheSize.getText().toString());

        RecyclerView agreements = setting.findViewById(R.id.rvProtocol);
        // The agreement rows are not in place at once, so the test waits for all three before
        // reading the first.
        waitFor(() -> agreements.getChildCount() == 3);
        TextView first = agreements.getChildAt(0).findViewById(R.id.tvInfo);
        assertEquals("用户协议", first.getText().toString());
        agreements.getChildAt(0).performClick();
        Intent page = next(setting, WebViewActivity.class);
        assertEquals("用户协议", page.getStringExtra("AGREEMENT"));
        // The page address is the test server's base URL plus the page path, so the web screen
        // would load from the same server.
        assertEquals(server.url() + "/h5/user-agreement.html", page.getStringExtra("AGREEMENT_URL"));
    }

    @Test
    public void accountDeletionDeletesTheAccountAndClearsTheStoredUser() throws Exception {
        String token = login();
        SettingActivity setting = open(SettingActivity.class, null);
        tap(setting.findViewById(R.id.tvLogoutUser));
        popup("注销用户").findViewById(R.id.tvDialogSure).performClick();

        // Deletion finishes asynchronously; an empty token is the signal to check that phone and
        // nick name were cleared too.
        waitFor(() -> SharedPreferencesTool.Companion.getSharedPreferencesString("USER_TOKEN").isEmpty());
        assertEquals("", SharedPreferencesTool.Companion.getSharedPreferencesString("USER_PHONE"));
        assertEquals("", SharedPreferencesTool.Companion.getSharedPreferencesString("USER_NICK_NAME"));
        // The old token is now rejected; call reads the error stream for codes of 400 and above,
        // so the 401 body still parses as JSON.
        assertEquals(401, call("GET", "/v1/user/info", null, "token", token).getInt("code"));
    }

    @Test
    public void webPageShowsTheTitleAndLoadsThePageItIsGiven() {
        String url = server.url() + "/h5/privacy-agreement.html";
        WebViewActivity web = open(WebViewActivity.class,
                new Intent().putExtra("AGREEMENT", "隐私协议").putExtra("AGREEMENT_URL", url));
        assertEquals("隐私协议", text(web, R.id.tvTitleCenter));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** A phone login as the login screen makes it, its account stored as the app stores it. */
    private String login() throws Exception {
        // An SMS request comes first so the server has a code for PHONE that smsCode can hand to
        // the login.
        call("POST", "/v1/user/sms", new JSONObject().put("phone", PHONE), null, null);
        JSONObject user = call("POST", "/v1/user/login", new JSONObject().put("login_type", "2")
                .put("phone", PHONE).put("sms_code", smsCode(PHONE)), null, null).getJSONObject("data");
        // These three keys are the ones the deletion test expects to find emptied.
        SharedPreferencesTool.Companion.putSharedPreferences("USER_TOKEN", user.getString("token"));
        SharedPreferencesTool.Companion.putSharedPreferences("USER_PHONE", user.getString("phone"));
        SharedPreferencesTool.Companion.putSharedPreferences("USER_NICK_NAME", user.getString("nick_name"));
        return user.getString("token");
    }

    /**
     * header and value form one optional request header; body is optional JSON; the parsed
     * response body is returned for success and error codes alike.
     */
    private JSONObject call(String method, String path, JSONObject body, String header, String value) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (header != null) connection.setRequestProperty(header, value);
        if (body != null) {
            // HttpURLConnection needs output enabled before getOutputStream can send a request
            // body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // For status 400 and above getInputStream throws, so the error stream is read instead.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
