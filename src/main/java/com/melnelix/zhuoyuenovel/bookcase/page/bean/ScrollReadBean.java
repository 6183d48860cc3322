/*
 * Plain holder for one row of the scrolling reader; chapterId ties the title row and text rows of
 * one chapter together.
 */
package com.melnelix.zhuoyuenovel.bookcase.page.bean;

/**
 * 滚动阅读模式的一行：title 不为空时是章节标题行，否则是一行正文
 */
public class ScrollReadBean {
    private String chapterId;
    //标题行的标题，正文行为空
    private String title;
    //所属章节的标题，用于顶部的章节提示
    private String showTitle;
    //正文行的内容
    private String content;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * A non-empty title marks a title row, so the row type is read from this field and not from
     * content.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
