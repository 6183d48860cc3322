/*
 * Drives the library screens under Robolectric against the test server and checks what they show.
 * The screens covered are the library tab's channel pages, the column list opened from a section,
 * and the book details screen with its catalogue dialog and shelf button. Each test opens a screen
 * through the base class and waits for its asynchronous loads by polling the views with waitFor.
 * Then it asserts texts, clicks and the intents the clicks start. The private helpers find the
 * section list of a channel page and open the catalogue dialog, and they also wait until the
 * content has arrived.
 */
package com.melnelix.zhuoyuenovel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.api.bean.BookcaseResponse;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.ui.ReadActivity;
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity;
import com.melnelix.zhuoyuenovel.library.ui.ColumnActivity;
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;
import com.melnelix.zhuoyuenovel.utils.SharedPreferencesTool;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitApi;
import com.melnelix.zhuoyuenovel.utils.retrofit.RetrofitConfigurationKt;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The library tab with its channels, a column, the book details. */
public class LibraryJobsTest extends AppTestBase {
    /**
     * Before any data arrives, the loading view covers the page. Once the three channel tabs
     * exist, the main looper is idled for 500 ms of virtual time so that posted work runs before
     * the loading view is checked again.
     */
    @Test
    public void libraryTabShowsChannelTabsBannerAndSections() {
        LibraryFragment library = openLibrary();
        // The fragment's root view is the frame that holds the loading and error views, so they
        // are looked up inside it.
        FrameLayout loadLayout = (FrameLayout) library.requireView();
        assertEquals(View.VISIBLE, loadLayout.findViewById(R.id.ll_loading).getVisibility());

        SlidingTabLayout tabs = library.requireView().findViewById(R.id.ctType);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("精选", tabs.getTitleView(0).getText().toString());
        assertEquals("男生", tabs.getTitleView(1).getText().toString());
        assertEquals("女生", tabs.getTitleView(2).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, loadLayout.findViewById(R.id.ll_loading).getVisibility());

        // Each section row holds its own nested rvLibraryBook list. In the first channel, the
        // first section shows three book cells with names only, and the second shows three rows
        // that also carry author and status.
        RecyclerView sections = sections(library, 0);
        List<View> rows = rows(sections);
        assertEquals("编辑推荐", text(rows.get(0), R.id.tvTypeName));
        assertEquals("完本精品", text(rows.get(1), R.id.tvTypeName));
        List<View> grid = rows(rows.get(0).findViewById(R.id.rvLibraryBook));
        assertEquals(3, grid.size());
        assertEquals("青云剑途", text(grid.get(0), R.id.tvBookName));
        assertEquals("春山雪霁", text(grid.get(1), R.id.tvBookName));
        List<View> list = rows(rows.get(1).findViewById(R.id.rvLibraryBook));
        assertEquals(3, list.size());
        assertEquals("山海行纪", text(list.get(0), R.id.tvBookName));
        assertEquals("沈砚", text(list.get(0), R.id.tvAuthor));
        assertEquals("完结", text(list.get(0), R.id.tvType));
        // The banner is looked up in the parent of the section list. getRealCount counts its real
        // items, so the first channel has two banner entries.
        Banner<?, ?> banner = ((View) sections.getParent()).findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, banner.getRealCount());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        ViewPager pager = library.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("人气精选", text(rows(sections(library, 2)).get(0), R.id.tvTypeName));

        // Tapping the second cell of the first section opens the details screen with that book's
        // id as a string extra.
        tap(grid.get(1).findViewById(R.id.clBook));
        Intent details = next(library.requireActivity(), BookDetailsActivity.class);
        assertEquals("10005", details.getStringExtra("BOOK_ID"));

        // turned, the screen is built again with its channel pages, each still loading its own channel
        MainActivity turned = (MainActivity) controllers.get(0).recreate().get();
        LibraryFragment restored = (LibraryFragment) turned.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof LibraryFragment).findFirst().get();
        List<String> firstSections = new ArrayList<>();
        // The order of the restored child pages is not relied on, so only the set of their first
        // section titles is compared. Three titles mean each page reloaded its own channel.
        for (Fragment page : restored.getChildFragmentManager().getFragments()) {
            firstSections.add(text(rows(sections(page)).get(0), R.id.tvTypeName));
        }
        assertEquals(3, firstSections.size());
        assertTrue(firstSections.containsAll(List.of("编辑推荐", "热门连载", "人气精选")));
    }

    @Test
    public void libraryShowsTheErrorPageWhenTheServerCannotBeReachedAndRetryLoadsIt() {
        // The base URL points at a local port where nothing answers, so the channel request fails.
        RetrofitConfigurationKt.setBASE_FILE_URL("http://127.0.0.1:1/");
        LibraryFragment library = openLibrary();
        FrameLayout loadLayout = (FrameLayout) library.requireView();
        // The error view may not exist until the failure inflates it, hence the null check before
        // reading its visibility.
        waitFor(() -> loadLayout.findViewById(R.id.ll_error) != null
                && loadLayout.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loadLayout.findViewById(R.id.ll_loading).getVisibility());
        SlidingTabLayout tabs = library.requireView().findViewById(R.id.ctType);
        // A failed load leaves the tab strip empty.
        assertEquals(0, tabs.getTabCount());

        // The real host is restored before the error view is clicked. The click shows the loading
        // view at once, and the retry then builds the same three tabs as a normal load.
        RetrofitConfigurationKt.setBASE_FILE_URL(host);
        loadLayout.findViewById(R.id.ll_error).performClick();
        assertEquals(View.VISIBLE, loadLayout.findViewById(R.id.ll_loading).getVisibility());
        waitFor(() -> tabs.getTabCount() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, loadLayout.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(View.GONE, loadLayout.findViewById(R.id.ll_error).getVisibility());
        assertEquals("编辑推荐", text(rows(sections(library, 0)).get(0), R.id.tvTypeName));
    }

    @Test
    public void moreOpensTheColumnWhoseNextPageLoadsAtTheEndOfTheList() {
        LibraryFragment library = openLibrary();
        waitFor(() -> ((SlidingTabLayout) library.requireView().findViewById(R.id.ctType)).getTabCount() == 3);
        // The "more" link of the first section starts the column screen. The captured intent is
        // reused to open it, so the column gets exactly the extras the library sent.
        tap(rows(sections(library, 0)).get(0).findViewById(R.id.tvTypeMore));
        Intent more = next(library.requireActivity(), ColumnActivity.class);

        ColumnActivity column = open(ColumnActivity.class, more);
        assertEquals("编辑推荐", text(column, R.id.tvTitleCenter));
        RecyclerView books = column.findViewById(R.id.rvColumn);
        // The first page holds 4 books. Scrolling to the end loads a second page of 2, giving 6. A
        // further scroll shows the no-more footer text and leaves the count at 6.
        waitFor(() -> books.getAdapter().getItemCount() == 4);
        assertEquals("青云剑途", text(rows(books).get(0), R.id.tvBookName));
        assertEquals("咖啡馆的第七位客人", text(rows(books).get(3), R.id.tvBookName));

        scrollToEnd(books);
        waitFor(() -> books.getAdapter().getItemCount() == 6);
        List<View> rows = rows(books);
        assertEquals("山海行纪", text(rows.get(4), R.id.tvBookName));
        assertEquals("月下听风", text(rows.get(5), R.id.tvBookName));
        scrollToEnd(books);
        TextView footer = column.findViewById(R.id.tv_load_more_tip);
        waitFor(() -> footer.getText().toString().equals("没有更多了"));
        assertEquals(6, books.getAdapter().getItemCount());
        // The sixth book's row opens details for id 10008.
        rows(books).get(5).performClick();
        Intent details = next(column, BookDetailsActivity.class);
        assertEquals("10008", details.getStringExtra("BOOK_ID"));
    }

    @Test
    public void bookDetailsShowTheBookAndItsCatalogueOpensTheReaderAtTheChosenChapter() {
        BookDetailsActivity details = openDetails("10001");
        TextView name = details.findViewById(R.id.tvBookName);
        waitFor(() -> name.getText().toString().equals("青云剑途"));
        assertEquals("林望舒", text(details, R.id.tvBookAuthor));
        assertEquals("连载", text(details, R.id.tvBookDescribe));
        assertEquals("玄幻仙侠", text(details, R.id.tvTypeName));
        assertEquals("186000", text(details, R.id.tvReadNum));
        assertEquals("第五章 外门大比", text(details, R.id.tvBookDirectory2));
        // Only the prefix of the update time is compared.
        assertTrue(text(details, R.id.tvBookTime).startsWith("更新时间: 2026-01-1"));

        // The catalogue header reads from the dialog's root view, where the book status and
        // chapter count are combined into one line.
        RecyclerView chapters = catalogue(details);
        assertEquals("连载 本书共5章", text(chapters.getRootView(), R.id.tvBookTitle));
        List<View> rows = rows(chapters);
        assertEquals("第三章 后山", text(rows.get(2), R.id.tvBookName));
        assertEquals("免费", text(rows.get(2), R.id.tvBookStatus));
        assertEquals("付费", text(rows.get(3), R.id.tvBookStatus));
        // Clicking the row at index 5 must start no activity, and the free chapter at index 2 must
        // open the reader. That reader intent carries position 2 and the book object with id
        // 10001.
        rows.get(5).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        rows.get(2).performClick();
        Intent read = next(details, ReadActivity.class);
        assertEquals(2, read.getIntExtra(ReadActivity.EXTRA_COLL_BOOK_POSITION, -1));
        CollBookBean book = read.getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK);
        assertEquals("10001", book.get_id());

        // The read button opens the reader at position 0 with the same book.
        tap(details.findViewById(R.id.tvRead));
        read = next(details, ReadActivity.class);
        assertEquals(0, read.getIntExtra(ReadActivity.EXTRA_COLL_BOOK_POSITION, -1));
        assertEquals("青云剑途", ((CollBookBean) read.getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK)).getTitle());

        // turned while the catalogue shows, the screen is built again without it
        catalogue(details);
        BookDetailsActivity turned = (BookDetailsActivity) controllers.get(0).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment"));
    }

    @Test
    public void bookDetailsChangeTheLikedBatchAndAddTheBookToTheShelf() {
        // The recommendation preference is switched on before the screen opens. This makes the
        // liked-books list load and show.
        SharedPreferencesTool.Companion.putSharedPreferences("DETAIL_RECOMMEND", "on");
        BookDetailsActivity details = openDetails("10001");
        RecyclerView like = details.findViewById(R.id.rvLike);
        waitFor(() -> like.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, like.getVisibility());
        assertEquals("山海行纪", text(rows(like).get(1), R.id.tvBookName));
        assertEquals("星港夜航", text(rows(like).get(2), R.id.tvBookName));

        // Changing the batch replaces the list contents. The wait ends when the first row shows a
        // different book, and clicking it opens that book's details with id 10003.
        tap(details.findViewById(R.id.tvChange));
        waitFor(() -> text(rows(like).get(0), R.id.tvBookName).equals("长街灯火"));
        rows(like).get(0).performClick();
        assertEquals("10003", shadowOf(details).getNextStartedActivity().getStringExtra("BOOK_ID"));

        // Joining the shelf is checked in four places: the button label, the toast, one row in the
        // local Room table, and the server's first bookcase page of size 10. That page must hold
        // only id 10001.
        tap(details.findViewById(R.id.tvJoin));
        waitFor(() -> text(details, R.id.tvJoin).equals("已加书架"));
        assertEquals("已加入书架", toastText());
        List<BookcaseBean> shelf = BookDatabase.Companion.getBookDatabase().bookcaseDao().getAllBookcaseEntity();
        assertEquals(1, shelf.size());
        assertEquals("青云剑途", shelf.get(0).getBook_name());
        BookcaseResponse onServer = RetrofitApi.INSTANCE.getBOOKCASE_API().getBookcase(1, 10).blockingGet();
        assertEquals(List.of(10001), onServer.getData());
    }

    /**
     * Details are keyed by the BOOK_ID string extra, the same extra the list screens put on their
     * intents.
     */
    private BookDetailsActivity openDetails(String bookId) {
        return open(BookDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("BOOK_ID", bookId));
    }

    /** Taps the latest chapter line and returns the chapter list of the catalogue dialog it opens. */
    private static RecyclerView catalogue(BookDetailsActivity details) {
        // The tap is repeated on each poll. The test goes on only once a fragment with the
        // dialog's tag exists and its Dialog has been created.
        waitFor(() -> {
            tap(details.findViewById(R.id.tvBookDirectory2));
            Fragment dialog = details.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
            return dialog != null && ((DialogFragment) dialog).getDialog() != null;
        });
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        // The chapter list is looked up inside the dialog window, not the activity.
        return dialog.getDialog().findViewById(R.id.rvChapter);
    }

    /** The section list of the library's channel page at that position, once it shows both sections. */
    private static RecyclerView sections(LibraryFragment library, int position) {
        ViewPager pager = library.requireView().findViewById(R.id.viewPager);
        // The page fragment is obtained through the pager adapter for the given position instead
        // of by searching the child fragment manager.
        return sections((Fragment) pager.getAdapter().instantiateItem(pager, position));
    }

    /** The section list of a channel page, once it shows both sections. */
    private static RecyclerView sections(Fragment page) {
        RecyclerView sections = page.requireView().findViewById(R.id.rvLibraryBook);
        // Every channel page in these tests is expected to show exactly two sections, so the wait
        // ends when the adapter holds two rows.
        waitFor(() -> sections.getAdapter().getItemCount() == 2);
        return sections;
    }

    private LibraryFragment openLibrary() {
        // Tab index 1 of the main screen is the library. The fragment is then read from the static
        // instance its companion keeps.
        openTab(1);
        return LibraryFragment.Companion.getSLibraryFragment();
    }
}
