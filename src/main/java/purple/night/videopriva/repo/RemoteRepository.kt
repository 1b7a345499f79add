/*
 * Wraps four JSON endpoints under one base URL behind a single inline helper. The helper
 * serializes the request, sends it on the IO dispatcher and decodes the response into the caller's
 * return type. The same feedback path is POSTed to submit feedback and fetched with GET to list
 * it. Unknown keys in responses are ignored, so extra server fields do not break decoding.
 */
package purple.night.videopriva.repo

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import purple.night.videopriva.bean.ConfigBean
import purple.night.videopriva.bean.FeedbackBean
import purple.night.videopriva.bean.OrderStr
import purple.night.videopriva.bean.ParamConfig
import purple.night.videopriva.bean.ParamOrderStr
import purple.night.videopriva.utils.getStrMkv

/**
 * The app's backend over HTTP. Every request carries the user id the backend assigned (empty until
 * one is stored). A failed request throws.
 */
class RemoteRepository(private val baseUrl: String) {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The nullable return type lets a JSON null body decode to null rather than fail.
     */
    suspend fun getConfig(param: ParamConfig): ConfigBean? = call("config", json.encodeToString(param))

    suspend fun getOrderStr(param: ParamOrderStr): OrderStr? = call("order", json.encodeToString(param))

    suspend fun submitFeedback(feedback: FeedbackBean): FeedbackBean =
        call("feedback", json.encodeToString(feedback))

    /**
     * This user's feedback, oldest first.
     */
    suspend fun getFeedbacks(): List<FeedbackBean> = call("feedback", null)

    /**
     * POSTs body to baseUrl + path, or GETs it when body is null.
     */
    private suspend inline fun <reified T> call(path: String, body: String?): T =
        withContext(Dispatchers.IO) {
            val conn = URL(baseUrl + path).openConnection() as HttpURLConnection
            try {
                // Allows five seconds each for connecting and for reading.
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.setRequestProperty("User-Id", getStrMkv("config_user_id"))
                // Without a body, HttpURLConnection keeps its default GET.
                if (body != null) {
                    conn.requestMethod = "POST"
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    conn.outputStream.use { it.write(body.toByteArray()) }
                }
                // Any status other than 200 throws here before the body is read, for example a 204
                // or a 302.
                if (conn.responseCode != 200) throw IOException("$path: HTTP ${conn.responseCode}")
                json.decodeFromString<T>(conn.inputStream.bufferedReader().use { it.readText() })
            } finally {
                conn.disconnect()
            }
        }
}
