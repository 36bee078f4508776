// Stand-in for the chat-completions grading API (OpenAI style, POST .../v1/chat/completions) that
// AiGradingRepository calls: it reads the question and the expected keywords out of the system
// prompt, the student's answer from the user message, and grades the answer by the keywords its own
// words contain.
package com.renledor.stubs.aigrading

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Start with [start] (returns the port) and point the app at it with the system properties
 * `renledor.aigrading.url` = `http://127.0.0.1:<port>/v1/chat/completions` and, when [apiKey] is
 * set, `renledor.aigrading.key`. A request without `Authorization: Bearer <apiKey>` gets 401.
 */
class AiGradingServer(private val apiKey: String? = null) {
    /** One entry per graded request: the question, the answer and the marks given. */
    data class Graded(val question: String, val answer: String, val keywords: List<String>, val marks: Int)

    val graded: MutableList<Graded> = Collections.synchronizedList(mutableListOf())
    private var server: HttpServer? = null

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/v1/chat/completions") { ex -> handle(ex) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            if (ex.requestMethod != "POST") return reply(ex, 405, """{"error":"method not allowed"}""")
            if (apiKey != null && ex.requestHeaders.getFirst("Authorization") != "Bearer $apiKey") {
                return reply(ex, 401, """{"error":"invalid api key"}""")
            }
            val body = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            val messages = body["messages"]?.jsonArray.orEmpty().map { it.jsonObject }
            val prompt = messages.filter { it["role"]?.jsonPrimitive?.contentOrNull == "system" }
                .joinToString("\n") { it["content"]?.jsonPrimitive?.contentOrNull ?: "" }
            val question = Regex("The question is: \"(.*?)\"\\s*$", RegexOption.MULTILINE).find(prompt)?.groupValues?.get(1) ?: ""
            val keywords = (Regex("present in the answer are: (.*)\\.\\s*$", RegexOption.MULTILINE).find(prompt)?.groupValues?.get(1) ?: "")
                .split(",").map { it.trim() }.filter { it.isNotEmpty() }
            // The student's answer comes as the user message, apart from the grading instructions.
            val answer = messages.lastOrNull { it["role"]?.jsonPrimitive?.contentOrNull == "user" }
                ?.get("content")?.jsonPrimitive?.contentOrNull ?: ""

            val evaluation = grade(question, answer, keywords)
            val content = buildJsonObject {
                put("isCorrect", evaluation.first >= 5)
                put("marksAwarded", evaluation.first)
                put("totalMarks", 10)
                put("improvementFeedback", evaluation.second)
            }.toString()
            val response = buildJsonObject {
                put("id", "chatcmpl-" + UUID.randomUUID())
                put("object", "chat.completion")
                put("model", body["model"]?.jsonPrimitive?.contentOrNull ?: "")
                put("choices", buildJsonArray {
                    add(buildJsonObject {
                        put("index", 0)
                        put("message", buildJsonObject {
                            put("role", "assistant")
                            put("content", JsonPrimitive(content))
                        })
                        put("finish_reason", "stop")
                    })
                })
            }.toString()
            graded.add(Graded(question, answer, keywords, evaluation.first))
            reply(ex, 200, response)
        } catch (e: Exception) {
            reply(ex, 400, buildJsonObject { put("error", e.message ?: "bad request") }.toString())
        }
    }

    /** Marks out of 10 and a feedback line, from the share of keywords the answer's words contain. */
    private fun grade(question: String, answer: String, keywords: List<String>): Pair<Int, String> {
        val words = answer.lowercase()
        val clean = words.trim().trimEnd('.', '!')
        if (clean.isEmpty() || clean == "i don't know" || clean == "don't know" || clean == "i dont know") {
            return 0 to "No answer was given; revise the topic and try again."
        }
        if (keywords.isEmpty()) {
            // No keywords: judge by how many of the question's longer words the answer takes up.
            val terms = question.lowercase().split(Regex("\\W+")).filter { it.length > 4 }.toSet()
            val hit = terms.count { words.contains(it) }
            val marks = if (terms.isEmpty()) 0 else (10 * hit + terms.size / 2) / terms.size
            return marks to "Your answer covers $hit of ${terms.size} key ideas of the question."
        }
        val found = keywords.filter { words.contains(it.lowercase()) }
        val missing = keywords - found.toSet()
        val marks = (10 * found.size + keywords.size / 2) / keywords.size
        val feedback = if (missing.isEmpty()) "Well done: you covered every key point."
            else "You covered ${found.size} of ${keywords.size} key points; also mention: ${missing.joinToString(", ")}."
        return marks to feedback
    }

    private fun reply(ex: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
