package com.melnelix.zhuoyuenovel.rankclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.melnelix.zhuoyuenovel.AppTestBase;
import com.melnelix.zhuoyuenovel.R;
import com.melnelix.zhuoyuenovel.bookcase.ui.BookcaseFragment;
import com.melnelix.zhuoyuenovel.library.ui.BookDetailsActivity;
import com.melnelix.zhuoyuenovel.library.ui.LibraryFragment;
import com.melnelix.zhuoyuenovel.mine.ui.MineFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.ClassifyFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankAllBookActivity;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankContentFragment;
import com.melnelix.zhuoyuenovel.rankclassify.ui.RankFragment;
import com.melnelix.zhuoyuenovel.start.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 11: the rank and classify tabs and all the books of a rank. */
public class RankClassifyJobsTest extends AppTestBase {
    private static long lastTap;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void freshProcess() {
        // a new process builds new tab fragments
        BookcaseFragment.Companion.getSAllBookcaseEntity().clear();
        BookcaseFragment.Companion.setSBookcaseFragment(new BookcaseFragment());
        LibraryFragment.Companion.setSLibraryFragment(new LibraryFragment());
        RankFragment.Companion.setSRankFragment(new RankFragment());
        ClassifyFragment.Companion.setSClassifyFragment(new ClassifyFragment());
        MineFragment.Companion.setSMineFragment(new MineFragment());
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) controllers.get(i).pause().stop().destroy();
    }

    @Test
    public void rankTabShowsEachGendersRanksWithTopThreeAndListAndMoreOpensAllBooks() {
        MainActivity main = openTab(2);
        View rank = RankFragment.Companion.getSRankFragment().requireView();
        SlidingTabLayout boyTabs = rank.findViewById(R.id.stBoy);
        waitFor(() -> boyTabs.getTabCount() == 3);
        assertEquals("人气榜", boyTabs.getTitleView(0).getText().toString());
        assertEquals("完结榜", boyTabs.getTitleView(2).getText().toString());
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

        tap(rank.findViewById(R.id.tvGirl));
        SlidingTabLayout girlTabs = rank.findViewById(R.id.stGirl);
        waitFor(() -> girlTabs.getTabCount() == 3);
        assertEquals(View.VISIBLE, rank.findViewById(R.id.vpGirl).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.vpBoy).getVisibility());
        View girls = podium(rank.findViewById(R.id.vpGirl), 0);
        assertEquals("春山雪霁", text(girls, R.id.tvBookName2));
        assertEquals("月下听风", text(rows(girls.findViewById(R.id.rvRank)).get(0), R.id.tvBookName));

        tap(girls.findViewById(R.id.ivImg2));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("10005", details.getStringExtra("BOOK_ID"));
        tap(girls.findViewById(R.id.tvRankMore));
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(RankAllBookActivity.class.getName(), more.getComponent().getClassName());

        RankAllBookActivity all = open(RankAllBookActivity.class, more);
        assertEquals("人气榜", ((TextView) all.findViewById(R.id.tvTitleCenter)).getText().toString());
        RecyclerView books = all.findViewById(R.id.rvRankBook);
        waitFor(() -> books.getAdapter().getItemCount() == 4);
        assertEquals("春山雪霁", text(rows(books).get(0), R.id.tvBookName));
        assertEquals("月下听风", text(rows(books).get(3), R.id.tvBookName));
        scrollToEnd(books);
        // page 2 is empty: the footer tells there is no more
        TextView footer = all.findViewById(R.id.tv_load_more_tip);
        waitFor(() -> footer.getText().toString().equals("没有更多了"));
        assertEquals(4, books.getAdapter().getItemCount());
    }

    @Test
    public void classifyTabShowsEachGendersCategoriesAndTheBooksOfTheChosenOne() {
        openTab(3);
        View classify = ClassifyFragment.Companion.getSClassifyFragment().requireView();
        RecyclerView boyCategories = classify.findViewById(R.id.rvClassifyBoy);
        RecyclerView boyBooks = classify.findViewById(R.id.rvClassifyBookBoy);
        waitFor(() -> boyCategories.getAdapter().getItemCount() == 3 && boyBooks.getAdapter().getItemCount() == 2);
        List<View> categories = rows(boyCategories);
        assertEquals("玄幻仙侠", text(categories.get(0), R.id.tvClassify));
        assertEquals("科幻未来", text(categories.get(2), R.id.tvClassify));
        assertEquals("青云剑途", text(rows(boyBooks).get(0), R.id.tvBookName));
        assertEquals("山海行纪", text(rows(boyBooks).get(1), R.id.tvBookName));
        assertEquals("完结", text(rows(boyBooks).get(1), R.id.tvType));

        categories.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> boyBooks.getAdapter().getItemCount() == 1);
        assertEquals("长街灯火", text(rows(boyBooks).get(0), R.id.tvBookName));
        scrollToEnd(boyBooks);
        TextView footer = classify.findViewById(R.id.tv_load_more_tip);
        waitFor(() -> footer.getText().toString().equals("没有更多了"));
        assertEquals(1, boyBooks.getAdapter().getItemCount());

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

    private MainActivity openTab(int position) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        CommonTabLayout bottomTabs = main.get().findViewById(R.id.commonTabLayout);
        ((ViewGroup) bottomTabs.getChildAt(0)).getChildAt(position).performClick();
        ViewPager pages = main.get().findViewById(R.id.viewPager);
        assertEquals(position, pages.getCurrentItem());
        return main.get();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The page of a rank, once its top three are shown. */
    private static View podium(ViewPager pager, int position) {
        RankContentFragment page = (RankContentFragment) pager.getAdapter().instantiateItem(pager, position);
        waitFor(() -> page.getView() != null && !text(page.requireView(), R.id.tvBookName2).isEmpty());
        return page.requireView();
    }

    /** Drags the list up past its end, as a finger does, a second after what came before. */
    private static void scrollToEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        list.scrollBy(0, 20000);
        list.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A tap, at least 650 ms after the one before: the app drops taps that follow another within 600 ms. */
    private static void tap(View view) {
        long wait = lastTap + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** The rows the list shows, laid out on a tall screen. */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
