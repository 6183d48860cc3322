/*
 * Maps this app's layout resource ids to their androidx data-binding classes, and maps view tags
 * back to layout ids. A layout id is first turned into a local ordinal from 1 to 22 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the binding class for that
 * ordinal, after checking the root view's tag against the expected "layout/<name>_0" string.
 * getLayoutId runs the other way, from such a tag to the resource id, through InnerLayoutIdLookup.
 * The ordinal constants, lookup entries, switch cases and tag map must all agree for a layout to
 * bind, and collectDependencies adds one library mapper alongside this one.
 */
package com.melnelix.zhuoyuenovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnelix.zhuoyuenovel.databinding.ActivityMainBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityEditBookcaseBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivityHistoryBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.BookcaseActivitySearchBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.BookcaseFragmentBookcaseBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityBookDetailsBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.LibraryActivityColumnBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.LibraryFragmentLibraryContentBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineActivityNovelCacheBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineActivityPersonalInformationBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineActivityPhoneBindBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineActivitySettingBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineActivityVipBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.MineFragmentMineBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.RankclassifyActivityRankAllBookBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentClassifyBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.RankclassifyFragmentRankContentBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.StartActivityLoginBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.StartActivitySexSelectionBindingImpl;
import com.melnelix.zhuoyuenovel.databinding.StartActivityStartPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings only for the 22 layouts listed below; any other layout id gives null from
 * getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of these layouts". Every value must stay above 0, be unique, and match exactly one case in
   * the switch below.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BOOKCASEACTIVITYEDITBOOKCASE = 2;

  private static final int LAYOUT_BOOKCASEACTIVITYHISTORY = 3;

  private static final int LAYOUT_BOOKCASEACTIVITYSEARCH = 4;

  private static final int LAYOUT_BOOKCASEFRAGMENTBOOKCASE = 5;

  private static final int LAYOUT_LIBRARYACTIVITYBOOKDETAILS = 6;

  private static final int LAYOUT_LIBRARYACTIVITYCOLUMN = 7;

  private static final int LAYOUT_LIBRARYFRAGMENTLIBRARY = 8;

  private static final int LAYOUT_LIBRARYFRAGMENTLIBRARYCONTENT = 9;

  private static final int LAYOUT_MINEACTIVITYNOVELCACHE = 10;

  private static final int LAYOUT_MINEACTIVITYPERSONALINFORMATION = 11;

  private static final int LAYOUT_MINEACTIVITYPHONEBIND = 12;

  private static final int LAYOUT_MINEACTIVITYSETTING = 13;

  private static final int LAYOUT_MINEACTIVITYVIP = 14;

  private static final int LAYOUT_MINEFRAGMENTMINE = 15;

  private static final int LAYOUT_RANKCLASSIFYACTIVITYRANKALLBOOK = 16;

  private static final int LAYOUT_RANKCLASSIFYFRAGMENTCLASSIFY = 17;

  private static final int LAYOUT_RANKCLASSIFYFRAGMENTRANK = 18;

  private static final int LAYOUT_RANKCLASSIFYFRAGMENTRANKCONTENT = 19;

  private static final int LAYOUT_STARTACTIVITYLOGIN = 20;

  private static final int LAYOUT_STARTACTIVITYSEXSELECTION = 21;

  private static final int LAYOUT_STARTACTIVITYSTARTPAGE = 22;

  /**
   * Keyed by R.layout id, valued by local ordinal; 22 is only the starting capacity, so adding an
   * entry still works without changing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; with only this entry, getDataBinder matches no case and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcase_activity_edit_bookcase, LAYOUT_BOOKCASEACTIVITYEDITBOOKCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcase_activity_history, LAYOUT_BOOKCASEACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcase_activity_search, LAYOUT_BOOKCASEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcase_fragment_bookcase, LAYOUT_BOOKCASEFRAGMENTBOOKCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_activity_book_details, LAYOUT_LIBRARYACTIVITYBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_activity_column, LAYOUT_LIBRARYACTIVITYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_fragment_library, LAYOUT_LIBRARYFRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.library_fragment_library_content, LAYOUT_LIBRARYFRAGMENTLIBRARYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_novel_cache, LAYOUT_MINEACTIVITYNOVELCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_personal_information, LAYOUT_MINEACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_phone_bind, LAYOUT_MINEACTIVITYPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_vip, LAYOUT_MINEACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankclassify_activity_rank_all_book, LAYOUT_RANKCLASSIFYACTIVITYRANKALLBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankclassify_fragment_classify, LAYOUT_RANKCLASSIFYFRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankclassify_fragment_rank, LAYOUT_RANKCLASSIFYFRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rankclassify_fragment_rank_content, LAYOUT_RANKCLASSIFYFRAGMENTRANKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_activity_login, LAYOUT_STARTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_activity_sex_selection, LAYOUT_STARTACTIVITYSEXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_activity_start_page, LAYOUT_STARTACTIVITYSTARTPAGE);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId, and returns null when the id
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException for a tagless view and
   * IllegalArgumentException for a wrong tag. Example: R.layout.mine_activity_vip maps to 14, and
   * a view tagged "layout/mine_activity_vip_0" gets a new MineActivityVipBindingImpl, while a view
   * tagged "layout/mine_activity_vip_1" makes case 14 throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, the SparseIntArray default, which the next check turns
    // into the null result at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and compared with String.equals against the expected
      // literal, so a non-String tag, or one with different text, reaches its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any case is tried, instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", and builds
      // its binding from the given component and view; a case never falls through to another.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCASEACTIVITYEDITBOOKCASE: {
          if ("layout/bookcase_activity_edit_bookcase_0".equals(tag)) {
            return new BookcaseActivityEditBookcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcase_activity_edit_bookcase is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCASEACTIVITYHISTORY: {
          if ("layout/bookcase_activity_history_0".equals(tag)) {
            return new BookcaseActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcase_activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCASEACTIVITYSEARCH: {
          if ("layout/bookcase_activity_search_0".equals(tag)) {
            return new BookcaseActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcase_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCASEFRAGMENTBOOKCASE: {
          if ("layout/bookcase_fragment_bookcase_0".equals(tag)) {
            return new BookcaseFragmentBookcaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcase_fragment_bookcase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYACTIVITYBOOKDETAILS: {
          if ("layout/library_activity_book_details_0".equals(tag)) {
            return new LibraryActivityBookDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_activity_book_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYACTIVITYCOLUMN: {
          if ("layout/library_activity_column_0".equals(tag)) {
            return new LibraryActivityColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_activity_column is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYFRAGMENTLIBRARY: {
          if ("layout/library_fragment_library_0".equals(tag)) {
            return new LibraryFragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBRARYFRAGMENTLIBRARYCONTENT: {
          if ("layout/library_fragment_library_content_0".equals(tag)) {
            return new LibraryFragmentLibraryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for library_fragment_library_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYNOVELCACHE: {
          if ("layout/mine_activity_novel_cache_0".equals(tag)) {
            return new MineActivityNovelCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_novel_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPERSONALINFORMATION: {
          if ("layout/mine_activity_personal_information_0".equals(tag)) {
            return new MineActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPHONEBIND: {
          if ("layout/mine_activity_phone_bind_0".equals(tag)) {
            return new MineActivityPhoneBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_phone_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYVIP: {
          if ("layout/mine_activity_vip_0".equals(tag)) {
            return new MineActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCLASSIFYACTIVITYRANKALLBOOK: {
          if ("layout/rankclassify_activity_rank_all_book_0".equals(tag)) {
            return new RankclassifyActivityRankAllBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankclassify_activity_rank_all_book is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCLASSIFYFRAGMENTCLASSIFY: {
          if ("layout/rankclassify_fragment_classify_0".equals(tag)) {
            return new RankclassifyFragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankclassify_fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCLASSIFYFRAGMENTRANK: {
          if ("layout/rankclassify_fragment_rank_0".equals(tag)) {
            return new RankclassifyFragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankclassify_fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKCLASSIFYFRAGMENTRANKCONTENT: {
          if ("layout/rankclassify_fragment_rank_content_0".equals(tag)) {
            return new RankclassifyFragmentRankContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rankclassify_fragment_rank_content is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTACTIVITYLOGIN: {
          if ("layout/start_activity_login_0".equals(tag)) {
            return new StartActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTACTIVITYSEXSELECTION: {
          if ("layout/start_activity_sex_selection_0".equals(tag)) {
            return new StartActivitySexSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_activity_sex_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTACTIVITYSTARTPAGE: {
          if ("layout/start_activity_start_page_0".equals(tag)) {
            return new StartActivityStartPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_activity_start_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each ordinal 1 to
    // 22 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views, taking its tag from the first view in the
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read past
    // the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same ordinal lookup and zero test as the single-view method; unknown ids skip the tag check
    // and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout with a tagged first view ends at the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag into its R.layout id, e.g.
   * "layout/start_activity_login_0" gives R.layout.start_activity_login; a null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss yields null and must be tested before unboxing;
    // returning tmpVal directly would throw NullPointerException for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all" to match BR._all; any other id returns null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the androidx
   * baseAdapters mapper, the only other mapper this class names.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static initialiser runs on the first use of sKeys, so the table is built
   * when convertBrIdToString is first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are BR ids and values their field names; capacity 1 fits the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId; like InnerBrLookup, it is initialised
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must be the same literal that the matching case in getDataBinder compares
      // against, and each value the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP, or the two
      // directions disagree.
      sKeys.put("layout/activity_main_0", com.melnelix.zhuoyuenovel.R.layout.activity_main);
      sKeys.put("layout/bookcase_activity_edit_bookcase_0", com.melnelix.zhuoyuenovel.R.layout.bookcase_activity_edit_bookcase);
      sKeys.put("layout/bookcase_activity_history_0", com.melnelix.zhuoyuenovel.R.layout.bookcase_activity_history);
      sKeys.put("layout/bookcase_activity_search_0", com.melnelix.zhuoyuenovel.R.layout.bookcase_activity_search);
      sKeys.put("layout/bookcase_fragment_bookcase_0", com.melnelix.zhuoyuenovel.R.layout.bookcase_fragment_bookcase);
      sKeys.put("layout/library_activity_book_details_0", com.melnelix.zhuoyuenovel.R.layout.library_activity_book_details);
      sKeys.put("layout/library_activity_column_0", com.melnelix.zhuoyuenovel.R.layout.library_activity_column);
      sKeys.put("layout/library_fragment_library_0", com.melnelix.zhuoyuenovel.R.layout.library_fragment_library);
      sKeys.put("layout/library_fragment_library_content_0", com.melnelix.zhuoyuenovel.R.layout.library_fragment_library_content);
      sKeys.put("layout/mine_activity_novel_cache_0", com.melnelix.zhuoyuenovel.R.layout.mine_activity_novel_cache);
      sKeys.put("layout/mine_activity_personal_information_0", com.melnelix.zhuoyuenovel.R.layout.mine_activity_personal_information);
      sKeys.put("layout/mine_activity_phone_bind_0", com.melnelix.zhuoyuenovel.R.layout.mine_activity_phone_bind);
      sKeys.put("layout/mine_activity_setting_0", com.melnelix.zhuoyuenovel.R.layout.mine_activity_setting);
      sKeys.put("layout/mine_activity_vip_0", com.melnelix.zhuoyuenovel.R.layout.mine_activity_vip);
      sKeys.put("layout/mine_fragment_mine_0", com.melnelix.zhuoyuenovel.R.layout.mine_fragment_mine);
      sKeys.put("layout/rankclassify_activity_rank_all_book_0", com.melnelix.zhuoyuenovel.R.layout.rankclassify_activity_rank_all_book);
      sKeys.put("layout/rankclassify_fragment_classify_0", com.melnelix.zhuoyuenovel.R.layout.rankclassify_fragment_classify);
      sKeys.put("layout/rankclassify_fragment_rank_0", com.melnelix.zhuoyuenovel.R.layout.rankclassify_fragment_rank);
      sKeys.put("layout/rankclassify_fragment_rank_content_0", com.melnelix.zhuoyuenovel.R.layout.rankclassify_fragment_rank_content);
      sKeys.put("layout/start_activity_login_0", com.melnelix.zhuoyuenovel.R.layout.start_activity_login);
      sKeys.put("layout/start_activity_sex_selection_0", com.melnelix.zhuoyuenovel.R.layout.start_activity_sex_selection);
      sKeys.put("layout/start_activity_start_page_0", com.melnelix.zhuoyuenovel.R.layout.start_activity_start_page);
    }
  }
}
