/*
 * Drives ReadActivity under Robolectric the way a reader uses it: openBook builds a CollBookBean
 * from the server's book data (stubs/server/data/books.json) and replays the intent
 * ReadActivity.startActivity makes; then page taps, menu clicks, dialogs and popups do the work.
 * Time-driven behaviour, such as auto-read page turns and listening, advances only when advance
 * idles the main looper in 100 ms steps. App-wide singletons (the voice engine, the auto-read
 * flag, the shadow download manager, the SDK login) are reset before and after each test, because
 * they outlive a test. Expected titles and texts come from the same data file through book,
 * chapter, chapterTitle and chapterText, and popupWith finds the popup that holds a given text.
 */
package com.melnelix.zhuoyuenovel.bookcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.event.SpeechViewEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.PageLoader;
import com.melnelix.zhuoyuenovel.bookcase.page.PageStyle;
import com.melnelix.zhuoyuenovel.bookcase.page.PageView;
import com.melnelix.zhuoyuenovel.bookcase.page.ReadSettingManager;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.dialog.ReadSpeedDialog;
import com.melnelix.zhuoyuenovel.bookcase.page.service.SpeechService;
import com.melnelix.zhuoyuenovel.bookcase.page.util.AdControlUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.bookcase.page.util.FileUtils;
import com.melnelix.zhuoyuenovel.bookcase.page.util.TTsDownloadUtil;
import com.melnelix.zhuoyuenovel.bookcase.page.voice.SpeechUtil;
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity;
import com.melnelix.zhuoyuenovel.mine.ui.NovelCacheActivity;
import com.melnelix.zhuoyuenovel.mine.widget.BookGoldDialog;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookRecordBean;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.ChapterBean;
import com.melnelix.zhuoyuenovel.room.ReadHistoryBean;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.mivabex.xsyread.XsyReader;
import com.mivabex.xsyread.tools.PMan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The reading jobs, each started as a user starts it: ReadActivity opened the way the
 * details and bookcase screens open it, against the stand-in server's books (5 chapters, the first
 * 3 free).
 */
public class ReadJobsTest extends AppTestBase {
    /**
     * Chapter indexes start at 0, so index 3 is the first paid chapter of these 5-chapter books.
     */
    private static final int BOOK = 10001;
    private static final int VIP_BOOK = 10003;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built only by the listening test and destroyed after it; the other tests leave it null.
     */
    private ServiceController<SpeechService> speechService;

    @Before
    public void resetReader() throws Exception {
        // The app's singletons outlive a Robolectric test: the voice pack, a listening or auto-read session and
        // the download manager's requests are dropped.
        FileUtils.deleteFile(TTsDownloadUtil.INSTANCE.getTEMP_FILE_NAME());
        SpeechUtil.INSTANCE.release();
        ReadSpeedDialog.sIsReadSpeed = false;
        ShadowDownloadManager.reset();
    }

    @After
    public void closeReader() {
        // the readers before the listening service they use
        destroyActivities();
        // The service is destroyed after the activities, since the readers use it while they
        // close.
        if (speechService != null) speechService.destroy();
        SpeechUtil.INSTANCE.release();
        ReadSpeedDialog.sIsReadSpeed = false;
        // Logs out the SDK session that sdkLogin starts, so a later test does not begin logged in.
        XsyReader.INSTANCE.signOut();
    }

    @Test
    public void readTurnPagesAndChaptersThenLeaveAddingTheBook() {
        ReadActivity activity = openBook(BOOK, 0);
        PageLoader loader = loader(activity);
        // pageText joins the sentences of the page shown, so the chapter title leads the first
        // page.
        assertTrue(pageText(activity).startsWith("第一章 断剑"));

        // the catalogue drawer lists the chapters; a tap opens one
        openMenu(activity);
        click(activity, R.id.read_tv_category);
        ListView catalogue = activity.findViewById(R.id.read_iv_category);
        assertEquals(5, catalogue.getAdapter().getCount());
        // Catalogue item position 2 is the third chapter, chapter index 2.
        catalogue.performItemClick(catalogue, 2, 2);
        waitFor(() -> pageText(activity).startsWith("第三章 后山"));

        // a tap on the left half goes back into the previous chapter
        tap(activity, 20, 200);
        waitFor(() -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);
        // the menu's next chapter, the volume key back
        openMenu(activity);
        click(activity, R.id.read_tv_next_chapter);
        // The menu's next chapter moves from chapter index 1 to 2, and the volume-up key, which
        // the activity reports as handled, moves back to 1.
        assertEquals(2, loader.getChapterPos());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, loader.getChapterPos());

        // night mode
        click(activity, R.id.read_tv_night_mode);
        // The night-mode button's label flips to the day choice, and the setting is kept in
        // ReadSettingManager.
        assertEquals("日间", text(activity, R.id.read_tv_night_mode));
        assertTrue(ReadSettingManager.getInstance().isNightMode());

        // leaving a book that is not on the shelf offers to add it (the first back closes the menu)
        activity.onBackPressed();
        activity.onBackPressed();
        AlertDialog join = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("喜欢本书就加入书架吧", shadowOf(join).getMessage().toString());
        // Confirming adds the book to the shelf and finishes the reader; the shelf write is
        // asynchronous, hence the wait below.
        join.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        BookDatabase db = BookDatabase.Companion.getBookDatabase();
        waitFor(() -> onShelf(String.valueOf(BOOK)));
        BookRecordBean record = db.bookDao().getBookRecord(String.valueOf(BOOK));
        // The reading record keeps the chapter index and title the reader left on, chapter index 1
        // here.
        assertEquals(1, record.getChapter());
        assertEquals("第二章 入门", record.getChapterName());
        boolean inHistory = false;
        for (ReadHistoryBean history : db.readHistoryDao().getAllReadHistoryEntity()) {
            inHistory |= history.getBook_id().equals(String.valueOf(BOOK));
        }
        assertTrue(inHistory);

        // opened again (catalogue compared with the stored fingerprints), it goes on where it was;
        // the chapters stored for another book stay
        ChapterBean otherBooks = new ChapterBean();
        otherBooks.setBook_id("10002");
        otherBooks.setChapter_id("1");
        db.chapterDao().insertChapter(otherBooks);
        ReadActivity again = openBook(BOOK, 0);
        assertEquals(1, loader(again).getChapterPos());
        // The reopened book returns to the page position stored in the record.
        assertEquals(record.getPagePos(), loader(again).getPagePos());
        // Reloading 10001's catalogue leaves the single chapter row of book 10002 in place.
        assertEquals(1, db.chapterDao().getBookChapterEntity("10002").size());
    }

    @Test
    public void settingsTakeEffectAtOnceAndAreKeptForTheNextBook() {
        ReadActivity activity = openBook(BOOK, 0);
        PageLoader loader = loader(activity);
        // Four presses of the plus button add one step each, so the label must read the starting
        // size plus 4.
        int textSize = ReadSettingManager.getInstance().getTextSize() + 4;

        openMenu(activity);
        click(activity, R.id.read_tv_setting);
        Dialog settings = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 4; i++) settings.findViewById(R.id.read_setting_tv_font_plus).performClick();
        assertEquals(String.valueOf(textSize), ((TextView) settings.findViewById(R.id.read_setting_tv_font)).getText().toString());

        RecyclerView styles = settings.findViewById(R.id.read_setting_rv_bg);
        layout(styles);
        // The third style swatch (child 2) selects BG_2, which applies to the loader and to the
        // page background at once.
        styles.getChildAt(2).performClick();
        assertEquals(PageStyle.BG_2, loader.getPageStyle());
        assertEquals(app.getColor(PageStyle.BG_2.getBgColor()), background(activity.findViewById(R.id.rlRead)));

        settings.findViewById(R.id.read_setting_iv_brightness_plus).performClick();
        int brightness = ((SeekBar) settings.findViewById(R.id.read_setting_sb_brightness)).getProgress();
        // Brightness progress runs 0 to 255 and is set on the window as that value divided by 255.
        assertEquals(brightness / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // scroll mode: the chapter's lines in the list, in the chosen size
        settings.findViewById(R.id.read_setting_rb_scroll).performClick();
        RecyclerView scroll = activity.findViewById(R.id.rvRead);
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.read_pv_page).getVisibility());
        // The list must be measured and laid out before it holds child views to read.
        layout(scroll);
        assertTrue(scroll.getAdapter().getItemCount() > 1);
        assertTrue(textsOf(scroll).stream().anyMatch(t -> t.contains("青石村背靠群山")));
        assertEquals(textSize, lineTextSize(scroll), 0.01f);

        // the next book opens with the same settings
        controllers.get(0).pause().stop().destroy();
        ReadActivity next = openBook(10002, 0);
        assertEquals(PageStyle.BG_2, loader(next).getPageStyle());
        assertEquals(app.getColor(PageStyle.BG_2.getBgColor()), background(next.findViewById(R.id.rlRead)));
        RecyclerView nextScroll = next.findViewById(R.id.rvRead);
        assertEquals(View.VISIBLE, nextScroll.getVisibility());
        layout(nextScroll);
        // Only the first 8 characters of 10002's first chapter are searched, because the scroll
        // view splits the text into lines.
        assertTrue(textsOf(nextScroll).stream().anyMatch(t -> t.contains(chapterText(10002, 1).substring(0, 8))));
        assertEquals(textSize, lineTextSize(nextScroll), 0.01f);
        assertEquals(brightness / 255f, next.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void refreshDownloadsTheChapterAgain() throws Exception {
        // an outdated copy of chapter 1 is in the cache
        try (Writer writer = new FileWriter(BookManager.getBookFile(String.valueOf(BOOK), "第一章 断剑"))) {
            writer.write("旧的章节内容。");
        }
        ReadActivity activity = openBook(BOOK, 0);
        assertTrue(pageText(activity).contains("旧的章节内容。"));

        // The toast is cleared so that toastText reads only the refresh's toast.
        clearToast();
        click(activity, R.id.tvRefresh);
        waitFor(() -> pageText(activity).contains("青石村背靠群山"));
        assertFalse(pageText(activity).contains("旧的章节内容。"));
        assertEquals("刷新成功", toastText());
    }

    @Test
    public void cacheTheNextChaptersThroughTheRewardVideo() throws Exception {
        // offline caching is on in the configuration the app keeps from its start; a reward video comes
        // before it, its rule stored by a first visit to the reader
        SharedPreferencesTool.Companion.putSharedPreferences("OFFLINE_CACHE", "on");
        // A test hook on the server switches on an ad position, which the first visit stores as an
        // ad rule.
        serverTestCall("POST", "/__test/ad?on=1&position=reward_cache&network=youlianghui");
        visitOnce();

        ReadActivity activity = openBook(BOOK, 0);
        TextView download = activity.findViewById(R.id.tvDownLoad);
        assertEquals(View.VISIBLE, download.getVisibility());
        clearToast();
        download.performClick();
        // Confirming the popup plays the reward video, after which caching runs.
        popupWith("观看小视频，即可免费下载50章小说！中途退出则视为放弃哦~").findViewById(R.id.tvDialogSure).performClick();
        // The button's text is a CharSequence, so contentEquals compares it without converting.
        waitFor(() -> "已下载".contentEquals(download.getText()));
        assertEquals("下载完成", toastText());
        // All five chapters are cached, including those before the current one.
        for (int i = 1; i <= 5; i++) {
            assertTrue(BookManager.isChapterCached(String.valueOf(BOOK), chapterTitle(BOOK, i)));
        }

        // The cache screen lists the cached book, found by its name from the data file.
        NovelCacheActivity cache = Robolectric.buildActivity(NovelCacheActivity.class).setup().get();
        RecyclerView list = findFirst(cache.getWindow().getDecorView(), RecyclerView.class);
        layout(list);
        assertTrue(textsOf(list).contains(book(BOOK).get("book_name")));
    }

    @Test
    public void listenWithTheDownloadedVoiceSentenceBySentence() throws Exception {
        // Listening is switched on in the configuration before the reader opens.
        SharedPreferencesTool.Companion.putSharedPreferences("READ_ALOUD", "on");
        ReadActivity activity = openBook(BOOK, 0);
        PageLoader loader = loader(activity);
        // the reader started the listening service; the system creates it
        speechService = Robolectric.buildService(SpeechService.class).create();
        // Waits for the configured voice-pack address to be stored, which the download offer
        // needs.
        waitFor(() -> !SharedPreferencesTool.Companion.getSharedPreferencesString("BAIDU_AI_URL").isEmpty());

        // no voice pack yet: listening offers to download it, from the configured address
        openMenu(activity);
        click(activity, R.id.read_tv_listen);
        popupWith("使用听书功能需要下载语音包，是否下载？").findViewById(R.id.tvDialogSure).performClick();
        // playDownloadManager serves the enqueued request and broadcasts its completion.
        playDownloadManager();
        // the pack is unpacked off the main thread, which then sets up the engine with it
        waitFor(() -> new File(TTsDownloadUtil.INSTANCE.getTEMP_FILE_NAME(), "text.dat").isFile()
                && Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                        .noneMatch(frame -> frame.getMethodName().equals("doUnTarGz")));

        // with the pack, listening starts: the page is read sentence by sentence, the sentence read is marked
        List<String> read = new ArrayList<>();
        // The recorder notes each utterance id that listening starts, in the order they start.
        SpeechRecorder recorder = new SpeechRecorder(read);
        EventBus.getDefault().register(recorder);
        try {
            List<String> sentences = loader.getSpeechList();
            // No pixel carries the mark colour before listening starts.
            assertEquals(0, markedPixels(activity));
            click(activity, R.id.read_tv_listen);
            advance(100);
            assertTrue(SpeechUtil.INSTANCE.isRead());
            // Utterance ids are the sentence indexes as strings, and the last sentence of a page
            // uses "end".
            assertEquals("0", read.get(0));
            assertTrue(markedPixels(activity) > 0);
            // 60 s of looper time is enough to read the whole page and go on to the next.
            advance(60000);
            assertTrue(read.size() >= sentences.size());
            for (int i = 0; i < sentences.size() - 1; i++) assertEquals(String.valueOf(i), read.get(i));
            assertEquals("end", read.get(sentences.size() - 1));
            // the page turned and reading went on with the next page
            assertTrue(loader.getChapterPos() > 0 || loader.getPagePos() > 0);
            assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100));
        } finally {
            EventBus.getDefault().unregister(recorder);
        }

        // a tap pauses and opens the listening settings: speed and voice (once the chapter reached has loaded, since
        // its arrival starts reading it)
        waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        tap(activity, 160, 235);
        assertFalse(SpeechUtil.INSTANCE.isReading());
        Dialog speech = ShadowDialog.getLatestDialog();
        speech.findViewById(R.id.tvSpeedAdd).performClick();
        speech.findViewById(R.id.tvToneWoman).performClick();
        // One speed press raises the speed from 5 to 6, and the woman's voice is stored as speaker
        // 0.
        assertEquals(6, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_PARAM_SPEED", 5));
        assertEquals(0, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_PARAM_SPEAKER", 1));
        speech.dismiss();
        // Dismissing the listening settings resumes reading.
        assertTrue(SpeechUtil.INSTANCE.isReading());

        // the notification's button pauses and resumes
        PendingIntent play = PendingIntent.getService(app, 103, new Intent(app, SpeechService.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        Intent fromNotification = shadowOf(play).getSavedIntent();
        // Each command sent to the service toggles playback: the first pauses it, the second
        // resumes it.
        speechService.withIntent(fromNotification).startCommand(0, 1);
        assertFalse(SpeechUtil.INSTANCE.isReading());
        speechService.withIntent(fromNotification).startCommand(0, 2);
        assertTrue(SpeechUtil.INSTANCE.isReading());

        // exit
        tap(activity, 160, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        advance(1000);
        // Exiting stops listening and empties the queue of sentences to read.
        assertFalse(SpeechUtil.INSTANCE.isRead());
        assertTrue(read.size() > 0 && SpeechUtil.INSTANCE.getSTexts().isEmpty());

        // listening again: paused within the page, a new speed goes on with the sentence being read
        EventBus.getDefault().register(recorder);
        click(activity, R.id.read_tv_listen);
        advance(10000);
        tap(activity, 160, 235);
        int before = read.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSpeedAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(recorder);
        // The next utterance id started after the speed change equals the last one before it, so
        // the sentence being read restarts at the new speed.
        assertEquals(read.get(before - 1), read.get(before));
    }

    @Test
    public void autoReadTurnsPagesAtTheChosenSpeedUntilExit() {
        ReadActivity activity = openBook(BOOK, 0);
        PageLoader loader = loader(activity);
        // frames come only as the clock is moved on, so the auto-read animation keeps its pace
        ShadowChoreographer.setPaused(true);
        openMenu(activity);
        click(activity, R.id.read_tv_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_tv_auto_read).performClick();
        // Auto-read sets the static flag that the reset steps clear between tests.
        assertTrue(ReadSpeedDialog.sIsReadSpeed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewTriangle).getVisibility());

        // the triangle runs down the page for 8 s (the default speed), then the page turns
        advance(4000);
        assertEquals(0, loader.getChapterPos());
        advance(4500);
        waitFor(() -> loader.getChapterPos() == 1 && loader.getPageStatus() == PageLoader.STATUS_FINISH);

        // a tap pauses and shows the speed control: a page now takes 10 s
        tap(activity, 160, 235);
        Dialog speed = ShadowDialog.getLatestDialog();
        speed.findViewById(R.id.tvSpeedAdd).performClick();
        // The speed label shows 9 while the stored value is 10.
        assertEquals("9", ((TextView) speed.findViewById(R.id.tvSpeedNum)).getText().toString());
        assertEquals(10, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_AUTOMATIC_READ_SPEED", 11));
        speed.dismiss();
        // At 8.5 s the page has not turned at the new speed; after a further 2 s it turns to
        // chapter index 2.
        advance(8500);
        assertEquals(1, loader.getChapterPos());
        advance(2000);
        waitFor(() -> loader.getChapterPos() == 2 && loader.getPageStatus() == PageLoader.STATUS_FINISH);

        // exit
        tap(activity, 160, 235);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExit).performClick();
        assertFalse(ReadSpeedDialog.sIsReadSpeed);
        assertEquals(View.GONE, activity.findViewById(R.id.viewTriangle).getVisibility());
        int chapter = loader.getChapterPos();
        int page = loader.getPagePos();
        // 30 s pass after the exit with no change in chapter or page.
        advance(30000);
        assertEquals(chapter, loader.getChapterPos());
        assertEquals(page, loader.getPagePos());
    }

    @Test
    public void reportAChapterErrorWithTheChosenReasons() throws Exception {
        ReadActivity activity = openBook(BOOK, 0);
        Dialog report = openReport(activity);
        RecyclerView reasons = report.findViewById(R.id.rvFeedback);
        layout(reasons);
        // Reasons at rows 1 and 3 are filed as report types 2 and 4, each row's position plus one.
        reasons.getChildAt(1).performClick();
        reasons.getChildAt(3).performClick();
        clearToast();
        report.findViewById(R.id.tvDialogSure).performClick();
        assertEquals("反馈成功", toastText());
        // The server's recorded reports are read back as JSON, and the first chapter is filed as
        // chapter id "1".
        waitFor(() -> serverTestCall("GET", "/__test/reports").contains("\"book_id\":" + BOOK + ",\"chapter_id\":\"1\",\"report_type\":[2,4]"));

        // a second report, from the third chapter, is filed against it
        openMenu(activity);
        click(activity, R.id.read_tv_next_chapter);
        click(activity, R.id.read_tv_next_chapter);
        waitFor(() -> pageText(activity).startsWith("第三章 后山"));
        openReport(activity);
        // turned while the dialog shows, the screen is built again and the dialog with it
        ReadActivity turned = (ReadActivity) controllers.get(0).recreate().get();
        Dialog again = shownDialog(turned);
        layout(again.findViewById(R.id.rvFeedback));
        ((RecyclerView) again.findViewById(R.id.rvFeedback)).getChildAt(0).performClick();
        again.findViewById(R.id.tvDialogSure).performClick();
        // Row 0 is filed as type 1 against chapter id "3".
        waitFor(() -> serverTestCall("GET", "/__test/reports").contains("\"chapter_id\":\"3\",\"report_type\":[1]"));
    }

    @Test
    public void aReportWithoutReasonIsRefused() throws Exception {
        ReadActivity activity = openBook(BOOK, 0);
        Dialog report = openReport(activity);
        clearToast();
        report.findViewById(R.id.tvDialogSure).performClick();
        assertEquals("请选择反馈的内容", toastText());
        assertTrue(report.isShowing());
        // A second of looper time passes so that any request sent would have reached the server.
        advance(1000);
        // The regular expression takes the array after "data"; an empty array means no report was
        // filed.
        assertEquals("[]", serverTestCall("GET", "/__test/reports").replaceAll(".*\"data\":(\\[[^]]*]).*", "$1"));
    }

    @Test
    public void unpaidChapterShowsTheWallAndItsOpeningAndIsRefusedWithoutCoins() throws Exception {
        // The offline-cache switch makes the download button available on the wall.
        SharedPreferencesTool.Companion.putSharedPreferences("OFFLINE_CACHE", "on");
        // A fresh device id logs in a reader with no coins.
        sdkLogin("reader-unpaid");
        ReadActivity activity = openBook(BOOK, 3);
        View wall = activity.findViewById(R.id.clPayContent);
        waitFor(() -> wall.getVisibility() == View.VISIBLE && loader(activity).getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals("第四章 剑灵", loader(activity).getSpeechList().get(0));
        // The chapter costs 12 coins and the balance is 0.
        assertEquals("所需书币: 12   书币余额: 0", text(activity, R.id.tvBookGoldContent));
        String text = chapterText(BOOK, 4);
        String shown = plain(pageText(activity).substring("第四章 剑灵".length()));
        // The wall shows the title followed by only the chapter's first 100 characters; plain
        // strips ideographic spaces and line breaks so the layout does not affect the comparison.
        assertEquals(plain(text.substring(0, 100)), shown);

        clearToast();
        click(activity, R.id.tvBuyBook);
        // Buying without coins opens the coin dialog as a fragment and leaves the wall and the
        // opening text as they were.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BookGoldDialog));
        assertEquals("书币余额不足，请先充值", toastText());
        assertEquals(View.VISIBLE, wall.getVisibility());
        assertEquals(shown, plain(pageText(activity).substring("第四章 剑灵".length())));

        // 刷新 and 下载小说 fetch chapters from the book host, which gives an unpaid reader no more
        clearToast();
        click(activity, R.id.tvRefresh);
        waitFor(() -> "刷新成功".equals(toastText()) && loader(activity).getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(View.VISIBLE, wall.getVisibility());
        assertEquals(shown, plain(pageText(activity).substring("第四章 剑灵".length())));
        clearToast();
        click(activity, R.id.tvDownLoad);
        // No reward video is set up for this test, so the download confirm starts caching
        // directly.
        popupWith("免费下载50章小说！").findViewById(R.id.tvDialogSure).performClick();
        waitFor(() -> "下载完成".equals(toastText()));
        openMenu(activity);
        click(activity, R.id.read_tv_next_chapter);
        String title = chapterTitle(BOOK, 5);
        waitFor(() -> loader(activity).getPageStatus() == PageLoader.STATUS_FINISH && pageText(activity).startsWith(title));
        assertEquals(View.VISIBLE, wall.getVisibility());
        // The fifth chapter, also paid, shows the wall with its own first 100 characters.
        assertEquals(plain(chapterText(BOOK, 5).substring(0, 100)), plain(pageText(activity).substring(title.length())));
    }

    @Test
    public void chapterBoughtWithCoinsOpensWhole() throws Exception {
        String token = sdkLogin("reader-buyer");
        // A server test hook gives this token 100 coins.
        serverTestCall("POST", "/__test/balance?token=" + token + "&coins=100");
        ReadActivity activity = openBook(BOOK, 3);
        View wall = activity.findViewById(R.id.clPayContent);
        waitFor(() -> wall.getVisibility() == View.VISIBLE);
        // the opening that 刷新 caches gives way to the whole chapter once it is bought
        clearToast();
        click(activity, R.id.tvRefresh);
        waitFor(() -> "刷新成功".equals(toastText()));
        click(activity, R.id.tvBuyBook);
        String title = chapterTitle(BOOK, 4);
        // The wall hides and the page holds more than the 100-character opening plus the title.
        waitFor(() -> wall.getVisibility() == View.GONE && loader(activity).getPageStatus() == PageLoader.STATUS_FINISH
                && plain(pageText(activity)).length() > 100 + title.length());
        assertTrue(plain(chapterText(BOOK, 4)).startsWith(plain(pageText(activity).substring(title.length()))));
        // Buying spends 12 of the 100 coins, leaving 88, shown on the wall label and stored in
        // preferences.
        assertEquals("所需书币: 12   书币余额: 88", text(activity, R.id.tvBookGoldContent));
        assertEquals(88, SharedPreferencesTool.Companion.getSharedPreferencesInt("USER_BOOK_GOLD", 0));
    }

    @Test
    public void vipReaderOfAVipBookSeesNoWall() throws Exception {
        String token = sdkLogin("reader-vip");
        // A server test hook grants this token 30 days of VIP.
        serverTestCall("POST", "/__test/vip?token=" + token + "&days=30");
        ReadActivity activity = openBook(VIP_BOOK, 3);
        View wall = activity.findViewById(R.id.clPayContent);
        String text = chapterText(VIP_BOOK, 4);
        waitFor(() -> loader(activity).getPageStatus() == PageLoader.STATUS_FINISH
                && plain(pageText(activity)).length() > 100 + chapterTitle(VIP_BOOK, 4).length());
        // Half a second more gives a wall that would appear late the chance to show before it is
        // checked.
        advance(500);
        assertEquals(View.GONE, wall.getVisibility());
        assertTrue(plain(text).startsWith(plain(pageText(activity).substring(chapterTitle(VIP_BOOK, 4).length()))));
    }

    @Test
    public void removeAdsRewardVideoGivesAdFreeTime() throws Exception {
        serverTestCall("POST", "/__test/ad?on=1&position=reward_slot&network=youlianghui");
        visitOnce();

        ReadActivity activity = openBook(BOOK, 0);
        TextView takeOut = activity.findViewById(R.id.tvTakeOutAd);
        assertEquals(View.VISIBLE, takeOut.getVisibility());
        assertEquals("观看小视频立享30分钟无广告阅读", takeOut.getText().toString());
        // Ad-free time is not active before the video is watched.
        assertFalse(AdControlUtil.INSTANCE.takeOutAd());
        takeOut.performClick();
        waitFor(() -> AdControlUtil.INSTANCE.takeOutAd());
        assertNotNull(popupWith("恭喜获得30分钟的免打扰，祝你阅读愉快！"));
        // With ad-free time granted, the banner container hides.
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void giftRewardVideoGivesReadingTime() throws Exception {
        serverTestCall("POST", "/__test/ad?on=1&position=reward&network=youlianghui");
        // The gift of reading time lasts one second, so it runs out during the test.
        serverTestCall("POST", "/__test/gift?seconds=1");
        visitOnce();

        ReadActivity activity = openBook(BOOK, 0);
        // The gift's end time is stored once the reader opens.
        waitFor(() -> SharedPreferencesTool.Companion.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO", 0) != 0);
        // Real time passes, because the gift's end is compared with the wall clock and not with
        // the looper clock.
        Thread.sleep(1100);
        tap(activity, 300, 235); // the next page: the reading time given is over
        View gift = popupWith("看小视频领阅读时长");
        gift.findViewById(R.id.tvLookAd).performClick();
        // Watching the video stores an end time later than now.
        waitFor(() -> SharedPreferencesTool.Companion.getSharedPreferencesLong("ADS_GIFT_TIME_VIDEO", 0) > System.currentTimeMillis());
        assertNotNull(popupWith("恭喜您，获得30分钟阅读时长"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Notes the sentences listening starts, in order. */
    public static class SpeechRecorder {
        /**
         * Shared with the test body, which reads the ids this list collects.
         */
        private final List<String> started;

        SpeechRecorder(List<String> started) {
            this.started = started;
        }

        /**
         * EventBus calls this public method for each SpeechViewEvent while the recorder is
         * registered.
         */
        @Subscribe
        public void onSpeechViewEvent(SpeechViewEvent event) {
            // Only events with status 0 are added, so each id is noted once, when its sentence
            // starts.
            if (event.getStatus() == 0) started.add(event.getUtteranceId());
        }
    }

    /** Opens the book the way BookDetailsViewModel and ChapterDialog do, and waits for its page. */
    /** A first visit to the reader, left once it has stored the ad rules and the configuration a later visit reads. */
    private void visitOnce() {
        // Waits until the ad rules are in Room and the SLOT_IGNORE_TIME preference is set, then
        // destroys the reader, the first screen this test opened.
        openBook(BOOK, 0);
        waitFor(() -> !BookDatabase.Companion.getBookDatabase().adConfigurationDao().getAllAdConfiguration().isEmpty()
                && !SharedPreferencesTool.Companion.getSharedPreferencesString("SLOT_IGNORE_TIME").isEmpty());
        controllers.get(0).pause().stop().destroy();
    }

    private ReadActivity openBook(int bookId, int chapterIndex) {
        // The book's fields come from the data file; the follower count and retention ratio are
        // fixed values, and the chapter count is 5 to match the data.
        Map<String, Object> data = book(bookId);
        CollBookBean book = new CollBookBean();
        book.set_id(String.valueOf(bookId));
        book.setTitle((String) data.get("book_name"));
        book.setAuthor((String) data.get("author_name"));
        book.setShortIntro((String) data.get("book_brief"));
        book.setCover(host + "static/cover/" + bookId + ".png");
        book.setLatelyFollower(5000);
        book.setRetentionRatio(22.87);
        book.setUpdated((String) data.get("update_time"));
        book.setLastRead((String) data.get("update_time"));
        book.setChaptersCount(5);
        book.setLastChapter(chapterTitle(bookId, 5));
        book.setPayStatus(((Number) data.get("pay_type")).intValue());
        // A plain activity calls ReadActivity.startActivity as the app's screens do, and the
        // intent it starts is opened as the reader.
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startActivity(details, book, chapterIndex);
        ReadActivity activity = open(ReadActivity.class, shadowOf(details).getNextStartedActivity());
        // The wait ends once loading has finished at the requested chapter, or, when chapter 0 was
        // asked for, once loading has finished at any chapter.
        waitFor(() -> loader(activity).getPageStatus() == PageLoader.STATUS_FINISH
                && loader(activity).getChapterPos() == chapterIndex || chapterIndex == 0 && loader(activity).getPageStatus() == PageLoader.STATUS_FINISH);
        return activity;
    }

    private static PageLoader loader(ReadActivity activity) {
        return ((PageView) activity.findViewById(R.id.read_pv_page)).getPageLoader(null);
    }

    /** The text of the page shown, as listening reads it. */
    private static String pageText(ReadActivity activity) {
        return String.join("", loader(activity).getSpeechList());
    }

    private static String plain(String text) {
        // Removes ideographic spaces and line breaks, so texts compare the same however the page
        // lays them out.
        return text.replace("\u3000", "").replace("\n", "");
    }

    private static void click(ReadActivity activity, int id) {
        // performClick returns true only if a click listener ran, so a click on a view with no
        // listener fails the test; queued main-thread work then runs.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and then an up 50 ms later at the same point, read as a tap; 160, 235 is used
     * as the page middle, 20 as the left half and 300 as the right.
     */
    private static void tap(ReadActivity activity, float x, float y) {
        View page = activity.findViewById(R.id.read_pv_page);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void advance(long millis) {
        // Advances in 100 ms steps so delayed tasks run at their own times; the total rounds up to
        // a whole step, so 150 ms runs two steps.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void layout(View view) {
        // Exactly 320 px wide and at most 470 px high, then laid out at the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    /** A tap in the middle of the page opens the menu, as a reader does before choosing in it. */
    private static void openMenu(ReadActivity activity) {
        // Taps only when the bottom menu is not already showing, then requires that it show.
        if (activity.findViewById(R.id.read_ll_bottom_menu).getVisibility() != View.VISIBLE) tap(activity, 160, 235);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.read_ll_bottom_menu).getVisibility());
    }

    private static int background(View view) {
        // Assumes the background is a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static float lineTextSize(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = list.getChildAt(i).findViewById(R.id.tvContent);
            // Returns the size of the first visible, non-empty content line; lines that are hidden
            // or empty are skipped.
            if (line != null && line.getVisibility() == View.VISIBLE && line.getText().length() > 0) return line.getTextSize();
        }
        throw new AssertionError("no line shown");
    }

    /**
     * Pixels of the page the PageView shows that carry the listening mark's colour (style BG_0). Robolectric's
     * canvas draws no text, but it does draw the outline of the rectangle that marks the sentence read.
     */
    private static int markedPixels(ReadActivity activity) {
        Bitmap page;
        try {
            // Reads the PageView's current bitmap through reflection, since the view does not
            // expose it.
            Field field = PageView.class.getDeclaredField("mCurBitmap");
            field.setAccessible(true);
            page = (Bitmap) field.get(activity.findViewById(R.id.read_pv_page));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The mask keeps only the RGB bits, so alpha does not affect the match.
        int mark = app().getColor(PageStyle.BG_0.getLineColor()) & 0xffffff;
        int count = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if ((page.getPixel(x, y) & 0xffffff) == mark) count++;
            }
        }
        return count;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private Dialog openReport(ReadActivity activity) {
        // The feedback button opens the report dialog, which shownDialog then returns.
        click(activity, R.id.tvFeedback);
        return shownDialog(activity);
    }

    private static boolean onShelf(String bookId) {
        for (BookcaseBean book : BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity()) {
            if (book.getBook_id().equals(bookId)) return true;
        }
        return false;
    }

    /** Logs the SDK in as the phone login does (XsyReader.initSdk), and gives its token. */
    private String sdkLogin(String device) {
        // A one-element array lets the callback lambda record that login finished.
        String[] done = {null};
        XsyReader.INSTANCE.initSdk(app, "YOUR_APP_ID", "YOUR_APP_ID", device, true, model -> done[0] = "ok");
        waitFor(() -> done[0] != null);
        // The token the SDK holds after login is what the server's test hooks take.
        return PMan.INSTANCE.getUserToken();
    }

    /** Does what the system's download manager does for the request the app enqueued. */
    private void playDownloadManager() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // Exactly one download must be enqueued; the loop then finds its id by trying ids 0 to 9.
        assertEquals(1, shadow.getRequestCount());
        long id = -1;
        DownloadManager.Request request = null;
        for (long i = 0; request == null && i < 10; i++) {
            request = shadow.getRequest(i);
            id = i;
        }
        ShadowDownloadManager.ShadowRequest shadowRequest = shadowOf(request);
        // Fetches the request's URI over HTTP into its destination file, as the system service
        // would.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowRequest.getUri().toString()).openConnection();
        File target = new File(shadowRequest.getDestination().getPath());
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
        }
        // Marks the request complete with its size, then broadcasts completion with its id so the
        // app's receiver unpacks the file.
        shadowRequest.setTotalSize(target.length());
        shadowRequest.setBytesSoFar(target.length());
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown popup window (or dialog) holding the text. */
    private static View popupWith(String text) {
        List<View> roots = windowRoots();
        // Searches from the end of windowRoots() backwards and returns the first root whose texts
        // contain the string.
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (textsOf(roots.get(i)).stream().anyMatch(t -> t.contains(text))) return roots.get(i);
        }
        throw new AssertionError("no window shows " + text + " in " + roots.size() + " windows");
    }

    private static List<String> textsOf(View view) {
        // Collects texts depth-first, including those of nested view groups.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(textsOf(group.getChildAt(i)));
        }
        return texts;
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        // Depth-first search returning the first view of the type, or null if there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- the stand-in server's books ---------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static Map<String, Object> book(int bookId) {
        // Parses the whole data file on every call, relative to the working directory; an unknown
        // id fails the test.
        try (Reader reader = new InputStreamReader(new java.io.FileInputStream("stubs/server/data/books.json"), StandardCharsets.UTF_8)) {
            Map<String, Object> all = new Gson().fromJson(reader, Map.class);
            for (Map<String, Object> book : (List<Map<String, Object>>) all.get("books")) {
                if (((Number) book.get("book_id")).intValue() == bookId) return book;
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no book " + bookId);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> chapter(int bookId, int number) {
        // Chapter numbers start at 1, so number 4 reads list index 3.
        return ((List<Map<String, Object>>) book(bookId).get("chapters")).get(number - 1);
    }

    private static String chapterTitle(int bookId, int number) {
        return (String) chapter(bookId, number).get("title");
    }

    private static String chapterText(int bookId, int number) {
        return (String) chapter(bookId, number).get("text");
    }
}
