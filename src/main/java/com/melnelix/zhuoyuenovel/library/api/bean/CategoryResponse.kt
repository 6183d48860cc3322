/*
 * Carries a nullable list of category id and name pairs; both fields of each pair start as empty
 * strings, never null.
 */
package com.melnelix.zhuoyuenovel.library.api.bean

import com.melnelix.zhuoyuenovel.base.BaseResponse

class CategoryResponse :BaseResponse() {
    /**
     * data
     */
    var data: List<DataDTO>? = null

    class DataDTO {
        /**
         * category_id
         */
        var category_id = ""

        /**
         * category_name
         */
        var category_name = ""

    }
}
