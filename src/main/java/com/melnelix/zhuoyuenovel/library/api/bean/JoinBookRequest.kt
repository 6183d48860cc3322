/*
 * Request type adding one nullable book_id to whatever BaseRequest supplies.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseRequest

class JoinBookRequest : BaseRequest() {

    /**
     * book_id
     */
    var book_id: String? = null


}
