/*
 * Holds a single integer has_task, which is zero until assigned.
 */
package com.mivabex.xsyread.tools

class TipsBean {
    var has_task = 0
}
