/*
 * One chapter of a book's catalogue, with its id, title and free flag. It is Parcelable so that a
 * list of chapters can be written inside CollBookBean and rebuilt on the other side.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 书籍目录中的一个章节
 * It rides inside CollBookBean's parcel, so it is Parcelable too.
 */
public class BookChapterBean implements Parcelable {
    private String bookId;
    //章节名，也是缓存文件的文件名
    private String title;
    private String chapterId;
    //是否免费章节
    private boolean free;

    public BookChapterBean() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, so a new field has to be added
     * at the same place in both methods.
     */
    protected BookChapterBean(Parcel in) {
        bookId = in.readString();
        title = in.readString();
        chapterId = in.readString();
        // The boolean travels as a byte written as 1 or 0, and any non-zero byte reads back as
        // true.
        free = in.readByte() != 0;
    }

    /**
     * CollBookBean passes this CREATOR to createTypedArrayList to rebuild each chapter in its
     * list.
     */
    public static final Creator<BookChapterBean> CREATOR = new Creator<BookChapterBean>() {
        @Override
        public BookChapterBean createFromParcel(Parcel in) {
            return new BookChapterBean(in);
        }

        @Override
        public BookChapterBean[] newArray(int size) {
            return new BookChapterBean[size];
        }
    };

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookId);
        dest.writeString(title);
        dest.writeString(chapterId);
        dest.writeByte((byte) (free ? 1 : 0));
    }
}
