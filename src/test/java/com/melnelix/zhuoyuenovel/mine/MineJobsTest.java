/*
 * Drives the mine tab and the screens it opens end to end under Robolectric, against a server
 * whose state the tests set through /__test calls. Each test builds its state first (login through
 * the real login screen, VIP days, coins, a promotion), then opens activities, taps views and
 * checks the shown text, stored preferences, the local Room database and what the server now
 * holds. Each purchase goes as far as the 订单未支付 toast, and the test then checks that USER_IS_VIP
 * or USER_BOOK_GOLD did not change. The helpers at the end hold the login, pay-way, picture-pick
 * and cache-seeding steps that several tests repeat in the same order.
 */
package com.melnelix.zhuoyuenovel.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.Constant;
import com.melnelix.zhuoyuenovel.bookcase.ui.HistoryActivity;
import com.melnelix.zhuoyuenovel.mine.mvvm.model.MineModel;
import com.melnelix.zhuoyuenovel.mine.mvvm.view_model.MineViewModel;
import com.melnelix.zhuoyuenovel.mine.ui.BindPhoneActivity;
import com.melnelix.zhuoyuenovel.mine.ui.FeedbackActivity;
import com.melnelix.zhuoyuenovel.mine.ui.ImgActivity;
import com.melnelix.zhuoyuenovel.mine.ui.NovelCacheActivity;
import com.melnelix.zhuoyuenovel.mine.ui.PersonalInformationActivity;
import com.melnelix.zhuoyuenovel.mine.ui.PointsActivity;
import com.melnelix.zhuoyuenovel.mine.ui.SettingActivity;
import com.melnelix.zhuoyuenovel.mine.ui.VipActivity;
import com.melnelix.zhuoyuenovel.mine.ui.WebViewActivity;
import com.melnelix.zhuoyuenovel.mine.widget.BookGoldDialog;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.NovelCacheBean;
import com.melnelix.zhuoyuenovel.room.NovelCacheDao;
import com.melnelix.zhuoyuenovel.start.ui.LoginActivity;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.start.ui.SexSelectionActivity;
import com.melnelix.zhuoyuenovel.start.ui.StartActivity;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.mivabex.xsyread.tools.PMan;
import com.mivabex.xsyread.tools.Pay11;
import com.mivabex.xsyread.tools.WAc;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The mine tab and the screens it leads to, against the stand-in server; billing answers unpaid. */
public class MineJobsTest extends AppTestBase {
    /**
     * The last four digits reappear in the server's default nickname 书友1234, which two tests
     * check.
     */
    private static final String PHONE = "13800001234";
    /** A real 1x1 PNG, as a picked picture. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Relies on the same phone's account for the VIP, the promotion and the coins, so every
     * /__test call names PHONE.
     */
    @Test
    public void mineTabShowsTheServersProfileThePromotedBookAndOpensEachEntry() throws Exception {
        // The first login makes the account exist before the /__test calls change it, and the
        // second login follows them so the stored profile holds the new VIP and promotion.
        agreed();
        login(PHONE);
        serverTestCall("POST", "/__test/vip?phone=" + PHONE + "&days=30");
        serverTestCall("POST", "/__test/promotion?phone=" + PHONE + "&book_id=10003&chapter_id=2");
        login(PHONE);
        // coins got after this login are shown only by the server's profile
        serverTestCall("POST", "/__test/balance?phone=" + PHONE + "&coins=500");

        // Entering from StartActivity gives MainActivity the intent the start flow builds rather
        // than an empty one.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        MainActivity main = open(MainActivity.class, next(start, MainActivity.class));
        // The tab layout's first child holds the tab views, and index 4 is the fifth of them, the
        // tab this test reads its profile from.
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.commonTabLayout)).getChildAt(0)).getChildAt(4));

        // Waiting on the coin count first means the server's profile has been shown, so the other
        // fields read next are settled.
        waitFor(() -> text(main, R.id.tvBookGoldNum).equals("500"));
        assertEquals("书友1234", text(main, R.id.tvName));
        // The ID line is built from the USER_NUMBER stored at login, so the expected text is taken
        // from the same preference.
        String number = SharedPreferencesTool.Companion.getSharedPreferencesString("USER_NUMBER");
        assertEquals("ID: " + number, text(main, R.id.tvID));
        assertEquals("已开通会员", text(main, R.id.tvVipContent1));
        String expiry = SharedPreferencesTool.Companion.getSharedPreferencesString("USER_VIP_EXPIRE_TIME");
        assertFalse(expiry.isEmpty());
        assertEquals("到期时间: " + expiry, text(main, R.id.tvVipContent2));

        // The popup lives in its own window, outside main's view tree, so it is looked for among
        // all window roots once the promoted id is stored.
        waitFor(() -> "10003".equals(SharedPreferencesTool.Companion.getSharedPreferencesString("PROMOTION_BOOK_ID")));
        // the book the user came by is offered in its own popup (an empty shelf may offer others in another)
        View popup = windowRoots().stream().filter(root -> root.findViewById(R.id.tvRead) != null
                && root.findViewById(R.id.tvJoinBook) != null).findFirst().get();
        assertEquals("长街灯火", text(popup, R.id.tvBookName));
        // Joining has to land both in the local bookcase table and on the server's shelf, so both
        // are checked.
        tap(popup.findViewById(R.id.tvJoinBook));
        waitFor(() -> !BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().isEmpty());
        assertEquals("10003", BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().get(0).getBook_id());
        assertTrue(mainApiGet("/v1/book/shelf").contains("\"data\":[10003]"));
        // The toast is posted after the join completes, and 300 ms of main-looper time lets it
        // show before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("已加入书架", toastText());
        assertFalse(popup.isAttachedToWindow());

        tap(main.findViewById(R.id.ivVipBanner));
        next(main, VipActivity.class);
        // The six rows, in order, match the six screens in the array below; the size check fails
        // first if a row is added or removed, before any tap opens the wrong screen.
        List<View> rows = rows(main.findViewById(R.id.rvMineContent));
        Class<?>[] screens = {SexSelectionActivity.class, HistoryActivity.class, FeedbackActivity.class,
                NovelCacheActivity.class, WebViewActivity.class, SettingActivity.class};
        assertEquals(screens.length, rows.size());
        for (int i = 0; i < screens.length; i++) {
            tap(rows.get(i));
            Intent started = next(main, screens[i].asSubclass(Activity.class));
            // Of the six, only the share row passes an extra, AGREEMENT set to 分享, which
            // WebViewActivity is opened with.
            if (screens[i] == WebViewActivity.class) assertEquals("分享", started.getStringExtra("AGREEMENT"));
        }
    }

    @Test
    public void vipPurchaseSendsAnUnboundPhoneToBindAndIsAnsweredUnpaid() throws Exception {
        // Before any login, paying is refused: the screen sends the user to BindPhoneActivity and
        // shows a toast instead of making an order.
        VipActivity guest = open(VipActivity.class, null);
        tap(guest.findViewById(R.id.tvPay));
        next(guest, BindPhoneActivity.class);
        assertEquals("请您先绑定手机号", toastText());

        login(PHONE);
        VipActivity vip = open(VipActivity.class, null);
        // 微信支付, the pay way the screen opens with, needs the WeChat app, which is not installed
        waitFor(() -> rows(vip.findViewById(R.id.rvPayWay)).size() == 2 && rows(vip.findViewById(R.id.rvVipPackage)).size() == 3);
        // This first tap uses the pay way selected when the screen opens, and it ends at the 请安装微信
        // toast without an order.
        tap(vip.findViewById(R.id.tvPay));
        assertEquals("请安装微信", toastText());
        chooseAlipayAndPay(vip, R.id.rvPayWay, R.id.rvVipPackage, 1);
        // Product index 1 of the three VIP packages is the one priced 40.0.
        assertEquals("40.0", text(vip, R.id.tvTotalNum));
        waitFor(() -> toastText().equals("订单未支付"));
        // The default 0 is also what an unwritten preference gives, so this holds whether the
        // unpaid answer clears the flag or leaves it unwritten.
        assertEquals(0, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_IS_VIP", 0));
    }

    @Test
    public void bookCoinDialogListsCoinProductsAndIsAnsweredUnpaid() throws Exception {
        login(PHONE);
        // Coins set on the server reach the app only at the next login, which is why login runs
        // again before the dialog reads 20.
        serverTestCall("POST", "/__test/balance?phone=" + PHONE + "&coins=20");
        login(PHONE);
        MainActivity main = open(MainActivity.class, null);
        BookGoldDialog dialog = new BookGoldDialog();
        dialog.showDialogByDefaultTag(main.getSupportFragmentManager());
        // The DialogFragment's Dialog exists only after the fragment transaction runs, so it is
        // waited for before use.
        waitFor(() -> dialog.getDialog() != null);
        Dialog shown = dialog.getDialog();
        assertEquals("20", ((TextView) shown.findViewById(R.id.tvBookGoldNum)).getText().toString());
        // The helper takes an Activity or a View, and a dialog's views are reached through its
        // decor view.
        chooseAlipayAndPay(shown.getWindow().getDecorView(), R.id.rvPayWay, R.id.rvGold, 1);
        assertEquals("3000书币\n再送300", text(rows(shown.findViewById(R.id.rvGold)).get(1), R.id.tvOriginalPrice));
        waitFor(() -> toastText().equals("订单未支付"));
        // The stored coin count stays at the 20 set before the unpaid order.
        assertEquals(20, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_BOOK_GOLD", 0));
    }

    @Test
    public void pointsPageShowsThePoints() {
        // Opened without a login, the page shows a total of 0.
        PointsActivity points = open(PointsActivity.class, null);
        assertEquals("当前积分", text(points, R.id.tvCurrentPoint));
        assertEquals("累计积分 0", text(points, R.id.tvTotalPoint));
    }

    @Test
    public void personalInformationChangesNicknameGenderAndUploadsThePickedCover() throws Exception {
        login(PHONE);
        PersonalInformationActivity info = open(PersonalInformationActivity.class, null);
        // A new account shows the nickname 书友 plus the phone's last four digits and 未设置 for
        // gender.
        waitFor(() -> text(info, R.id.tvInfoContent1).equals("书友1234"));
        assertEquals("未设置", text(info, R.id.tvInfoContent2));
        assertEquals(PHONE, text(info, R.id.tvInfoContent3));

        tap(info.findViewById(R.id.clInfo1));
        Dialog modify = shownDialog(info);
        ((EditText) modify.findViewById(R.id.etDialogContent)).setText("夜读人");
        tap(modify.findViewById(R.id.tvDialogSure));
        waitFor(() -> text(info, R.id.tvInfoContent1).equals("夜读人"));

        tap(info.findViewById(R.id.clInfo2));
        Dialog gender = shownDialog(info);
        ((RadioButton) gender.findViewById(R.id.rbLady)).setChecked(true);
        tap(gender.findViewById(R.id.tvDialogSure));
        waitFor(() -> text(info, R.id.tvInfoContent2).equals("女"));
        tap(info.findViewById(R.id.clInfo2));
        // Reopening the gender dialog after saving checks that it starts from the saved value, and
        // Cancel then leaves it unchanged.
        gender = shownDialog(info);
        assertTrue(((RadioButton) gender.findViewById(R.id.rbLady)).isChecked());
        tap(gender.findViewById(R.id.tvDialogCancel));

        tap(info.findViewById(R.id.ivAvatar));
        // The avatar tap starts the picker with request code 188, and the same PNG bytes are
        // handed back as the picked file.
        pickPicture(info, 188);
        waitFor(() -> SharedPreferencesTool.Companion.getSharedPreferencesString("USER_COVER").startsWith(host + "upload/user_cover/"));
        // The stored cover URL is fetched back, and its bytes must equal the PNG picked, so the
        // server kept the file as sent.
        assertArrayEquals(PNG, get(SharedPreferencesTool.Companion.getSharedPreferencesString("USER_COVER")));

        // A fresh activity reads the profile again, so the name and gender must have reached the
        // server, not only the first screen's views.
        PersonalInformationActivity again = open(PersonalInformationActivity.class, null);
        waitFor(() -> text(again, R.id.tvInfoContent1).equals("夜读人"));
        assertEquals("女", text(again, R.id.tvInfoContent2));
    }

    @Test
    public void feedbackSendsAMessageAndAPictureThatOpensInTheImageScreen() throws Exception {
        login(PHONE);
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        ((EditText) feedback.findViewById(R.id.etProblem)).setText("第三章缺了一段");
        tap(feedback.findViewById(R.id.tvSend));
        // After a successful send the list gains one row and the input is cleared for the next
        // message.
        waitFor(() -> rows(feedback.findViewById(R.id.rvFeedback)).size() == 1);
        assertEquals("", ((EditText) feedback.findViewById(R.id.etProblem)).getText().toString());

        tap(feedback.findViewById(R.id.ivUpload));
        pickPicture(feedback, 188);
        waitFor(() -> rows(feedback.findViewById(R.id.rvFeedback)).size() == 2);

        // Reopening shows rows loaded from the server: the text first, then the picture, in the
        // order they were sent.
        FeedbackActivity reopened = open(FeedbackActivity.class, null);
        waitFor(() -> rows(reopened.findViewById(R.id.rvFeedback)).size() == 2);
        List<View> rows = rows(reopened.findViewById(R.id.rvFeedback));
        assertEquals("第三章缺了一段", text(rows.get(0), R.id.tvMyMsg));
        View picture = rows.get(1).findViewById(R.id.ivMyMsg);
        assertEquals(View.VISIBLE, picture.getVisibility());
        tap(picture);
        Intent open = next(reopened, ImgActivity.class);
        String url = open.getStringExtra("IMG_URL");
        assertTrue(url.startsWith(host + "upload/feedback/"));
        assertArrayEquals(PNG, get(url));
        // Opening ImgActivity with the intent the tap produced must give a screen with the zoom
        // view.
        assertNotNull(open(ImgActivity.class, open).findViewById(R.id.ivZoomImg));
    }

    @Test
    public void emptyFeedbackMessageIsRefused() throws Exception {
        login(PHONE);
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        tap(feedback.findViewById(R.id.tvSend));
        // An empty message is refused with a toast before any request, so neither the local list
        // nor the server's msg_list gains an entry.
        assertEquals("请输入您的问题", toastText());

        assertEquals(0, rows(feedback.findViewById(R.id.rvFeedback)).size());
        assertTrue(mainApiGet("/v1/user/feedback").contains("\"msg_list\":[]"));
    }

    @Test
    public void novelCacheListsCachedBooksDeletesOneWithItsChaptersAndClearsAll() throws Exception {
        NovelCacheDao dao = BookDatabase.Companion.getBookDatabase().novelCacheDao();
        File first = cacheBook(dao, "10001", "青云剑途");
        File second = cacheBook(dao, "10002", "星港夜航");
        NovelCacheActivity cache = open(NovelCacheActivity.class, null);
        List<View> rows = rows(cache.findViewById(R.id.rvNovelCache));
        assertEquals(2, rows.size());
        // The book inserted second, 星港夜航, is the top row.
        assertEquals("星港夜航", text(rows.get(0), R.id.tvBookName));

        tap(rows.get(0).findViewById(R.id.ivDelete));
        confirmPopup();
        // Deleting one book removes its whole chapter directory (the chapter file's parent) and
        // its row, while the other book's file and row stay.
        assertFalse(second.getParentFile().exists());
        assertTrue(first.exists());
        assertEquals(1, dao.getAllNovelCacheEntity().size());
        assertEquals("青云剑途", text(rows(cache.findViewById(R.id.rvNovelCache)).get(0), R.id.tvBookName));

        // The gray title action clears every cached book after the same confirmation popup,
        // leaving the no-data view shown.
        tap(cache.findViewById(R.id.tvTitleEndGray));
        confirmPopup();
        assertFalse(first.exists());
        assertEquals(0, dao.getAllNovelCacheEntity().size());
        assertEquals(View.VISIBLE, cache.findViewById(R.id.clNoData).getVisibility());
    }

    @Test
    public void h5PaymentPageOpensTheOrderPageAndOnComingBackIsAnsweredUnpaid() throws Exception {
        login(PHONE);
        // the VIP page's purchase: the SDK reports its results to this page from now on
        VipActivity vip = open(VipActivity.class, null);
        // This purchase is made so that the later web-order result is shown on this VIP page.
        chooseAlipayAndPay(vip, R.id.rvPayWay, R.id.rvVipPackage, 0);
        waitFor(() -> toastText().equals("订单未支付"));
        // Clearing the toast lets the later wait see a new 订单未支付, not this one.
        clearToast();

        // The stand-in never hands out a payable (web) order, so the order is made as the SDK makes it, and WAc is
        // started the way Pay11.productBuy starts it for open_type "web".
        Pay11.INSTANCE.setOrder_id(sdkOrder(401, 11));
        Pay11.INSTANCE.setWeb(true);
        String page = host + "h5/vip-agreement.html";
        // The $zhuoyuenovel suffix is how Java names a Kotlin internal member of the zhuoyuenovel
        // module.
        WAc.Companion.invokeOrder$zhuoyuenovel(vip, page, "h5", host, host + "h5/return.html", "");
        // The intent invokeOrder started is taken from the shadow and used to build WAc.
        Intent intent = shadowOf(vip).getNextStartedActivity();
        ActivityController<WAc> controller = Robolectric.buildActivity(WAc.class, intent).setup();
        WebView web = controller.get().findViewById(R.id.ww_website);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Pausing, stopping and restarting mimics leaving for the pay page and coming back, and
        // the return is what finishes WAc and queries the order.
        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
        waitFor(() -> toastText().equals("订单未支付"));
        // Once the unpaid answer is handled the pending order id is emptied, so the order is
        // queried once.
        assertEquals("", Pay11.INSTANCE.getOrder_id());
        assertEquals(0, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_IS_VIP", 0));
    }

    @Test
    public void invitationCodeDialogTakesACodeAndCloses() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        // Builds MineModel directly with a new MineViewModel, so the dialog is shown without going
        // through the mine tab.
        new MineModel(new MineViewModel()).showConfirmDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("填写邀请码", ((TextView) dialog.findViewById(R.id.tvInvitationTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etInvitationContent)).setText("ABC123");
        dialog.findViewById(R.id.tvDialogSure).performClick();
        assertFalse(dialog.isShowing());

        // a phone login hides the mine tab's 点击登录
        login(PHONE);
        assertEquals(View.GONE, main.findViewById(R.id.tvLogin).getVisibility());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Logs in as a user does: phone, the SMS code the server sent, the agreement box, then login. */
    private void login(String phone) throws Exception {
        // Each call opens a new LoginActivity, so repeated logins in one test each go through the
        // whole screen.
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(phone);
        // The code is read only after this tap, because the server holds a code for the phone only
        // once it has been asked to send one.
        tap(login.findViewById(R.id.tvGetCode));
        ((EditText) login.findViewById(R.id.etCode)).setText(smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        tap(login.findViewById(R.id.tvCodeLogin));
        // The screen finishes only on a successful login, so this wait is the sign that the token
        // and profile are stored.
        waitFor(login::isFinishing);
    }

    /** Waits for the pay ways and products, picks Alipay, then the product at {@code product}, and pays. */
    private void chooseAlipayAndPay(Object screen, int payWays, int products, int product) throws Exception {
        RecyclerView ways = find(screen, payWays);
        RecyclerView items = find(screen, products);
        // Both lists must be filled before the taps, with two pay ways and three products on each
        // screen that uses this.
        waitFor(() -> rows(ways).size() == 2 && rows(items).size() == 3);
        // Pay way index 1, the second row, is the one chosen.
        tap(rows(ways).get(1));
        Thread.sleep(300);
        // After the pay-way tap and a 300 ms pause the products are waited for again, so the
        // product tap lands on the rows shown after that change.
        waitFor(() -> rows(items).size() == 3);
        tap(rows(items).get(product));
        tap(find(screen, R.id.tvPay));
    }

    private static <T extends View> T find(Object screen, int id) {
        // Activities and plain views have no common findViewById type, so the screen object is
        // cast by its kind.
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    /** Delivers what PictureSelector gives back for one picked (and compressed) picture. */
    private void pickPicture(Activity activity, int requestCode) throws IOException {
        // The picker must already have been started by the tap, and its request code must match
        // the one the screen waits for.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        File file = new File(activity.getCacheDir(), "picked.png");
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compressed path is set to the same file, so whichever path the screen reads gives
        // the same PNG bytes.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult builds the data intent that PictureSelector would return for this list.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** A book the reader cached: its row and one chapter file written where the reader writes it. */
    private static File cacheBook(NovelCacheDao dao, String bookId, String name) throws IOException {
        NovelCacheBean bean = new NovelCacheBean();
        bean.setBook_id(bookId);
        bean.setBook_name(name);
        // The row's newest chapter name, 第5章, differs from the one chapter file written, 第1章; the
        // cache list reads the row, not the files.
        bean.setChapter_new_name("第5章");
        dao.insertNovelCache(bean);
        File chapter = BookManager.getBookFile(bookId, "第1章");
        try (FileWriter writer = new FileWriter(chapter)) {
            writer.write("第一章的正文。");
        }
        // The chapter file must sit in BOOK_CACHE_PATH plus the book id, the directory whose
        // removal the delete check tests.
        assertTrue(new File(Constant.BOOK_CACHE_PATH + bookId).isDirectory());
        return chapter;
    }

    private static void confirmPopup() {
        // Uses the latest PopupWindow shown, which is the confirmation the last tap opened.
        PopupWindow popup = popupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tvDialogSure));
    }

    private static byte[] get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** An order made as the SDK makes it (form POST /pay/buy with the SDK token); the id the server gave it. */
    private String sdkOrder(int productId, int rechargeType) throws Exception {
        // Goes straight to server.url(), not through the app, with the SDK's form body and Token
        // header.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/pay/buy").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Token", PMan.INSTANCE.getUserToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("product_id=" + productId + "&recharge_type=" + rechargeType).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The order id is read from result.order_id of the JSON answer.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").getString("order_id");
        }
    }
}
