/*
 * Checks the flag service against the bundled dictionaries. It covers the expected forms in all
 * four languages, the JSON shape of WordForms, a null result for a language with no generator, and
 * a load failure when a dictionary cannot be read. The service is loaded through
 * ResourceDataLoader when the test object is built, and runBlocking waits until the load finishes.
 */
package ai.grazie.misc.server

import ai.grazie.misc.example.ResourceDataLoader
import ai.grazie.misc.model.WordForms
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.mpp.DataLoader
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertNull

class ServerHunspellFlagServiceTest {
    private val service = runBlocking { ServerHunspellFlagService.load(ResourceDataLoader) }

    private fun forms(lang: Language, word: String, flag: String) =
        runBlocking { service.getAllWordForms(lang, word, flag)?.forms }

    @Test
    fun formsInEachLanguage() {
        // Lists compare element by element, so the service must return the forms in exactly this
        // order.
        assertEquals(listOf("walk", "walked", "walks"), forms(Language.ENGLISH, "walk", "SD"))
        // With flag X, the only form returned is the word itself.
        assertEquals(listOf("walk"), forms(Language.ENGLISH, "walk", "X"))
        assertEquals(listOf("Tür", "Türen"), forms(Language.GERMAN, "Tür", "N"))
        assertEquals(listOf("дом", "дома", "доме", "домом", "дому"), forms(Language.RUSSIAN, "дом", "M"))
        assertEquals(listOf("вода", "води", "воду", "водою", "воді"), forms(Language.UKRAINIAN, "вода", "A"))
    }

    @Test
    fun wordFormsJsonRoundTrip() {
        val json = Json.encodeToString(WordForms(listOf("walk", "walks")))
        // The key comes from the property name, so renaming forms in WordForms breaks this string.
        assertEquals("""{"forms":["walk","walks"]}""", json)
        assertEquals(listOf("walk", "walks"), Json.decodeFromString<WordForms>(json).forms)
    }

    @Test
    fun languageWithoutGeneratorGivesNull() {
        // Builds a second service from the same generators with German's entry taken out, while
        // the shared service keeps German.
        val noGerman = ServerHunspellFlagService(service.langWordFormGenerators - Language.GERMAN)
        assertNull(runBlocking { noGerman.getAllWordForms(Language.GERMAN, "Tür", "N") })
    }

    @Test
    fun missingDictionaryFailsLoad() {
        // This loader replaces every "uk" in a requested path with "missing". A path containing
        // "uk" then finds no resource, and ResourceDataLoader throws.
        val loader = object : DataLoader {
            override suspend fun text(path: DataLoader.Path) =
                ResourceDataLoader.text(DataLoader.Path(path.path.replace("uk", "missing")))
        }
        assertFails { runBlocking { ServerHunspellFlagService.load(loader) } }
    }
}
