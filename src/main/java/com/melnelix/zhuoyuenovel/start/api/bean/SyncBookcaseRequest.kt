/*
 * Request adding a nullable book_list of SyncBookBean entries to BaseRequest; it starts null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest
import com.melnelix.zhuoyuenovel.start.bean.SyncBookBean

class SyncBookcaseRequest : BaseRequest() {
    var book_list: MutableList<SyncBookBean>? = null
}
