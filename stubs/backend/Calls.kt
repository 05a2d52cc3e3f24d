// Stand-in for the app's backend: one request as the handlers see it, the error they throw, and JSON helpers.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigDecimal
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** A 4xx answer; the body is `{"error": message}`. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

/** A small HTML page, answered where a browser lands (the binding pages). */
class Html(val status: Int, val message: String)

class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JsonObject,
    /** The bearer token, if the request carried one. */
    val token: String?,
) {
    private fun primitive(key: String) = (body[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }

    fun str(key: String): String =
        optStr(key)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "缺少参数：$key")

    fun optStr(key: String): String? = primitive(key)?.contentOrNull

    fun optInt(key: String): Int? = primitive(key)?.intOrNull

    fun optBool(key: String): Boolean? = primitive(key)?.booleanOrNull

    fun param(name: String): String = query[name].orEmpty()

    fun page(): Int = param("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
}

/** A JSON object of the non-null pairs: the app decodes an absent key to its default, but not a null. */
fun obj(vararg fields: Pair<String, Any?>): JsonObject = buildJsonObject {
    for ((key, value) in fields) if (value != null) put(key, toJson(value))
}

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray(value.map(::toJson))
    else -> throw IllegalArgumentException("no JSON form for ${value::class}")
}

fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

fun JsonObject.int(key: String): Int = (this[key] as? JsonPrimitive)?.intOrNull ?: 0

fun JsonObject.double(key: String): Double = (this[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0

fun JsonObject.bool(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()

fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it as JsonObject }.orEmpty()

/** This object without the given keys (data-file keys the app does not read). */
fun JsonObject.without(vararg keys: String) = JsonObject(filterKeys { it !in keys })

private val random = SecureRandom()
private const val ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789"

fun randomHex(bytes: Int): String = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

fun randomCode(length: Int): String = String(CharArray(length) { ALNUM[random.nextInt(ALNUM.length)] })

fun randomDigits(length: Int): String = String(CharArray(length) { '0' + random.nextInt(10) })

fun sha256Hex(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** 1250 → "12.50". */
fun yuan(cents: Int): String = BigDecimal(cents).movePointLeft(2).toPlainString()

/** 3000 → "30", 1050 → "10.5": an amount as people say it. */
fun shortYuan(cents: Int): String = BigDecimal(cents).movePointLeft(2).stripTrailingZeros().toPlainString()

val SHANGHAI: ZoneId = ZoneId.of("Asia/Shanghai")

/** The calendar day in Asia/Shanghai: what a "day" means to check-in, campaigns and withdrawal limits. */
fun dayOf(millis: Long): LocalDate = LocalDate.ofInstant(Instant.ofEpochMilli(millis), SHANGHAI)

fun maskPhone(phone: String) = phone.take(3) + "****" + phone.takeLast(4)
