/*
 * Five required upgrade fields; force_upgrade is typed String, not Boolean.
 */
package com.mivabex.xsyread.tools

data class UpgradeBean(
        var version_name: String,
        var version_code: Int,
        var text: String,
        var url: String,
        var force_upgrade: String
)
