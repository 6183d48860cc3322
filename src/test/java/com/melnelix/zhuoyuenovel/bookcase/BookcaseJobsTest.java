/*
 * Drives the bookcase tab and the screens it leads to (shelf editing, reading history, search)
 * through their views under Robolectric, then checks the outcome in Room, on the server's shelf
 * and in shared preferences. State is seeded before the screen that reads it is opened: through
 * the library API for the server shelf (joinOnServer), or by direct Room inserts for local shelf
 * and history rows (storeOnShelf, readEarlier). openBookcase starts MainActivity and takes its
 * BookcaseFragment. Each screen a tap launches is started with open(screen, from), which replays
 * the intent the previous screen started. waitFor, tap, next, rows, text, popupWindow,
 * serverTestCall and controllers come from the base class.
 */
package com.melnelix.zhuoyuenovel.bookcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment;
import com.melnelix.zhuoyuenovel.bookcase.ui.EditBookcaseActivity;
import com.melnelix.zhuoyuenovel.bookcase.ui.HistoryActivity;
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity;
import com.melnelix.zhuoyuenovel.bookcase.ui.SearchActivity;
import com.melnelix.zhuoyuenovel.library.api.bean.JoinBookRequest;
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookRecordBean;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.ReadHistoryBean;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi;
import com.nex3z.flowlayout.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The bookcase tab, editing the shelf, the reading history and the search. */
public class BookcaseJobsTest extends AppTestBase {
    @Test
    public void bookcaseLoadsServerShelfShowsBannerAndSwitchesToGrid() throws InterruptedException {
        // Three books are joined on the server before the app starts, so the bookcase's first load
        // fetches them from the shelf API.
        joinOnServer("10001", "10003", "10007");
        BookcaseFragment bookcase = openBookcase();
        RecyclerView list = bookcase.requireView().findViewById(R.id.rvBook);
        // The list adapter holds one row more than there are books: 3 books give 4 rows here, 2
        // give 3 and an empty shelf gives 1 further down, while the grid holds exactly the book
        // count.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The fetched shelf is also written to Room, one row per book.
        assertEquals(3, BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().size());
        TextView title = bookcase.requireView().findViewById(R.id.tvBookTitle);
        waitFor(() -> title.getText().toString().equals("《山海行纪》"));
        // Six seconds of main-looper time move the banner from its first book on to the next title
        // asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("《咖啡馆的第七位客人》", title.getText().toString());
        tap(bookcase.requireView().findViewById(R.id.clBox));
        // The banner box opens the details of the book the banner shows at that moment, 10006
        // here, not of the first one.
        Intent details = next(bookcase.requireActivity(), BookDetailsActivity.class);
        assertEquals("10006", details.getStringExtra("BOOK_ID"));

        // The cover toggle swaps the list for the grid, hiding one and showing the other.
        tap(bookcase.requireView().findViewById(R.id.ivCover));
        assertEquals(View.GONE, list.getVisibility());
        RecyclerView grid = bookcase.requireView().findViewById(R.id.rvBookGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());

        // a long press in the grid edits all three books, also on a device slow to start the edit screen
        rows(grid).get(0).findViewById(R.id.clBook).performLongClick();
        // 800 ms of wall-clock time pass and the queued main-thread work runs before the started
        // edit screen is looked up.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView books = open(EditBookcaseActivity.class, bookcase.requireActivity()).findViewById(R.id.rvEditBook);
        waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);

        // a refresh while one book's details cannot be had keeps and shows the others
        serverTestCall("POST", "/__test/unlist?book_id=10007");
        ((SmartRefreshLayout) bookcase.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the refresh, 10007 drops out of the grid (3 to 2) and out of Room, while the other
        // two books stay in both.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(2, BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().size());
    }

    @Test
    public void continueReadingOpensTheReaderAtTheSavedChapter() {
        // Both books go only into Room; the server shelf is left empty for this test.
        storeOnShelf("10002", "星港夜航");
        storeOnShelf("10005", "春山雪霁");
        BookRecordBean record = new BookRecordBean();
        record.setBookId("10005");
        record.setChapter(3);
        record.setChapterName("第四章");
        // A reading record for 10005 at chapter index 3 is what the continue-reading popup reads.
        BookDatabase.Companion.getBookDatabase().bookDao().insert(record);

        BookcaseFragment bookcase = openBookcase();
        RecyclerView list = bookcase.requireView().findViewById(R.id.rvBook);
        // Two stored books plus the extra row give 3 rows, already present when the fragment's
        // view exists.
        assertEquals(3, list.getAdapter().getItemCount());
        waitFor(() -> popupWindow() != null && popupWindow().isShowing());
        View window = popupWindow().getContentView();
        // The popup shows the chapter name stored in the record.
        assertEquals("上次阅读至第四章", text(window, R.id.tvBookChapter));
        window.findViewById(R.id.clContinueBook).performClick();

        Intent read = next(bookcase.requireActivity(), ReadActivity.class);
        // The reader is started at the record's chapter index, 3, not at the start of the book.
        assertEquals(3, read.getIntExtra(ReadActivity.EXTRA_COLL_BOOK_POSITION, -1));
    }

    @Test
    public void emptyShelfOffersRecommendedBooksToJoin() {
        // With nothing on the shelf in Room or on the server, the bookcase offers recommended
        // books in a popup.
        BookcaseFragment bookcase = openBookcase();
        waitFor(() -> popupWindow() != null && popupWindow().isShowing());
        RecyclerView offered = popupWindow().getContentView().findViewById(R.id.rvRecommendBook);
        assertEquals(3, offered.getAdapter().getItemCount());
        // 换一换 shows the other three of the six books, then starts again from the first three
        popupWindow().getContentView().findViewById(R.id.tvChange).performClick();
        popupWindow().getContentView().findViewById(R.id.tvChange).performClick();
        // After the second press the first three books are shown again, so row 0 is the book
        // asserted by name below.
        assertEquals(3, offered.getAdapter().getItemCount());
        View first = rows(offered).get(0);
        // Joining from the popup stores the book and refreshes the shelf: 1 book plus the extra
        // row gives 2.
        first.findViewById(R.id.tvJoinBook).performClick();

        RecyclerView list = bookcase.requireView().findViewById(R.id.rvBook);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<BookcaseBean> stored = BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity();
        assertEquals(1, stored.size());
        assertEquals("青云剑途", stored.get(0).getBook_name());
        // The same row's button text changes in place once the book has joined.
        assertEquals("已加书架", text(first, R.id.tvJoinBook));
    }

    @Test
    public void editBookcaseDeletesSomeThenAllOnServerAndInRoom() {
        joinOnServer("10001", "10003", "10007");
        BookcaseFragment bookcase = openBookcase();
        RecyclerView list = bookcase.requireView().findViewById(R.id.rvBook);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        // a book selected, then Back: the screen opens again with none selected
        tap(bookcase.requireView().findViewById(R.id.ivEditor));
        RecyclerView left = open(EditBookcaseActivity.class, bookcase.requireActivity()).findViewById(R.id.rvEditBook);
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 3);
        left.getChildAt(1).performClick();
        // The second screen this test opened, the first edit screen, is destroyed, so the next
        // open starts a new instance.
        controllers.get(1).pause().stop().destroy();

        tap(bookcase.requireView().findViewById(R.id.ivEditor));
        Activity edit = open(EditBookcaseActivity.class, bookcase.requireActivity());
        RecyclerView books = edit.findViewById(R.id.rvEditBook);
        waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        // The first row's name is captured before deletion so the check below can confirm that
        // this book is the one removed.
        String first = rowText(books, 0, R.id.tvBookName);
        books.getChildAt(0).performClick();
        TextView delete = edit.findViewById(R.id.tvDelete);
        // The delete button's label carries the number of books selected; it reads 1 after one
        // tap, so the selection from the destroyed screen did not carry over.
        assertEquals("删除(1)", delete.getText().toString());
        tap(delete);
        // One deletion removes the book from the edit list, the server shelf and Room, and the
        // bookcase list falls to 2 books plus the extra row.
        waitFor(() -> books.getAdapter().getItemCount() == 2);
        assertEquals(2, shelfOnServer().size());
        assertEquals(2, BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().size());
        assertEquals(3, list.getAdapter().getItemCount());
        for (BookcaseBean book : BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity()) {
            assertTrue(!book.getBook_name().equals(first));
        }

        // Select-all picks both remaining books, so the label count becomes 2.
        tap(edit.findViewById(R.id.tvAllSelect));
        assertEquals("删除(2)", delete.getText().toString());
        tap(delete);
        // Deleting every book closes the edit screen, and the bookcase list keeps only its extra
        // row.
        waitFor(edit::isFinishing);
        assertEquals(0, shelfOnServer().size());
        assertEquals(0, BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void historyListsBooksNewestFirstOpensJoinsAndClears() {
        // Only 山海行纪 is on the shelf, so only its history row shows the joined label.
        storeOnShelf("10004", "山海行纪");
        // History rows are inserted oldest first; the screen lists them newest first, so the order
        // asserted below is reversed.
        readEarlier("10001", "青云剑途");
        readEarlier("10004", "山海行纪");
        readEarlier("10006", "咖啡馆的第七位客人");
        BookcaseFragment bookcase = openBookcase();
        tap(bookcase.requireView().findViewById(R.id.ivHistory));
        Activity history = open(HistoryActivity.class, bookcase.requireActivity());
        RecyclerView rows = history.findViewById(R.id.rvHistory);
        assertEquals(3, rows(rows).size());
        assertEquals("咖啡馆的第七位客人", rowText(rows, 0, R.id.tvBookName));
        assertEquals("山海行纪", rowText(rows, 1, R.id.tvBookName));
        assertEquals("青云剑途", rowText(rows, 2, R.id.tvBookName));
        assertEquals("已入书架", rowText(rows, 1, R.id.tvJoinBook));

        // Joining row 0 (10006) adds it on the server and in Room, next to the book already
        // stored: 2 rows.
        rows.getChildAt(0).findViewById(R.id.tvJoinBook).performClick();
        waitFor(() -> rowText(rows, 0, R.id.tvJoinBook).equals("已入书架"));
        // The server returns the shelf as integer ids, so the int literal is boxed to match.
        assertTrue(shelfOnServer().contains(10006));
        assertEquals(2, BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity().size());

        rows.getChildAt(2).performClick();
        Intent read = next(history, ReadActivity.class);
        // The history row opens the reader with a CollBookBean parcel carrying the book's id.
        CollBookBean book = read.getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK);
        assertEquals("10001", book.get_id());

        history.findViewById(R.id.tvTitleEndGray).performClick();
        // Clearing asks for confirmation in a popup; its confirm button empties the history table,
        // and the screen swaps the list for its empty state.
        popupWindow().getContentView().findViewById(R.id.tvDialogSure).performClick();
        assertEquals(0, BookDatabase.Companion.getBookDatabase().readHistoryDao().getAllReadHistoryEntity().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.clNoData).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void searchShowsHotListSuggestionsResultsAndKeepsHistory() {
        // The search screen is started directly with no intent, unlike the bookcase path in the
        // last test.
        Activity search = openSearch();
        FlowLayout hot = search.findViewById(R.id.flowHotSearch);
        // The hot-search words arrive asynchronously, one view per word in the flow layout.
        waitFor(() -> hot.getChildCount() == 6);
        assertEquals("青云剑途", ((TextView) hot.getChildAt(0)).getText().toString());

        EditText keyword = search.findViewById(R.id.etSearch);
        // Typing one character brings 2 suggestions and turns the cancel button into a search
        // button.
        keyword.setText("山");
        RecyclerView suggestions = search.findViewById(R.id.rvSearch);
        waitFor(() -> suggestions.getAdapter().getItemCount() == 2);
        TextView button = search.findViewById(R.id.tvCancel);
        assertEquals("搜索", button.getText().toString());
        // Searching clears the suggestions and fills the results, and the found state hides the
        // no-match notice.
        tap(button);
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        waitFor(() -> results.getAdapter().getItemCount() > 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.clMatching).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tvMatching).getVisibility());
        assertEquals(0, suggestions.getAdapter().getItemCount());
        assertTrue(rowText(results, 0, R.id.tvBookName).contains("山"));
        assertTrue(rowText(results, 1, R.id.tvBookName).contains("山"));

        FlowLayout history = search.findViewById(R.id.flowSearchHistory);
        // The keyword just searched becomes the first history chip, and a new search screen reads
        // it back from shared preferences.
        assertEquals("山", ((TextView) history.getChildAt(0)).getText().toString());
        Activity again = openSearch();
        FlowLayout kept = again.findViewById(R.id.flowSearchHistory);
        assertEquals(1, kept.getChildCount());
        assertEquals("山", ((TextView) kept.getChildAt(0)).getText().toString());

        // a key found inside an older entry is a new entry
        EditText typed = again.findViewById(R.id.etSearch);
        typed.setText("雾港");
        tap(again.findViewById(R.id.tvCancel));
        typed.setText("港");
        tap(again.findViewById(R.id.tvCancel));
        // History is kept as one comma-joined preference string, oldest first.
        assertEquals("山,雾港,港", SharedPreferencesTool.Companion.getSharedPreferencesString("USER_SEARCH_HISTORY"));
        // one backspace leaves text, so the button still searches
        typed.setText("雾港");
        // Deleting the second character of the two leaves one character, so the field is not
        // empty.
        typed.getText().delete(1, 2);
        assertEquals("搜索", text(again, R.id.tvCancel));
        // opened once more, a search saves the older entries in their stored order
        Activity third = openSearch();
        EditText next = third.findViewById(R.id.etSearch);
        next.setText("春山");
        tap(third.findViewById(R.id.tvCancel));
        // A new search screen appends its keyword after the entries already stored, keeping their
        // order.
        assertEquals("山,雾港,港,春山", SharedPreferencesTool.Companion.getSharedPreferencesString("USER_SEARCH_HISTORY"));
    }

    @Test
    public void searchThatFindsNothingShowsTheEmptyStateWithRecommendations() {
        Activity search = openSearch();
        EditText keyword = search.findViewById(R.id.etSearch);
        keyword.setText("zzz");
        // The keyboard's search action starts the search, with no tap on the button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        waitFor(() -> search.findViewById(R.id.clMatching).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvMatching).getVisibility());
        // With no match, the notice shows and the result list holds 4 recommended books in place
        // of results.
        assertEquals(4, results.getAdapter().getItemCount());
    }

    @Test
    public void emptyKeywordSearchesTheBookTheBookcaseSuggests() {
        BookcaseFragment bookcase = openBookcase();
        TextView suggested = bookcase.requireView().findViewById(R.id.tvSearch);
        // The bookcase fills its search box with a suggested title once its data has loaded.
        waitFor(() -> suggested.getText().length() > 0);
        tap(bookcase.requireView().findViewById(R.id.clSearch));
        Activity search = open(SearchActivity.class, bookcase.requireActivity());
        EditText keyword = search.findViewById(R.id.etSearch);
        // The suggested title is passed to the search screen as the field's hint, not as its text.
        assertEquals(suggested.getText().toString(), keyword.getHint().toString());

        // Searching with an empty field copies the hint into the field and searches for it, so the
        // suggested book comes first.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(suggested.getText().toString(), keyword.getText().toString());
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, search.findViewById(R.id.tvMatching).getVisibility());
        assertEquals(suggested.getText().toString(), rowText(results, 0, R.id.tvBookName));
    }

    /**
     * Starts MainActivity with no intent and takes the fragment from the companion's static
     * reference; the view check proves the fragment was created.
     */
    private BookcaseFragment openBookcase() {
        open(MainActivity.class, (Intent) null);
        BookcaseFragment bookcase = BookcaseFragment.Companion.getSBookcaseFragment();
        assertNotNull(bookcase.getView());
        return bookcase;
    }

    /** Starts the screen the previous one asked for, as Android would. */
    private Activity open(Class<? extends Activity> screen, Activity from) {
        return open(screen, next(from, screen));
    }

    private Activity openSearch() {
        return open(SearchActivity.class, (Intent) null);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return text(rows(list).get(row), id);
    }

    /**
     * Blocking call for page 1 of size 10, which returns only the first ten shelf ids; these tests
     * never hold more than three.
     */
    private static List<Integer> shelfOnServer() {
        return RetrofitApi.INSTANCE.getBOOKCASE_API().getBookcase(1, 10).blockingGet().getData();
    }

    /** The reader keeps a history row for every book opened, the latest last. */
    private static void readEarlier(String id, String name) {
        ReadHistoryBean row = new ReadHistoryBean();
        row.setBook_id(id);
        row.setBook_name(name);
        row.setChapter_count("5");
        row.setPay_type("2");
        row.setChapter_new_name("第五章");
        BookDatabase.Companion.getBookDatabase().readHistoryDao().insertReadHistory(row);
    }

    private static void joinOnServer(String... ids) {
        for (String id : ids) {
            JoinBookRequest request = new JoinBookRequest();
            request.setBook_id(id);
            // Each join must answer code 0, or the test stops before any screen opens.
            assertEquals(0, RetrofitApi.INSTANCE.getLIBRARY_API().joinBook(request).blockingGet().getCode());
        }
    }

    /**
     * Writes to Room only; the server shelf does not learn of the book.
     */
    private static void storeOnShelf(String id, String name) {
        BookcaseBean book = new BookcaseBean();
        book.setBook_id(id);
        book.setBook_name(name);
        book.setChapter_count("5");
        BookDatabase.Companion.getBookDatabase().bookcaseDao().insertBookcase(book);
    }
}
