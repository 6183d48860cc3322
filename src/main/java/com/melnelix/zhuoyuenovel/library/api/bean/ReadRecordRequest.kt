/*
 * Request with nullable book and chapter ids, null until set.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class ReadRecordRequest : BaseRequest() {

    var book_id: String? = null

    var chapter_id: String? = null

}
