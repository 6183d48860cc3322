package com.melnelix.zhuoyuenovel.bookcase.page;

/**
 * 翻页模式
 * The order is the order of the radio buttons in the reading settings dialog.
 */
public enum PageMode {
    //仿真
    SIMULATION,
    //覆盖
    COVER,
    //平移
    SLIDE,
    //无动画
    NONE,
    //上下滚动，由 ReadActivity 的 RecyclerView 显示
    SCROLL
}
