/*
 * Robolectric tests that drive the app's start path against a local test server: the privacy
 * dialog on a first start, and the direct route on later starts that stores the server's
 * configuration, ad rules and agreement links. They also cover which splash screen the stored ad
 * rules pick, the main screen's update offer, tab switching, back-twice exit and clipboard book
 * ids, the reading-preference screen, and phone login with shelf sync. The server's replies are
 * set beforehand by serverTestCall POSTs to /__test/ routes. Tests share state through
 * SharedPreferencesTool, BookDatabase and the fragments' static instances, so they check values by
 * key instead of by the objects they built.
 */
package com.melnelix.zhuoyuenovel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment;
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment;
import com.melnelix.zhuoyuenovel.mine.ui.MineFragment;
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity;
import com.melnelix.zhuoyuenovel.rankclassify.ui.ClassifyFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankFragment;
import com.melnelix.zhuoyuenovel.room.AdConfigurationDao;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.BookcaseDao;
import com.melnelix.zhuoyuenovel.start.ui.LoginActivity;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.start.ui.PangleSplashActivity;
import com.melnelix.zhuoyuenovel.start.ui.SexSelectionActivity;
import com.melnelix.zhuoyuenovel.start.ui.SplashActivity;
import com.melnelix.zhuoyuenovel.start.ui.StartActivity;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.mivabex.xsyread.tools.PMan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The first start, the start through a splash screen, the main screen and the login. */
public class StartJobsTest extends AppTestBase {
    @Test
    public void firstStartShowsThePrivacyDialogWhoseLinkOpensTheAgreementAndAgreeGoesToMain() {
        // No agreement has been stored yet, so this start must show the privacy dialog rather than
        // move on.
        StartActivity start = open(StartActivity.class, null);
        Dialog dialog = privacyDialog(start);
        // The agreement URL reaches the preferences asynchronously from the server, so the link is
        // clicked only after it is there; otherwise the extra compared below could be empty on
        // both sides and prove nothing.
        waitFor(() -> !pref("USER_AGREEMENT_URL").isEmpty());

        TextView desc = dialog.findViewById(R.id.tv_app_private_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        Intent agreement = next(start, WebViewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("AGREEMENT"));
        // The activity must pass on the stored URL itself, not a fixed one, so both sides are read
        // from the same preference.
        assertEquals(pref("USER_AGREEMENT_URL"), agreement.getStringExtra("AGREEMENT_URL"));

        // Agreeing must do three things, checked in order below: store the flag, launch the main
        // screen and finish the start screen.
        dialog.findViewById(R.id.btn_app_private_agree).performClick();
        assertTrue(SharedPreferencesTool.Companion.getSharedPreferencesBoolean("USER_PROTOCOL_IS_AGREE", false));
        next(start, MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void firstStartExitFinishesWithoutAgreeing() {
        StartActivity start = open(StartActivity.class, null);
        // Exit must finish the start screen without storing consent and without launching
        // anything, as the three checks below require.
        privacyDialog(start).findViewById(R.id.btn_app_private_exit).performClick();
        assertTrue(start.isFinishing());
        assertFalse(SharedPreferencesTool.Companion.getSharedPreferencesBoolean("USER_PROTOCOL_IS_AGREE", false));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void secondStartGoesStraightOnAndLoadsTheConfigurationAdRulesAndAgreementLinks() {
        agreed();
        // The test server is told to return one switched-on ad rule for the banner position, so
        // the stored rule can be matched by position below.
        serverTestCall("POST", "/__test/ad?on=1&position=banner");
        StartActivity start = open(StartActivity.class, null);
        // With consent already stored, no AppPrivateDialog fragment may be added at all.
        assertNull(start.getSupportFragmentManager().findFragmentByTag("AppPrivateDialog"));
        next(start, MainActivity.class);
        assertTrue(start.isFinishing());

        AdConfigurationDao ads = BookDatabase.Companion.getBookDatabase().adConfigurationDao();
        // The start moves on before the server answers; the ad rules, the privacy link and the
        // static host arrive separately, so the test waits until all three are present.
        waitFor(() -> !ads.getAllAdConfiguration().isEmpty() && !pref("PRIVACY_AGREEMENT_URL").isEmpty()
                && !pref("HOST_STATIC").isEmpty());
        assertEquals("banner", ads.getAllAdConfiguration().get(0).getPosition());
        assertEquals("on", pref("OFFLINE_CACHE"));
        // Both values begin with the test server's URL, which shows they come from its reply.
        assertTrue(pref("HOST_STATIC").startsWith(server.url()));
        assertTrue(pref("USER_AGREEMENT_URL").startsWith(server.url()));
    }

    /**
     * The configuration names a splash of each network in turn; a start decides by the rules the one before
     * stored, goes through that network's splash screen, and the SDK having no ad, on to the main screen.
     */
    @Test
    public void startThroughTheSplashScreenTheAdConfigurationPicksToMain() {
        agreed();
        AdConfigurationDao ads = BookDatabase.Companion.getBookDatabase().adConfigurationDao();
        // The two arrays pair by index: each network name maps to the splash activity at the same
        // position in screens.
        String[] networks = {"youlianghui", "chuanshanjia", "gromore"};
        Class<?>[] screens = {SplashActivity.class, PangleSplashActivity.class,
                com.melnelix.zhuoyuenovel.ad.ui.SplashActivity.class};
        for (int i = 0; i < networks.length; i++) {
            String network = networks[i];
            serverTestCall("POST", "/__test/ad?on=1&position=splash&network=" + network);
            // This first start only fetches the new rules and stores them; the rules are decided
            // from what an earlier start stored.
            open(StartActivity.class, null);
            // Rules from the previous loop pass may still be stored, so the wait holds until every
            // stored rule names this pass's network.
            waitFor(() -> !ads.getAllAdConfiguration().isEmpty() && ads.getAllAdConfiguration().stream()
                    .allMatch(rule -> network.equals(rule.getAdver_code())));

            StartActivity start = open(StartActivity.class, null);
            // The splash is opened with the very intent the start launched, so it gets the extras
            // the start gave it.
            Activity splash = open(screens[i].asSubclass(Activity.class), next(start, screens[i].asSubclass(Activity.class)));
            // With no ad from the SDK the splash finishes on its own, after which it must have
            // launched the main screen.
            waitFor(splash::isFinishing);
            next(splash, MainActivity.class);
        }
        // a network this version does not know goes straight on to the main screen
        serverTestCall("POST", "/__test/ad?on=1&position=splash&network=other");
        // As in the loop, one start stores the rules for the unknown network and the next start
        // acts on them.
        open(StartActivity.class, null);
        waitFor(() -> !ads.getAllAdConfiguration().isEmpty()
                && ads.getAllAdConfiguration().stream().allMatch(rule -> "other".equals(rule.getAdver_code())));
        next(open(StartActivity.class, null), MainActivity.class);
    }

    /** The start path reaches the main screen, whose library shows the channels from the server. */
    @Test
    public void startReachesMainWithTheLibraryChannelsFromTheServer() {
        StartActivity start = open(StartActivity.class, null);
        // No agreed() call here, so the real dialog path is used to give consent before the main
        // screen opens.
        privacyDialog(start).findViewById(R.id.btn_app_private_agree).performClick();
        MainActivity main = open(MainActivity.class, next(start, MainActivity.class));

        // The library fragment is reached through its static instance; its channel tabs fill in
        // only after the server's channel reply.
        SlidingTabLayout channels = LibraryFragment.Companion.getSLibraryFragment().requireView().findViewById(R.id.ctType);
        waitFor(() -> channels.getTabCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < channels.getTabCount(); i++) names.add(channels.getTitleView(i).getText().toString());
        // The titles must match the server's channels in the server's order.
        assertEquals(List.of("精选", "男生", "女生"), names);
        assertFalse(main.isFinishing());
    }

    @Test
    public void readingPreferenceSavesTheChosenGender() {
        // IS_START false is passed both times; the test only checks that the next button stores
        // the gender and finishes.
        SexSelectionActivity activity = open(SexSelectionActivity.class,
                new Intent().putExtra("IS_START", false));
        tap(activity.findViewById(R.id.ivGirl));
        tap(activity.findViewById(R.id.tvNext));
        // The getter's default 0 stands for an unset value, so reading 2 proves the tap on ivGirl
        // stored it.
        assertEquals(2, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_GENDER", 0));
        assertTrue(activity.isFinishing());
        // reopened, 确定 without a tap keeps the stored 女
        tap(open(SexSelectionActivity.class, new Intent().putExtra("IS_START", false)).findViewById(R.id.tvNext));
        assertEquals(2, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_GENDER", 0));
    }

    @Test
    public void mainScreenOffersTheNewerVersionSwitchesItsFiveTabsAndBackTwiceExits() throws Exception {
        agreed();
        // The server is told to report version name 1.2.0, which this test expects the app to
        // treat as newer.
        serverTestCall("POST", "/__test/version?name=1.2.0");
        MainActivity main = open(MainActivity.class, null);
        // The update popup appears after an asynchronous version check, so it is awaited and then
        // found again by its title.
        waitFor(() -> popup("发现新版本") != null);
        assertEquals("修复已知问题，阅读更流畅。", ((TextView) popup("发现新版本").findViewById(R.id.tvDialogContent)).getText().toString());
        // 立即更新 hands the package the server names to the system's download manager and shows the progress
        ShadowDownloadManager.reset();
        popup("发现新版本").findViewById(R.id.tvDialogSure).performClick();
        // Runs the posted main-thread work, so the update popup is gone and the progress popup is
        // shown before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup("发现新版本"));
        assertNotNull(popup("正在下载新版本"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        String url = shadowOf(downloads.getRequest(0)).getUri().toString();
        assertTrue(url.startsWith(server.url() + "/"));
        // Downloads the URL directly to confirm the server really serves a nonempty package there.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(get.getInputStream().readAllBytes().length > 0);

        CommonTabLayout tabs = main.findViewById(R.id.commonTabLayout);
        ViewPager pager = main.findViewById(R.id.viewPager);
        Fragment[] pages = {BookcaseFragment.Companion.getSBookcaseFragment(),
                LibraryFragment.Companion.getSLibraryFragment(), RankFragment.Companion.getSRankFragment(),
                ClassifyFragment.Companion.getSClassifyFragment(), MineFragment.Companion.getSMineFragment()};
        // Walks from the last tab down to the first, so every click after the first moves to a
        // page different from the one before.
        for (int i = pages.length - 1; i >= 0; i--) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // The page must be resumed, not just selected, which shows the pager really made that
            // fragment current.
            assertTrue(pages[i].isResumed());
        }

        // Clears earlier toasts, so toastText reads the one raised by this first back press.
        clearToast();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", toastText());
        assertFalse(main.isFinishing());
        // A second press straight after the first finishes the main screen instead of showing the
        // toast again.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A book id copied to the clipboard is offered when the main screen shows; a number too long for an id is not. */
    @Test
    public void mainScreenOffersTheBookWhoseIdWasCopied() {
        agreed();
        MainActivity main = open(MainActivity.class, null);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // A 24-digit number, too long for a book id; it must be ignored without throwing.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "123456789012345678901234"));
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on this thread are collected instead of failing the test, so a crash
        // while parsing the number shows up in the assertion below; the old handler is restored in
        // finally so later tests keep it.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Pausing and resuming the first opened activity makes the main screen show again,
            // which is when it reads the clipboard.
            controllers.get(0).pause().resume();
            // Runs main-looper work queued over the next three seconds, including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), crashes);
        // pref gives "" for a missing key, so this means no promotion id was stored.
        assertEquals("", pref("PROMOTION_BOOK_ID"));

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "10003"));
        controllers.get(0).pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "10003".equals(pref("PROMOTION_BOOK_ID")));
    }

    @Test
    public void loginSyncsTheShelfThenLogsInAndStartsThePaymentSdk() {
        agreed();
        BookcaseDao shelf = BookDatabase.Companion.getBookDatabase().bookcaseDao();
        // The book is put both in Room and in the fragment's static list, which is cleared first
        // so the list holds exactly the stored book.
        BookcaseBean book = new BookcaseBean();
        book.setBook_id("10003");
        book.setBook_name("长街灯火");
        shelf.insertBookcase(book);
        BookcaseFragment.Companion.getSAllBookcaseEntity().clear();
        BookcaseFragment.Companion.getSAllBookcaseEntity().addAll(shelf.getAllBookcaseEntity());

        LoginActivity login = open(LoginActivity.class, null);
        String phone = "13912345678";
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        // Requesting a code lets smsCode return the one the server issued for this phone.
        tap(login.findViewById(R.id.tvGetCode));
        ((EditText) login.findViewById(R.id.etCode)).setText(smsCode(phone));
        // The agreement box is ticked before logging in, as in the refusal test below.
        tap(login.findViewById(R.id.cbAgree));
        tap(login.findViewById(R.id.tvCodeLogin));

        waitFor(login::isFinishing);
        assertEquals(phone, pref("USER_PHONE"));
        assertFalse(pref("USER_UUID").isEmpty());
        assertFalse(PMan.INSTANCE.getUserToken().isEmpty());
        // After login the local shelf is empty while the server's first page of ten contains book
        // 10003, so the book was moved to the account.
        assertTrue(shelf.getAllBookcaseEntity().isEmpty());
        assertTrue(mainApiGet("/v1/book/shelf?p=1&psize=10").contains("10003"));
    }

    @Test
    public void loginRefusesAnEmptyPhoneOrCodeWithTheAppsMessage() {
        LoginActivity login = open(LoginActivity.class, null);
        // The box is ticked first, so the refusals come from the empty phone and empty code checks
        // alone.
        tap(login.findViewById(R.id.cbAgree));
        tap(login.findViewById(R.id.tvCodeLogin));
        assertEquals("请输入手机号", toastText());
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText("13912345678");
        tap(login.findViewById(R.id.tvCodeLogin));
        assertEquals("请输入验证码", toastText());
        assertFalse(login.isFinishing());
        // No token is stored after either refusal.
        assertTrue(pref("USER_TOKEN").isEmpty());
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static String pref(String key) {
        // A key never written reads as null; it is mapped to "" so callers can use isEmpty and
        // equals without null checks.
        String value = SharedPreferencesTool.Companion.getSharedPreferencesString(key);
        return value == null ? "" : value;
    }
}
