/*
 * Room entity with one row per bookId, since the id is the primary key. Room reads and writes the
 * private fields through the getter and setter pairs. chapter and pagePos default to 0, and
 * chapterName to null, until they are set.
 */
package com.melnelix.zhuoyuenovel.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Reading position of one book: chapter index, page within that chapter and the chapter's name.
 */
@Entity
public class BookRecordBean {
    @NonNull
    @PrimaryKey
    private String bookId = "";
    private int chapter;
    private int pagePos;
    private String chapterName;

    @NonNull
    public String getBookId() {
        return bookId;
    }

    public void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
