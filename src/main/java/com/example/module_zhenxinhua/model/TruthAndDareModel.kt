package com.example.module_zhenxinhua.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.decrypt
import com.lansadex.lib_net.client.RetrofitClient
import com.lansadex.lib_net.services.BaseUrlService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import java.io.BufferedReader
import java.io.InputStreamReader

class TruthAndDareModel : BaseViewModel() {

    /**
     * 真心话大冒险-游戏类型Type
     */
    companion object {
        const val TYPE_TRUTH = "truth"
        const val TYPE_DARE = "dare"

        const val MODE_CLASSIC = "Classic"
        const val MODE_BIRTHDAY = "Birthday"
        const val MODE_WILD = "Wild"
        const val MODE_COUPLE = "Couple"
        const val MODE_EXTREME = "Extreme"
        const val MODE_ALL = "All"
    }

    private val client: Retrofit by lazy {
        RetrofitClient.build("https://assets.example/resource/")
            .build()
    }


    private val service: BaseUrlService by lazy {
        client.create(BaseUrlService::class.java)
    }

    /**
     * 获取问题
     * @param gameType 游戏类型 [TYPE_TRUTH]:真心话或者 [TYPE_DARE]:大冒险
     * @param gameMode 游戏模式 [MODE_CLASSIC]经典|[MODE_WILD]狂野|[MODE_COUPLE]情侣|[MODE_EXTREME]极限|[MODE_BIRTHDAY]生日惊喜
     * 或者多种模式组合 [MODE_CLASSIC]|[MODE_WILD]
     */
    fun getIssues(gameType: String, gameMode: String, callback: (List<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val questList = mutableListOf<String>()

            // MODE_ALL loads every per-mode file plus an "All" file. Other values may join modes
            // with "|": "Classic|Wild" with "truth" reads "Classic truth_en.txt" then "Wild
            // truth_en.txt".
            val fileNames = if (gameMode == MODE_ALL) {
                listOf(
                    "$MODE_CLASSIC ${gameType}_en.txt",
                    "$MODE_BIRTHDAY ${gameType}_en.txt",
                    "$MODE_WILD ${gameType}_en.txt",
                    "$MODE_COUPLE ${gameType}_en.txt",
                    "$MODE_EXTREME ${gameType}_en.txt",
                    "$MODE_ALL ${gameType}_en.txt"
                )
            } else {
                gameMode.split("|")
                    .map { "$it ${gameType}_en.txt" }
            }

            // Files are fetched one after another, so questions keep the order of fileNames.
            for (file in fileNames) {
                val data = fetchData(file)
                questList.addAll(data)
            }

            // The callback runs on the main thread, so it can update views directly.
            withContext(Dispatchers.Main) {
                callback(questList)
            }
        }
    }


    // Reads the file from the bundled assets when it can be opened, otherwise downloads it
    private suspend fun fetchData(file: String): List<String> {
        // This open only checks whether the asset exists, and closes it again. Any exception
        // sends the file to the download path instead.
        val inAssets = try {
            BaseApplication.application?.assets?.open("zhenXinHua/$file")?.close()
            true
        } catch (e: Exception) {
            false
        }
        println("测试$inAssets")
        val text = if (inAssets) {
            readFileFromAssets(file)
        } else {
            // A file that can't be downloaded adds no questions.
            try {
                service.getUrl("https://assets.example/resource/真心话大冒险2/Chinese/${file}")
                    .string()
            } catch (e: Exception) {
                ""
            }
        }
        // Asset and downloaded text both pass through decrypt before being split into one entry
        // per non-blank line (the newline after the last line leaves an empty one).
        return text.decrypt().split("\n").filter { it.isNotBlank() }
    }

    private fun readFileFromAssets(fileName: String): String {
        val inputStream = BaseApplication.application?.assets?.open("zhenXinHua/$fileName")
        val stringBuilder = StringBuilder()
        BufferedReader(InputStreamReader(inputStream!!)).use { reader ->
            var line: String? = reader.readLine()
            while (line != null) {
                stringBuilder.append(line).append("\n")
                line = reader.readLine()
            }
        }
        return stringBuilder.toString()
    }
}
