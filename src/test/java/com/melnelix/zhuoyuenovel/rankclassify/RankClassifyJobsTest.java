/*
 * Drives the rank and classify tabs of MainActivity under Robolectric, checking each gender's
 * boards and categories as the server supplies them. For ranks it checks how a board is split
 * between the top-three slots and the list below, what the slots open, paging in the all-books
 * screen and that the boards survive the activity being recreated. For categories it checks the
 * first category's books, switching category and the end-of-list footer. Two tests use
 * /__test/hold to delay named server answers until after a gender switch, checking each answer
 * lands only in its own gender's views; answerHeld releases such an answer and podium returns a
 * board's page once its slots are filled.
 */
package com.melnelix.zhuoyuenovel.rankclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity;
import com.melnelix.zhuoyuenovel.rankclassify.ui.ClassifyFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankAllBookActivity;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankContentFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankFragment;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** The rank and classify tabs and all the books of a rank. */
public class RankClassifyJobsTest extends AppTestBase {
    @Test
    public void rankTabShowsEachGendersRanksWithTopThreeAndListAndMoreOpensAllBooks() {
        // Tab index 2 is the rank tab, and index 3 below is the classify tab.
        MainActivity main = openTab(2);
        // The rank fragment is reached through its static instance, which holds the page this
        // MainActivity shows.
        View rank = RankFragment.Companion.getSRankFragment().requireView();
        SlidingTabLayout boyTabs = rank.findViewById(R.id.stBoy);
        waitFor(() -> boyTabs.getTabCount() == 3);
        assertEquals("人气榜", boyTabs.getTitleView(0).getText().toString());
        assertEquals("完结榜", boyTabs.getTitleView(2).getText().toString());
        // As the checks read it, a board of four puts its first book in tvBookName2 (the center),
        // the second in tvBookName1, the third in tvBookName3 and only the fourth in rvRank.
        View popular = podium(rank.findViewById(R.id.vpBoy), 0);
        assertEquals("青云剑途", text(popular, R.id.tvBookName2));
        assertEquals("山海行纪", text(popular, R.id.tvBookName1));
        assertEquals("星港夜航", text(popular, R.id.tvBookName3));
        List<View> list = rows(popular.findViewById(R.id.rvRank));
        assertEquals(1, list.size());
        assertEquals("长街灯火", text(list.get(0), R.id.tvBookName));
        View finished = podium(rank.findViewById(R.id.vpBoy), 2);
        assertEquals("山海行纪", text(finished, R.id.tvBookName2));
        assertEquals("星港夜航", text(finished, R.id.tvBookName1));
        assertEquals("长街灯火", text(finished, R.id.tvBookName3));

        // Switching gender shows the girls' pager and hides the boys', and the girls' boards load
        // into it.
        tap(rank.findViewById(R.id.tvGirl));
        SlidingTabLayout girlTabs = rank.findViewById(R.id.stGirl);
        waitFor(() -> girlTabs.getTabCount() == 3);
        assertEquals(View.VISIBLE, rank.findViewById(R.id.vpGirl).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.vpBoy).getVisibility());
        View girls = podium(rank.findViewById(R.id.vpGirl), 0);
        assertEquals("春山雪霁", text(girls, R.id.tvBookName2));
        assertEquals("月下听风", text(rows(girls.findViewById(R.id.rvRank)).get(0), R.id.tvBookName));
        // a board of two books fills two places of the top three and leaves the third and the list empty
        View finishedGirls = podium(rank.findViewById(R.id.vpGirl), 2);
        assertEquals("春山雪霁", text(finishedGirls, R.id.tvBookName2));
        assertEquals("雾港疑案", text(finishedGirls, R.id.tvBookName1));
        assertEquals("", text(finishedGirls, R.id.tvBookName3));
        assertEquals(0, rows(finishedGirls.findViewById(R.id.rvRank)).size());
        // The empty third slot opens no screen.
        tap(finishedGirls.findViewById(R.id.ivImg3));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The center slot of the girls' first board opens details for its book, 10005.
        tap(girls.findViewById(R.id.ivImg2));
        Intent details = next(main, BookDetailsActivity.class);
        assertEquals("10005", details.getStringExtra("BOOK_ID"));
        tap(girls.findViewById(R.id.tvRankMore));
        // The more link opens RankAllBookActivity for the girls' first board, 人气榜.
        Intent more = next(main, RankAllBookActivity.class);

        RankAllBookActivity all = open(RankAllBookActivity.class, more);
        assertEquals("人气榜", text(all, R.id.tvTitleCenter));
        RecyclerView books = all.findViewById(R.id.rvRankBook);
        // The first page holds all four books of that board.
        waitFor(() -> books.getAdapter().getItemCount() == 4);
        assertEquals("春山雪霁", text(rows(books).get(0), R.id.tvBookName));
        assertEquals("月下听风", text(rows(books).get(3), R.id.tvBookName));
        // Scrolling to the end asks for page 2.
        scrollToEnd(books);
        // page 2 is empty: the footer tells there is no more
        TextView footer = all.findViewById(R.id.tv_load_more_tip);
        waitFor(() -> footer.getText().toString().equals("没有更多了"));
        assertEquals(4, books.getAdapter().getItemCount());

        // turned, the main screen is built again with the rank pages, each still showing its own board
        MainActivity turned = (MainActivity) controllers.get(0).recreate().get();
        // The restored fragment is taken from the new fragment manager, not from the static
        // instance, so the check is on what the new activity shows.
        RankFragment restored = (RankFragment) turned.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RankFragment).findFirst().get();
        assertEquals("雾港疑案", text(podium(restored.requireView().findViewById(R.id.vpGirl), 2), R.id.tvBookName1));
    }

    @Test
    public void classifyTabShowsEachGendersCategoriesAndTheBooksOfTheChosenOne() {
        openTab(3);
        View classify = ClassifyFragment.Companion.getSClassifyFragment().requireView();
        RecyclerView boyCategories = classify.findViewById(R.id.rvClassifyBoy);
        RecyclerView boyBooks = classify.findViewById(R.id.rvClassifyBookBoy);
        // Waiting on both counts means the categories and the first category's books have both
        // arrived.
        waitFor(() -> boyCategories.getAdapter().getItemCount() == 3 && boyBooks.getAdapter().getItemCount() == 2);
        List<View> categories = rows(boyCategories);
        assertEquals("玄幻仙侠", text(categories.get(0), R.id.tvClassify));
        assertEquals("科幻未来", text(categories.get(2), R.id.tvClassify));
        assertEquals("青云剑途", text(rows(boyBooks).get(0), R.id.tvBookName));
        assertEquals("山海行纪", text(rows(boyBooks).get(1), R.id.tvBookName));
        assertEquals("完结", text(rows(boyBooks).get(1), R.id.tvType));

        // performClick is used on the row itself, and one second of main-looper time lets the new
        // category's request go out before the wait.
        categories.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second category has one book, so its list drops from two rows to one.
        waitFor(() -> boyBooks.getAdapter().getItemCount() == 1);
        assertEquals("长街灯火", text(rows(boyBooks).get(0), R.id.tvBookName));
        scrollToEnd(boyBooks);
        TextView footer = classify.findViewById(R.id.tv_load_more_tip);
        waitFor(() -> footer.getText().toString().equals("没有更多了"));
        // Page 2 of the category is empty, so the count stays at 1 after the footer says no more.
        assertEquals(1, boyBooks.getAdapter().getItemCount());

        // The girls' categories and the first one's books load into their own lists while the
        // boys' book list is hidden.
        tap(classify.findViewById(R.id.tvGirl));
        RecyclerView girlCategories = classify.findViewById(R.id.rvClassifyGirl);
        RecyclerView girlBooks = classify.findViewById(R.id.rvClassifyBookGirl);
        waitFor(() -> girlCategories.getAdapter().getItemCount() == 3 && girlBooks.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, girlBooks.getVisibility());
        assertEquals(View.GONE, boyBooks.getVisibility());
        assertEquals("古代言情", text(rows(girlCategories).get(0), R.id.tvClassify));
        assertEquals("春山雪霁", text(rows(girlBooks).get(0), R.id.tvBookName));
        assertEquals("月下听风", text(rows(girlBooks).get(1), R.id.tvBookName));
    }

    @Test
    public void boysBoardsThatAnswerAfterTheSwitchToTheGirlsStayOnTheBoysTab() throws InterruptedException {
        // Holding both files delays both genders' boards until answerHeld releases them, in the
        // order chosen below.
        serverTestCall("POST", "/__test/hold?file=rank-1&on=1");
        serverTestCall("POST", "/__test/hold?file=rank-2&on=1");
        openTab(2);
        View rank = RankFragment.Companion.getSRankFragment().requireView();
        tap(rank.findViewById(R.id.tvGirl));
        // the boys' boards answer after the switch, the girls' after them
        answerHeld("rank-1");
        answerHeld("rank-2");
        SlidingTabLayout girlTabs = rank.findViewById(R.id.stGirl);
        waitFor(() -> girlTabs.getTabCount() == 3);
        assertEquals("春山雪霁", text(podium(rank.findViewById(R.id.vpGirl), 0), R.id.tvBookName2));
        // The boys' boards, though answered while the girls were shown, must be on the boys' pager
        // when switched back.
        tap(rank.findViewById(R.id.tvBoy));
        assertEquals("青云剑途", text(podium(rank.findViewById(R.id.vpBoy), 0), R.id.tvBookName2));
    }

    @Test
    public void boysCategoriesThatAnswerAfterTheSwitchToTheGirlsStayOutOfTheGirlsList() throws InterruptedException {
        // Only the boys' categories are held, so the girls' arrive first and fill their list
        // before the late answer.
        serverTestCall("POST", "/__test/hold?file=cat-1&on=1");
        openTab(3);
        View classify = ClassifyFragment.Companion.getSClassifyFragment().requireView();
        tap(classify.findViewById(R.id.tvGirl));
        RecyclerView girlCategories = classify.findViewById(R.id.rvClassifyGirl);
        RecyclerView girlBooks = classify.findViewById(R.id.rvClassifyBookGirl);
        waitFor(() -> girlCategories.getAdapter().getItemCount() == 3 && girlBooks.getAdapter().getItemCount() == 2);
        // the boys' categories answer after the girls'
        answerHeld("cat-1");
        // The late boys' answer must leave the girls' first category and books as they were.
        assertEquals("古代言情", text(rows(girlCategories).get(0), R.id.tvClassify));
        assertEquals("春山雪霁", text(rows(girlBooks).get(0), R.id.tvBookName));

        tap(classify.findViewById(R.id.tvBoy));
        RecyclerView boyCategories = classify.findViewById(R.id.rvClassifyBoy);
        RecyclerView boyBooks = classify.findViewById(R.id.rvClassifyBookBoy);
        // Switching back shows the boys' categories and first books from that late answer.
        waitFor(() -> boyCategories.getAdapter().getItemCount() == 3 && boyBooks.getAdapter().getItemCount() == 2);
        assertEquals("玄幻仙侠", text(rows(boyCategories).get(0), R.id.tvClassify));
        assertEquals("青云剑途", text(rows(boyBooks).get(0), R.id.tvBookName));
    }

    /** Lets the server answer the file it held back, and the app take the answer and show it. */
    private void answerHeld(String file) throws InterruptedException {
        // on=0 lets the server send the held answer.
        serverTestCall("POST", "/__test/hold?file=" + file + "&on=0");
        // The 500 ms sleep gives the answer time to come back, and idling the main looper then
        // runs the app's callbacks that show it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page of a rank, once its top three are shown. */
    private static View podium(ViewPager pager, int position) {
        // instantiateItem returns the pager's page at that position, and the wait then lasts until
        // its view exists and its center slot is filled.
        RankContentFragment page = (RankContentFragment) pager.getAdapter().instantiateItem(pager, position);
        waitFor(() -> page.getView() != null && !text(page.requireView(), R.id.tvBookName2).isEmpty());
        return page.requireView();
    }
}
