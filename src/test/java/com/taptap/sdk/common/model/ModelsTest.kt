/*
 * Checks how kotlinx.serialization decodes several models. An error response fails when
 * error_description is missing. A command falls back to empty method and args. The video models
 * fill missing fields with zero durations and -1 thumbnail sizes.
 */
package com.taptap.sdk.common.model

import com.taptap.sdk.common.network.data.response.ErrResponse
import com.taptap.sdk.kit.internal.enginebridge.command.Command
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelsTest {
    @Test
    fun errResponseNeedsAllFourKeys() {
        val body = """{"code":400,"msg":"m","error":"e","error_description":"d"}"""
        assertEquals(ErrResponse(400, "m", "e", "d"), Json.decodeFromString<ErrResponse>(body))
        // The decode must throw SerializationException; reaching the next line means the missing
        // key was accepted.
        try {
            Json.decodeFromString<ErrResponse>("""{"code":400,"msg":"m","error":"e"}""")
            throw AssertionError("decoded without error_description")
        } catch (expected: SerializationException) {
        }
    }

    @Test
    fun commandFieldsDefaultToEmpty() {
        assertEquals(Command("s", "m", "a"), Json.decodeFromString<Command>("""{"service":"s","method":"m","args":"a"}"""))
        // Only service is given here, so method and args both come back as empty strings.
        assertEquals(Command("s", "", ""), Json.decodeFromString<Command>("""{"service":"s"}"""))
    }

    @Test
    fun mediaModelsDecodeWithDefaults() {
        val video = Json.decodeFromString<Video>("""{"info":{"duration":12},"thumbnail":{"width":3,"height":4}}""")
        assertEquals(Video(VideoInfo(12), ImageInfo(3, 4)), video)
        assertEquals(Video(VideoInfo(0), ImageInfo(-1, -1)), Json.decodeFromString<Video>("{}"))
        // A partial thumbnail keeps the given width of 7 and defaults only the height to -1.
        assertEquals(PinVideo(5, ImageInfo(7, -1)), Json.decodeFromString<PinVideo>("""{"duration":5,"thumbnail":{"width":7}}"""))
        assertEquals(PinVideo(0, ImageInfo(-1, -1)), Json.decodeFromString<PinVideo>("{}"))
    }
}
