/*
 * Reply of getChapterContent; result holds the chapter as a BookChapterBean.
 */
package com.mivabex.xsyread.tools

class ContentLocalResp:BaBe() {
    var result:BookChapterBean?=null
}
