/*
 * Book record handed to the reading page, holding its catalogue data, reading state and chapter
 * list in one Parcelable. writeToParcel and the Parcel constructor list the fields in the same
 * order, with each boolean as one byte and the chapters as a typed list rebuilt through
 * BookChapterBean.CREATOR. Getters and setters do no checks and make no copies: getBookChapterList
 * returns the held list itself, so changes to it show in the book.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读的书籍，经 Intent 传给阅读页
 * The chapter list travels with the book; it starts empty, never null, until the catalogue is
 * loaded and set.
 */
public class CollBookBean implements Parcelable {
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private int latelyFollower;
    private double retentionRatio;
    //书籍的更新时间
    private String updated;
    //最后阅读的时间
    private String lastRead;
    private int chaptersCount;
    //最新章节名
    private String lastChapter;
    private int payStatus;
    //书籍来源的 id，付费章节查询时使用；书籍页不给出时为空串（SDK 不接受 null）
    private String bookFromId = "";
    //是否有更新
    private boolean isUpdate;
    //是否是本地书籍
    private boolean isLocal;
    /**
     * Starts as an empty ArrayList; the Parcel constructor replaces it with the list read back.
     */
    private List<BookChapterBean> bookChapterList = new ArrayList<>();

    public CollBookBean() {
    }

    /**
     * Reads must follow writeToParcel exactly, since a field read out of order takes another
     * field's bytes; a change to one method needs the same change at the same place in the other.
     */
    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        shortIntro = in.readString();
        cover = in.readString();
        latelyFollower = in.readInt();
        retentionRatio = in.readDouble();
        updated = in.readString();
        lastRead = in.readString();
        chaptersCount = in.readInt();
        lastChapter = in.readString();
        payStatus = in.readInt();
        // readString returns whatever was written, null included, so the "" default set at the
        // field does not apply to a parcelled copy.
        bookFromId = in.readString();
        isUpdate = in.readByte() != 0;
        isLocal = in.readByte() != 0;
        // createTypedArrayList builds a new ArrayList with one BookChapterBean for each entry
        // written, and a null list written by writeTypedList comes back as null.
        bookChapterList = in.createTypedArrayList(BookChapterBean.CREATOR);
    }

    /**
     * Android uses this to rebuild the book from a parcel, for example from an Intent extra on the
     * reading page.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public double getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getBookFromId() {
        return bookFromId;
    }

    public void setBookFromId(String bookFromId) {
        this.bookFromId = bookFromId;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public List<BookChapterBean> getBookChapterList() {
        return bookChapterList;
    }

    /**
     * Stores the given list as it is, without copying; null is accepted and is then written to the
     * parcel as a null list.
     */
    public void setBookChapterList(List<BookChapterBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        dest.writeInt(latelyFollower);
        dest.writeDouble(retentionRatio);
        dest.writeString(updated);
        dest.writeString(lastRead);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeInt(payStatus);
        dest.writeString(bookFromId);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeByte((byte) (isLocal ? 1 : 0));
        // Writes the entry count, then each chapter through its own writeToParcel.
        dest.writeTypedList(bookChapterList);
    }
}
