/*
 * Drives the page loader of a real PageView end to end over a three-chapter book whose chapter
 * files are written into the book cache before each test. openBook lays the view out at a fixed
 * size, gives the loader a catalogue of free chapters and refreshes it, and the loader then
 * paginates the current chapter straight from the cache. The page listener copies each reported
 * page count into pageCount and fails the test if the loader asks for any chapter.
 * ChapterSwitchEvents posted on the default EventBus are collected into switches while the test
 * instance is registered. Tests read pages back through getSpeechList and compare them with the
 * generated chapter text.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.bookcase.event.ChapterSwitchEvent;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookRecordBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * The reading engine: a PageView of the reader's size with the loader it makes, on a book
 * whose chapters are in the chapter cache the way ReadPresenter writes them.
 */
public class ReadingEngineTest extends AppTestBase {
    /**
     * Keys both the cached chapter files and the reading record, so writeBook, openBook and the
     * record lookup must all use this one value.
     */
    private static final String BOOK_ID = "900";
    /**
     * Each title is also a cache file name through BookManager.getBookFile and opens its chapter's
     * first page; openBook gives chapter i the id i + 1, so TITLES[1] pairs with id "2".
     */
    private static final String[] TITLES = {"第一章 开端", "第二章 远行", "第三章 归来"};

    /**
     * Tests clear this after openBook, so it counts only the switches caused by page turns.
     */
    private final List<ChapterSwitchEvent> switches = new ArrayList<>();
    /**
     * Stays -1 until the loader reports through onPageCountChange, and is overwritten on every
     * repagination, such as after setTextSize, so it holds the count of the chapter paginated
     * last.
     */
    private int pageCount = -1;

    @Before
    public void writeBook() throws Exception {
        // With every chapter on disk the loader never has to request one; if it did, the
        // listener's requestChapters would throw.
        for (int i = 0; i < TITLES.length; i++) {
            try (Writer writer = new FileWriter(BookManager.getBookFile(BOOK_ID, TITLES[i]))) {
                writer.write(chapterText(i));
            }
        }
        // The matching unregister in @After stops the default EventBus from holding this instance
        // and feeding it events from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChapterSwitchEvent(ChapterSwitchEvent event) {
        switches.add(event);
    }

    @Test
    public void aChapterIsSplitIntoPagesHoldingEveryLineOnceTitleFirst() {
        PageLoader loader = openBook();
        // More than one page is needed so the last page differs from the first and a turn past it
        // has somewhere to go.
        assertTrue(pageCount > 1);
        List<String> pages = readPages(loader);
        assertEquals(pageCount, pages.size());
        assertTrue(pages.get(0).startsWith(TITLES[0]));
        // Joined pages must equal the title followed by every indented paragraph, so any line
        // dropped or repeated at a page break makes the strings differ.
        assertEquals(TITLES[0] + indented(chapterText(0)), String.join("", pages));
    }

    @Test
    public void turningPastTheLastPageOpensTheNextChapter() {
        PageLoader loader = openBook();
        switches.clear();
        // Starting on the last page forces the next turn to cross into chapter 1.
        loader.skipToPage(pageCount - 1);
        assertTrue(loader.skipToNextPage());
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        assertTrue(page(loader).startsWith(TITLES[1]));
        assertEquals(1, switches.size());
        // The event carries the catalogue's id, title and free flag that openBook gave the second
        // chapter.
        assertEquals("2", switches.get(0).getChapterId());
        assertEquals(TITLES[1], switches.get(0).getTitle());
        assertTrue(switches.get(0).getFree());

        // and back into the last page of the first chapter
        assertTrue(loader.skipToPrePage());
        // Turning back from page 0 of chapter 1 lands on the last page of chapter 0, not on its
        // first.
        assertEquals(0, loader.getChapterPos());
        assertEquals(pageCount - 1, loader.getPagePos());
    }

    @Test
    public void theReadingRecordIsSavedAndTheBookReopensThere() {
        PageLoader loader = openBook();
        loader.skipToChapter(1);
        loader.skipToPage(1);
        String shown = page(loader);
        // The record is stored in the Room database under BOOK_ID, which the lookup below reads.
        loader.saveRecord();

        BookRecordBean record = BookDatabase.Companion.getBookDatabase().bookDao().getBookRecord(BOOK_ID);
        assertEquals(1, record.getChapter());
        assertEquals(1, record.getPagePos());
        assertEquals(TITLES[1], record.getChapterName());

        // A new PageView and loader for the same book id start at the saved chapter and page, not
        // at chapter 0.
        PageLoader reopened = openBook();
        assertEquals(1, reopened.getChapterPos());
        assertEquals(1, reopened.getPagePos());
        // Identical page text shows that pagination at the same size repeats exactly.
        assertEquals(shown, page(reopened));
    }

    @Test
    public void aLargerTextSizeRepaginatesTheChapterKeepingThePlaceRead() {
        PageLoader loader = openBook();
        int pagesBefore = pageCount;
        loader.skipToPage(pagesBefore - 1);
        String lastSentence = lastSentence(loader);

        // Doubling the stored size fits fewer characters per page, so the chapter must take more
        // pages.
        int textSize = ReadSettingManager.getInstance().getTextSize() * 2;
        // setTextSize both stores the new size and repaginates, which updates pageCount through
        // the listener.
        loader.setTextSize(textSize);
        assertEquals(textSize, ReadSettingManager.getInstance().getTextSize());
        assertTrue(pageCount > pagesBefore);
        // The place read is kept: the page shown after repagination ends with the same sentence as
        // the old last page.
        assertEquals(lastSentence, lastSentence(loader));
        List<String> pages = readPages(loader);
        assertEquals(pageCount, pages.size());
        assertEquals(TITLES[0] + indented(chapterText(0)), String.join("", pages));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** The loader of a PageView laid out at the reader's size, the catalogue set as ReadActivity sets it. */
    private PageLoader openBook() {
        CollBookBean book = new CollBookBean();
        book.set_id(BOOK_ID);
        book.setTitle("引擎之书");
        PageView view = new PageView(RuntimeEnvironment.getApplication());
        PageLoader loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(new Listener());
        // The loader cannot paginate until the view has a size; 320 by 470 fixes the page
        // geometry, so page counts repeat from run to run.
        view.layout(0, 0, 320, 470);
        List<BookChapterBean> chapters = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            BookChapterBean chapter = new BookChapterBean();
            chapter.setBookId(BOOK_ID);
            chapter.setChapterId(String.valueOf(i + 1));
            chapter.setTitle(TITLES[i]);
            chapter.setFree(true);
            chapters.add(chapter);
        }
        // The catalogue goes onto the loader's own book object, and refreshChapterList then opens
        // the chapter of the saved record, or chapter 0 when no record exists.
        loader.getCollBook().setBookChapterList(chapters);
        loader.refreshChapterList();
        // STATUS_FINISH shows the chapter was read from the cache and paginated before openBook
        // returns, so pageCount is already set.
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        return loader;
    }

    /** The text of every page of the current chapter, page by page. */
    private static List<String> readPages(PageLoader loader) {
        List<String> pages = new ArrayList<>();
        // skipToPage with an index past the last page does not report that index back, so the
        // first such index ends the loop; a chapter of 5 pages yields indices 0 to 4.
        for (int i = 0; ; i++) {
            loader.skipToPage(i);
            if (loader.getPagePos() != i) return pages;
            pages.add(page(loader));
        }
    }

    private static String page(PageLoader loader) {
        // getSpeechList returns the page text in pieces, and joining them with no separator
        // rebuilds it.
        return String.join("", loader.getSpeechList());
    }

    private static String lastSentence(PageLoader loader) {
        List<String> sentences = loader.getSpeechList();
        return sentences.get(sentences.size() - 1);
    }

    /** Chapter text: paragraphs of several sentences, some longer than a line. */
    private static String chapterText(int chapter) {
        StringBuilder text = new StringBuilder();
        for (int p = 1; p <= 14; p++) {
            // Paragraph p gets 1 + (p % 4) * 6 sentences: p = 1 gives 7, p = 2 gives 13, p = 3
            // gives 19 and p = 4 gives 1. Lengths therefore range from part of a line to many
            // lines.
            for (int s = 1; s <= 1 + (p % 4) * 6; s++) {
                // Chapter, paragraph and sentence numbers make every sentence unique, so a lost or
                // duplicated line always changes the joined text.
                text.append("第").append(chapter + 1).append("章第").append(p).append("段第").append(s).append("句，风从山那边吹过来。");
            }
            text.append('\n');
        }
        return text.toString();
    }

    /** The paragraphs as a page shows them: each begins with the indent. */
    private static String indented(String text) {
        StringBuilder out = new StringBuilder();
        for (String paragraph : text.split("\n")) {
            // split drops the empty piece after the final newline, and the isEmpty check skips any
            // blank paragraph; each remaining paragraph gets two ideographic spaces in front and
            // no newline.
            if (!paragraph.isEmpty()) out.append("\u3000\u3000").append(paragraph);
        }
        return out.toString();
    }

    private class Listener implements PageLoader.OnPageChangeListener {
        @Override
        public void onChapterChange(int pos) {
        }

        @Override
        public void requestChapters(List<TxtChapter> requestChapters) {
            // Every chapter file exists before openBook, so any request means the cache was
            // missed, and the test fails at that point.
            throw new AssertionError("every chapter is cached");
        }

        @Override
        public void onCategoryFinish(List<TxtChapter> chapters) {
        }

        @Override
        public void onPageCountChange(int count) {
            // This is the only callback whose value the tests read.
            pageCount = count;
        }

        @Override
        public void onPageChange(int pos) {
        }

        @Override
        public void showAd() {
        }

        @Override
        public void loadMoreContent(List<TxtPage> pageList, boolean isFirst) {
        }
    }
}
