/*
 * Gives every Robolectric test of the app a fresh world. startServer starts a server on a free
 * port, then points the stored hosts, the Retrofit base URLs and the rebuilt clients at it.
 * freshProcess resets the statics that a device would lose between processes. stopServer closes
 * the opened screens, then the server, then the Room singleton, in that order. Tests start screens
 * through open so that they are recorded and destroyed afterwards, drive them with tap, waitFor
 * and the looper helpers, and read results back from views, toasts, popups, dialogs and the
 * server's test-only paths.
 */
package com.melnelix.zhuoyuenovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.Constant;
import com.melnelix.zhuoyuenovel.bookcase.page.util.FileUtils;
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment;
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment;
import com.melnelix.zhuoyuenovel.mine.ui.MineFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.ClassifyFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankFragment;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.ToastUtil;
import com.melnelix.zhuoyuenovel.utils.retrofit.NovelRetrofitHttpClient;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitConfigurationKt;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitOkHttpClient;
import com.mivabex.xsyread.tools.NeMa;
import com.mivabex.xsyread.tools.Ok;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Main;
import stubserver.StubServer;

/**
 * Each test gets its own stand-in server on a free loopback port, and the app's settings point at it: the stored
 * hosts that StartViewModel reads, and the same hosts in the variables it sets from them. Robolectric keeps the
 * app's statics between tests, so the stored settings, the Room singleton and the clients are renewed here, and the
 * screens a test opens are closed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Created for each test by startServer and stopped by stopServer; helpers reach its paths
     * directly through url().
     */
    protected StubServer server;
    /**
     * The server's base URL with a trailing slash, the form written into the stored hosts and the
     * Retrofit base URLs.
     */
    protected String host;
    /** The screens the test opened, closed after it in reverse order. */
    protected final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so no two tests share a server or clash over
        // a fixed port.
        server = Main.start(0);
        // Retrofit needs a base URL that ends in '/', so the slash is added here; Ok gets the bare
        // url further down.
        host = server.url() + "/";
        // Wiping the preferences first drops the token, the agreement flag and the search history
        // that an earlier test stored, and only then are the three host keys written.
        SharedPreferencesTool.Companion.clearPreference();
        SharedPreferencesTool.Companion.putSharedPreferences("NOVEL_URL", host);
        SharedPreferencesTool.Companion.putSharedPreferences("HOST_BOOK", host);
        SharedPreferencesTool.Companion.putSharedPreferences("HOST_BASE", host);
        // The variables are set directly as well, so code that reads them sees this test's server
        // even when no start screen runs to copy the stored hosts into them.
        RetrofitConfigurationKt.setBASE_URL(host);
        RetrofitConfigurationKt.setBASE_NOVEL_URL(host);
        RetrofitConfigurationKt.setBASE_FILE_URL(host);
        // Rebuilt after the base URLs change, so no client keeps an earlier test's server.
        RetrofitOkHttpClient.INSTANCE.createRetrofit();
        NovelRetrofitHttpClient.INSTANCE.createRetrofit();
        Ok.INSTANCE.setBaseu(server.url());
    }

    /**
     * Robolectric keeps the app's statics between tests, where a device starts a new process: the SDK client (NeMa)
     * keeps the host of the first test's server, the reading settings singleton the preferences of an earlier test;
     * the five tab pages and the shelf list are process-wide; ToastUtil's one text view keeps the last toast; the
     * chapter cache keeps its files. utilcodex, which the SDK's headers use, is started by its own provider on a device.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Utils.init(RuntimeEnvironment.getApplication());
        // Cleared by reflection, like the reading settings singleton on the next line, so neither
        // keeps an instance made in an earlier test.
        setStatic(NeMa.class, "instance", null);
        setStatic(ReadSettingManager.class, "sInstance", null);
        // Cleared in place rather than replaced, so any code that already holds this list sees it
        // empty.
        BookcaseFragment.Companion.getSAllBookcaseEntity().clear();
        // New, unattached instances replace those that the last test's MainActivity used, so no
        // tab reuses a fragment bound to a destroyed activity.
        BookcaseFragment.Companion.setSBookcaseFragment(new BookcaseFragment());
        LibraryFragment.Companion.setSLibraryFragment(new LibraryFragment());
        RankFragment.Companion.setSRankFragment(new RankFragment());
        ClassifyFragment.Companion.setSClassifyFragment(new ClassifyFragment());
        MineFragment.Companion.setSMineFragment(new MineFragment());
        // Must come after Utils.init, like the other resets, because the toast view belongs to the
        // same process-wide state.
        clearToast();
        // Removes the chapter files that earlier tests cached, so none of them is found in this
        // test.
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
        BookManager.getInstance().clear();
    }

    @After
    public void stopServer() throws Exception {
        // the screens first: closing, they may still write to Room
        destroyActivities();
        // Stopped only after the screens are destroyed, so they close while the server still
        // answers.
        server.stop();
        // Room's singleton is reached by reflection, then closed and nulled, so the next test does
        // not get this instance or its rows.
        Field field = BookDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        BookDatabase database = (BookDatabase) field.get(null);
        // Null when nothing opened the database during the test.
        if (database != null) database.close();
        field.set(null, null);
    }

    /** Closes the screens the test opened, the last first; those it closed itself are left. */
    protected void destroyActivities() {
        // Walking backwards closes a screen before the screen that opened it, as with a back
        // stack.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            // A screen that the test already destroyed through its own controller is skipped, so
            // each controller is destroyed only once.
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
    }

    /** Starts the screen as Android does (the intent may be null), to be closed after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and showing.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded before returning, so stopServer destroys the screen even when the test fails
        // right after.
        controllers.add(controller);
        return controller.get();
    }

    /** The main screen, switched to the bottom tab at that position as a user's tap does. */
    protected MainActivity openTab(int position) {
        MainActivity main = open(MainActivity.class, null);
        // The tab strip's first child holds one view per tab, and a click on the child at the
        // given position is what a tap on that tab does.
        CommonTabLayout bottomTabs = main.findViewById(R.id.commonTabLayout);
        ((ViewGroup) bottomTabs.getChildAt(0)).getChildAt(position).performClick();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // Fails at once if the click did not move the pager to that page.
        assertEquals(position, pages.getCurrentItem());
        return main;
    }

    /** Runs the main looper until the condition holds, while the app's network calls go on in the background. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15 s deadline: a condition still false by then fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Robolectric's paused main looper runs posted work only when a test drives it, so
            // each pass first runs whatever the background threads posted.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so a condition that already holds returns after one pass, with
            // no sleep.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The short sleep gives the network threads time to answer, so the loop checks
                // about every 20 ms plus the time idling takes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Calls one of the server's test-only paths (e.g. "/__test/balance?token=..&coins=.."), as only a test may. */
    protected String serverTestCall(String method, String path) {
        try {
            // A fresh connection for each call, with none of the app's clients or headers.
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod(method);
            // A status of 400 or more has its body on the error stream, and getInputStream would
            // throw, so a test can still assert on an error answer.
            try (InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Wrapped as unchecked so that callers, including lambdas passed to waitFor, need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** What the main API answers this user (the token the app stored) on a GET. */
    protected String mainApiGet(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            // Sent as a header named token, so the server answers for the user that the app logged
            // in.
            connection.setRequestProperty("token", SharedPreferencesTool.Companion.getSharedPreferencesString("USER_TOKEN"));
            // There is no error-stream fallback here: a 4xx or 5xx answer throws and surfaces as
            // UncheckedIOException.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The SMS code the server sent to the phone, once it has sent one. */
    protected String smsCode(String phone) {
        // One matcher is reset on each poll with the latest answer and captures the digits of the
        // first "code":"…" pair; for example, {"code":"4821"} gives 4821.
        Matcher code = Pattern.compile("\"code\":\"(\\d+)\"").matcher("");
        // Polls because the app's request for a code may still be under way when this is called.
        waitFor(() -> code.reset(serverTestCall("GET", "/__test/sms?phone=" + phone)).find());
        // group(1) comes from the last successful find, the poll that ended the wait.
        return code.group(1);
    }

    /** A user who agreed to the privacy terms on an earlier start. */
    protected static void agreed() {
        // Preferences are cleared before every test, so without this call each test starts as a
        // first start; it must run before a screen that reads the flag opens.
        SharedPreferencesTool.Companion.putSharedPreferences("USER_PROTOCOL_IS_AGREE", true);
    }

    /**
     * A user's tap, taken by a listener (a check box toggles itself): the app's screens drop a tap that comes within
     * 600 ms of the one before.
     */
    protected static void tap(View view) {
        try {
            // 650 ms clears the 600 ms window with a margin, so two taps in a row are both taken.
            Thread.sleep(650);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when no listener took the click, and that fails the test; a
        // Checkable is let through because toggling itself counts as the tap.
        assertTrue(view.performClick() || view instanceof Checkable);
        // Runs what the click posted to the main thread before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, checked to be for the given screen. */
    protected static Intent next(Activity from, Class<? extends Activity> type) {
        // Takes the intent off Robolectric's queue, so the next call sees the one after it; when
        // nothing was started, getComponent on the null result throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compared by the component's class name, so an intent with no component fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView, and
     * NullPointerException when no such view exists.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Does the same lookup inside a row or a popup view instead of an activity.
     */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows the list shows, laid out on a tall screen. */
    protected static List<View> rows(RecyclerView list) {
        // A layout of 1080 by 5000 px binds every row of small test data; only the children laid
        // out are returned, so a taller list yields just its top rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Drags the list up past its end, as a finger does, a second after what came before. */
    protected static void scrollToEnd(RecyclerView list) {
        // Advances the looper clock by a second and runs what falls due, both before and after the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The scroll is wrapped in a touch-type nested scroll so that it reads as a finger's drag,
        // and scrolling 20000 px stops at the end of any test list.
        list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        list.scrollBy(0, 20000);
        list.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The app's toast: ToastUtil shows every message in this one view, kept for the process. */
    protected static TextView toastView() {
        try {
            // The field is private, so it is read by reflection from INSTANCE; the one view lives
            // across tests, which is why freshProcess calls clearToast.
            Field field = ToastUtil.class.getDeclaredField("textView");
            field.setAccessible(true);
            return (TextView) field.get(ToastUtil.INSTANCE);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails here as an assertion that points at this helper.
            throw new AssertionError(e);
        }
    }

    /** The last toast's text. */
    protected static String toastText() {
        return toastView().getText().toString();
    }

    protected static void clearToast() {
        // Only the text is emptied; the view itself is kept, so toastText then shows only later
        // messages.
        toastView().setText("");
    }

    /** The roots of the windows shown: the activities' own and the popups and dialogs over them. */
    protected static List<View> windowRoots() {
        // Robolectric's window manager shadow records every view added as a window, so popups and
        // dialogs outside an activity's tree are found.
        ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }

    /** The shown popup whose title is the given text, or null. */
    protected static View popup(String title) {
        for (View root : windowRoots()) {
            // Each root is searched for the shared title id, and roots without it give null and
            // are passed over.
            TextView shown = root.findViewById(R.id.tvDialogTitle);
            // contentEquals compares against the CharSequence without converting it, and the first
            // root whose title matches wins.
            if (shown != null && title.contentEquals(shown.getText())) return root;
        }
        return null;
    }

    /** The popup window shown last. */
    protected static PopupWindow popupWindow() {
        // Null when no popup window has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The privacy dialog the start screen shows on a first start. */
    protected static Dialog privacyDialog(FragmentActivity start) {
        // Waits because the fragment appears only once its transaction has run on the looper.
        waitFor(() -> start.getSupportFragmentManager().findFragmentByTag("AppPrivateDialog") != null);
        return ((DialogFragment) start.getSupportFragmentManager().findFragmentByTag("AppPrivateDialog")).getDialog();
    }

    /** The dialog of the screen's CommentDialogFragment, once it shows. */
    protected static Dialog shownDialog(FragmentActivity activity) {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment") != null);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        // A second wait is needed because the fragment can be found as soon as it is added, before
        // its dialog exists and shows.
        waitFor(() -> fragment.getDialog() != null && fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, and
        // setAccessible opens private static fields for writing.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
