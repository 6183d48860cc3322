/*
 * Mutable holder for one chapter in the reader's catalogue; CategoryAdapter reads its title, free
 * flag, chapterId and chapterSets to pick the row's colour and badge.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

/**
 * 阅读器中的一个章节，由目录的 BookChapterBean 转换而来
 */
public class TxtChapter {
    private String bookId;
    //章节 id，从 1 开始的章节序号
    private String chapterId;
    private String title;
    //是否免费章节
    private boolean free;
    //是否已加入下载队列
    private boolean add;
    //已购买章节的 id，以逗号连接
    private String chapterSets = "";

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean getAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getChapterSets() {
        return chapterSets;
    }

    /**
     * The field starts as an empty string, and CategoryAdapter treats both null and empty as no
     * chapters bought.
     */
    public void setChapterSets(String chapterSets) {
        this.chapterSets = chapterSets;
    }
}
