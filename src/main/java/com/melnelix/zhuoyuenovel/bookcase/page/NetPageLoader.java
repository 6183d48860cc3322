package com.melnelix.zhuoyuenovel.bookcase.page;

import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络书籍的页面加载器
 * The chapter list is the book's catalogue; the text of a chapter is the file BookManager keeps,
 * and a chapter that is not cached yet is asked for through requestChapters.
 */
public class NetPageLoader extends PageLoader {
    public NetPageLoader(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    private List<TxtChapter> convertTxtChapter(List<BookChapterBean> bookChapters) {
        List<TxtChapter> txtChapters = new ArrayList<>(bookChapters.size());
        for (BookChapterBean bean : bookChapters) {
            TxtChapter chapter = new TxtChapter();
            chapter.setBookId(bean.getBookId());
            chapter.setChapterId(bean.getChapterId());
            chapter.setTitle(bean.getTitle());
            chapter.setFree(bean.isFree());
            txtChapters.add(chapter);
        }
        return txtChapters;
    }

    @Override
    public void refreshChapterList() {
        if (mCollBook.getBookChapterList() == null) {
            return;
        }

        // 将 BookChapter 转换成当前可用的 Chapter
        mChapterList = convertTxtChapter(mCollBook.getBookChapterList());
        isChapterListPrepare = true;
        // 阅读记录中的章节可能已不在目录中
        if (mCurChapterPos >= mChapterList.size()) {
            mCurChapterPos = Math.max(0, mChapterList.size() - 1);
        }

        int openCount = getOpenCount();
        // 目录加载完成，执行回调操作。
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }

        // 回调中没有跳转章节时，打开当前章节
        if (openCount == getOpenCount()) {
            openChapter();
        }
    }

    @Override
    protected BufferedReader getChapterReader(TxtChapter chapter) throws Exception {
        String content = BookManager.getInstance().getChapterContent(mCollBook.get_id(), chapter.getTitle());
        if (content == null) {
            return null;
        }
        return new BufferedReader(new StringReader(content));
    }

    @Override
    protected boolean hasChapterData(TxtChapter chapter) {
        return BookManager.isChapterCached(mCollBook.get_id(), chapter.getTitle());
    }

    /**
     * 请求下载章节及它前后未缓存的章节，要显示的章节在最前
     */
    @Override
    protected void requestChapter(int chapterPos) {
        if (mPageChangeListener == null) {
            return;
        }
        List<TxtChapter> chapters = new ArrayList<>(3);
        addUncachedChapter(chapters, chapterPos);
        addUncachedChapter(chapters, chapterPos + 1);
        addUncachedChapter(chapters, chapterPos - 1);
        if (!chapters.isEmpty()) {
            mPageChangeListener.requestChapters(chapters);
        }
    }

    private void addUncachedChapter(List<TxtChapter> chapters, int chapterPos) {
        if (chapterPos < 0 || chapterPos >= mChapterList.size()) {
            return;
        }
        TxtChapter chapter = mChapterList.get(chapterPos);
        if (!hasChapterData(chapter)) {
            chapters.add(chapter);
        }
    }
}
