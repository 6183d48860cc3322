package com.mivabex.xsyread.tools

/**
 * Hot search words; sys_init's hot_info holds a list of WordBean.
 */
class WordsResp : BaBe() {
    class WordBean
}
