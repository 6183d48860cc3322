/*
 * Holds shared helpers for two jobs: building signed request headers, and fetching a URL's text
 * after a stored key has been decrypted into it. getStrContent passes oskey to decode and puts the
 * result into the URL, so oskey must be set first. getHeaderMap reads the user token, the app
 * version and XsyReader's ids. getKSKey signs the device id with the same timestamp that is sent
 * as Cur-Time. isM is shared state that chooses the preferSex header.
 */
package com.mivabex.xsyread.tools

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.mivabex.xsyread.XsyReader
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

object Ok {

    /**
     * Base64 text of a triple-DES ciphertext, decrypted on every getStrContent call.
     */
    var oskey = ""

    var tok: String = ""
    var isM: Boolean = false
    /**
     * Eight bytes, which matches the triple-DES block size that CBC needs for its IV.
     */
    private val iv = "01234567"

    var baseu = "http://api.service.example"

    /**
     * Reverses Base64, then decrypts with triple-DES in CBC mode with PKCS5 padding. The key
     * string must give at least 24 bytes, or DESedeKeySpec throws. A wrong key, IV or ciphertext
     * throws instead of returning null.
     */
    internal fun decode(encryptText: String?, secretKey: String): String? {
        val keyspec = DESedeKeySpec(secretKey.toByteArray())
        val keyFactory = SecretKeyFactory.getInstance("desede")
        val key = keyFactory.generateSecret(keyspec)

        val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv.toByteArray()))

        val decryptBytes = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT))
        String(decryptBytes)
        return String(decryptBytes)
    }

    /**
     * Returns the response body, or "" if decryption, connecting or reading throws anything.
     */
    internal fun getStrContent(strUrl: String): String {
        var result = ""
        try {
            val okd = decode(oskey, "REPLACE_WITH_24_BYTE_KEY")
            // the URL carries a marker that is replaced by the decrypted key
            result = strUrl.replace("osskey201908", okd ?: "")
            val url = URL(result)
            val urlCon = url.openConnection() as HttpURLConnection
            urlCon.doInput = true
            // Connecting and reading each give up after 20 s.
            urlCon.connectTimeout = 20 * 1000
            urlCon.readTimeout = 20 * 1000
            urlCon.setRequestProperty("accept", "*/*")
            urlCon.connect()
            val in1 = urlCon.inputStream
            val isr = InputStreamReader(in1)
            val bufr = BufferedReader(isr)
            var line: String? = ""
            val sb = StringBuilder()
            // Blank lines are skipped. Each kept line has its leading whitespace stripped by
            // trimIndent and gets a newline, so "  abc" becomes "abc\n".
            while ((bufr.readLine()).also { line = it } != null) {
                if (TextUtils.isEmpty(line)) continue
                sb.append(
                    """
                        $line
                        
                        """.trimIndent()
                )
            }
            isr.close()
            urlCon.disconnect()
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Builds a new map on every call, so Cur-Time and Sign always come from the same fresh
     * timestamp.
     */
    fun getHeaderMap(): HashMap<String, String> {
        val token = PMan.getUserToken()
        val versioncode: String = AppUtils.getAppVersionCode().toString()
        val versionname: String = AppUtils.getAppVersionName()
        val systime = System.currentTimeMillis()
        // isM true sends "1", otherwise "0".
        val preferSex = if (isM) "1" else "0"

        val map = HashMap<String, String>()
        map["Accept"] = "application/vnd.yourapi.v1.full+json"
        map["Sys-Platform"] = "Android"
        map["Version-Code"] = versioncode
        map["Version-Name"] = versionname
        map["Sdk-Version"] = "11"
        map["appid"] = XsyReader.appid
        map["Channel"] = XsyReader.channel
        map["Device-Id"] = XsyReader.deviceid
        map["registration-id"] = XsyReader.deviceid
        map["Token"] = token
        map["preferSex"] = preferSex
        map["Cur-Time"] = systime.toString()
        // Must use the same systime as Cur-Time, or the signature cannot be recomputed from the
        // sent headers.
        map["Sign"] = getKSKey(systime, XsyReader.deviceid)
        map["Sys-Release"] = Build.VERSION.RELEASE
        return map
    }

    /**
     * Hex MD5 of the device id salted with the key followed by the time. For example, systime 1000
     * gives the salt "SIGN_SALT1000".
     */
    private fun getKSKey(systime: Long, deviceid: String): String {
        val key = "SIGN_SALT"
        return EncryptUtils.encryptMD5ToString(deviceid, "$key$systime")
    }
}
