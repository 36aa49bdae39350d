/*
 * Wraps each request and response in an encryption layer unless the request's debug header is "0".
 * The outgoing body text is AES-encrypted and sent as a POST JSON object holding the ciphertext in
 * data and the plain text's md5 in md5. The response is expected to be a JSON object whose data
 * string decrypts to the real body; when parsing or decryption throws, the original response is
 * returned as received.
 */
package app.intercept

import cn.org.dalrifen.lib_base.net.intercept.EncryptRequestBody

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import app.util2.AesCipher
import app.util2.ToolLog

import app.util.CommonUtils

class EncryptInterceptor : Interceptor {

    companion object{
        //统一设置为utf8
        private val utf8Charset = StandardCharsets.UTF_8
        /**
         * Only write is used here, and it emits exactly the data and md5 fields; read always
         * returns null.
         */
        private val bodyAdapter = object : TypeAdapter<EncryptRequestBody>() {
            @Throws(IOException::class)
            override fun write(
                out: JsonWriter,
                value: EncryptRequestBody //加密请求类
            ) {
                out.beginObject()
                //写入密文参数
                out.name("data").value(value.data)
                //写入文本的md5
                out.name("md5").value(value.md5)
                out.endObject()
            }

            override fun read(
                `in`: JsonReader //不会用到，留空
            ): EncryptRequestBody? {
                return null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var f = chain.request()
        //debug头为"0"时不加密
        if ("0" != f.headers["debug"]) {
            //原始content
            val rawContent = if (null != f.body) {
                val buffer = Buffer()
                f.body!!.writeTo(buffer)
                buffer.readString(utf8Charset)
            } else {
                ""
            }
            //原始文本加密 加密文本 + md5
            val data = EncryptRequestBody(AesCipher.instance.encrypt(AesCipher.key, rawContent),CommonUtils.md5(rawContent))

            //写入body
            val newContentBuffer = Buffer()
            val writer = OutputStreamWriter(newContentBuffer.outputStream(), StandardCharsets.UTF_8)
            val jsonWriter: JsonWriter = Gson().newJsonWriter(writer)
            bodyAdapter.write(jsonWriter, data)
            // The flush pushes the writer's buffered characters into newContentBuffer; without it,
            // readByteArray could return a short or empty body.
            jsonWriter.flush()
            val requestBody = newContentBuffer.readByteArray()
            //替换原来的请求体，发出新的请求
            val newRequest = f.newBuilder().method("POST", requestBody.toRequestBody("application/json; charset=UTF-8".toMediaType()))
            f = newRequest.build()
        }
        val st = System.nanoTime()
        //proceed发起新的请求，拿到返回结果
        val response = chain.proceed(f)
        val t2 = System.nanoTime()
        TimeUnit.NANOSECONDS.toMillis(t2 - st)

        //原始的返回结果，后面要用
        val originResponse = response
        //debug头为"0"时未加密，直接返回
        if ("0" == f.headers["debug"]) {
            return response
        }
        try {
            val originBody = response.body!!
            val source = originBody.source()
            // Buffer the entire body.
            source.request(Long.MAX_VALUE)
            //解析原始content
            val baseBuffer = source.buffer.clone()
            val charset: Charset = utf8Charset
            val text = baseBuffer.readString(charset)
            //解析之后的文本
            val rawResponse = JsonParser.parseString(
                text
            ).asJsonObject
            //解析data字段
            val encryptData = rawResponse.get("data").asString
            //解密
            val decrypt = AesCipher.instance.decrypt(AesCipher.key, encryptData)
            //新的，替换原来的返回结构体
            val responseBody =
                decrypt.toResponseBody(originBody.contentType())
            //新的返回结构体
            val builder1 = response.newBuilder()
            builder1.body(responseBody)
            //返回新的请求结果
            return builder1.build()
        } catch (e: Exception) {
            val throwable: Throwable = e
            if (ToolLog.enabled) {
                throwable.printStackTrace()
            }
        }
        //之前的返回不变，不解析
        return originResponse
    }

}
