/*
 * Holds one laid-out page: where it sits in its chapter and the text lines to draw.
 */
package com.melnelix.zhuoyuenovel.bookcase.page;

import java.util.List;

/**
 * 章节分页后的一页
 * On the first page of a chapter the first titleLines lines are the chapter title, drawn bigger;
 * the other lines are the chapter text, a paragraph's first line starting with the indent.
 */
public class TxtPage {
    //页在章节中的位置，从 0 开始
    public int position;
    //章节名
    public String title;
    /**
     * Id of the chapter this page was cut from, kept next to its title.
     */
    public String chapterId;
    //开头几行是标题
    public int titleLines;
    public List<String> lines;

    public List<String> getLines() {
        return lines;
    }
}
