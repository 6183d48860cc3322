/*
 * Feeds PageLoader a network book. refreshChapterList turns the book's chapter beans into the
 * catalogue and then opens the current chapter, while cached text is found and read by book id and
 * chapter title. requestChapter handles an uncached chapter: free ones go to the listener to
 * download, paid ones to the payment SDK, whose reply is written to the same cache file so the
 * usual read path picks it up.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import android.text.TextUtils;

import com.melnelix.zhuoyuenovel.bookcase.page.bean.BookChapterBean;
import com.melnelix.zhuoyuenovel.bookcase.page.bean.CollBookBean;
import com.melnelix.zhuoyuenovel.bookcase.page.util.BookManager;
import com.mivabex.xsyread.XsyReader;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 网络书籍的页面加载器
 * The chapter list is the book's catalogue; the text of a chapter is the file BookManager keeps,
 * and a chapter that is not cached yet is asked for through requestChapters. A paid chapter's text
 * comes from the payment SDK instead, which gives only its opening until the chapter is bought.
 */
public class NetPageLoader extends PageLoader {
    public NetPageLoader(PageView pageView, CollBookBean collBook) {
        super(pageView, collBook);
    }

    private List<TxtChapter> convertTxtChapter(List<BookChapterBean> bookChapters) {
        // Only the book id, chapter id, title and free flag are carried over, in catalogue order.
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
        // Without a chapter list nothing changes: isChapterListPrepare stays false and openChapter
        // keeps drawing the loading tip.
        if (mCollBook.getBookChapterList() == null) {
            return;
        }

        // 将 BookChapter 转换成当前可用的 Chapter
        mChapterList = convertTxtChapter(mCollBook.getBookChapterList());
        // Set before the callback and openChapter, which would otherwise only draw the loading
        // tip.
        isChapterListPrepare = true;
        // 阅读记录中的章节可能已不在目录中
        if (mCurChapterPos >= mChapterList.size()) {
            // Example: a record at chapter 15 of a 12-chapter catalogue moves to 11; an empty
            // catalogue gives 0, and openChapter then reports the catalogue as empty.
            mCurChapterPos = Math.max(0, mChapterList.size() - 1);
        }

        // Taken before the callback: a jump made inside it, e.g. through skipToChapter, raises the
        // count.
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
        // No cached text: null makes loadPageList treat the chapter as unreadable.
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
     * 请求下载章节及它前后未缓存的免费章节，要显示的章节在最前；付费章节向付费 SDK 请求
     */
    @Override
    protected void requestChapter(int chapterPos) {
        // Checked before the listener, so paid chapters are fetched even with no listener set.
        if (!mChapterList.get(chapterPos).isFree()) {
            requestPaidChapter(chapterPos);
            return;
        }
        // A free chapter with no listener is not requested and stays on the loading page.
        if (mPageChangeListener == null) {
            return;
        }
        // Order: the chapter itself, then the next, then the previous, each only if free and not
        // cached. Example: at chapter 5 with only chapter 6 cached, the list is 5 then 4.
        List<TxtChapter> chapters = new ArrayList<>(3);
        addUncachedChapter(chapters, chapterPos);
        addUncachedChapter(chapters, chapterPos + 1);
        addUncachedChapter(chapters, chapterPos - 1);
        if (!chapters.isEmpty()) {
            mPageChangeListener.requestChapters(chapters);
        }
    }

    private void addUncachedChapter(List<TxtChapter> chapters, int chapterPos) {
        // Neighbours past either end of the catalogue are skipped.
        if (chapterPos < 0 || chapterPos >= mChapterList.size()) {
            return;
        }
        TxtChapter chapter = mChapterList.get(chapterPos);
        if (chapter.isFree() && !hasChapterData(chapter)) {
            chapters.add(chapter);
        }
    }

    /**
     * 付费章节的内容：SDK 按购买状态给出全文或开头，写入缓存后打开
     * After a purchase or a VIP change the activity deletes the book's files, so the chapter is
     * asked for again and comes whole.
     */
    private void requestPaidChapter(int chapterPos) {
        TxtChapter chapter = mChapterList.get(chapterPos);
        XsyReader.INSTANCE.getBookContent(mCollBook.get_id(), chapter.getChapterId(), mCollBook.getBookFromId(),
                new Function1<com.mivabex.xsyread.tools.BookChapterBean, Unit>() {
                    @Override
                    public Unit invoke(com.mivabex.xsyread.tools.BookChapterBean bookChapterBean) {
                        // No reply or empty text writes nothing; the check below then finds no
                        // data and shows an error.
                        if (bookChapterBean != null && !TextUtils.isEmpty(bookChapterBean.getContent())) {
                            // Written to the file that hasChapterData and getChapterReader look
                            // at; try-with-resources closes the writer.
                            try (Writer writer = new FileWriter(BookManager.getBookFile(mCollBook.get_id(), chapter.getTitle()))) {
                                writer.write(bookChapterBean.getContent());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // 书已关闭或已翻到别的章节时不再打开
                        if (chapterPos < mChapterList.size() && mChapterList.get(chapterPos) == chapter
                                && chapterPos == mCurChapterPos) {
                            // openChapter now takes the page that was saved when the chapter was
                            // requested.
                            if (hasChapterData(chapter)) {
                                openChapter();
                            } else {
                                chapterError();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
    }
}
