/*
 * Expands a word with a Hunspell flag into all of its forms, using a Lucene generator looked up by
 * language. The companion's load builds one generator for each entry in a fixed language-to-path
 * table before it constructs the service.
 */
package ai.grazie.misc.server

import ai.grazie.misc.SuspendableMiscService
import ai.grazie.misc.model.WordForms
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.mpp.DataLoader

import org.apache.lucene.analysis.hunspell.AffixedWord
import org.apache.lucene.analysis.hunspell.WordFormGenerator

class ServerHunspellFlagService(internal val langWordFormGenerators: Map<Language, WordFormGenerator>) : SuspendableMiscService {
    override suspend fun getAllWordForms(lang: Language, word: String, flag: String): WordForms? {
        // Returns null for a language with no generator; load registers only
        // German, English, Russian and Ukrainian.
        val wordFormGenerator = langWordFormGenerators[lang] ?: return null
        // The empty lambda is the cancellation check, so generation always runs to completion.
        val forms = wordFormGenerator.getAllWordForms(word, flag) {}
        // Only the word strings are kept; the affix details of each result are dropped.
        return WordForms(forms.map(AffixedWord::getWord))
    }

    companion object {
        private val langDictPath = mapOf(
            Language.GERMAN to "/dictionary/de",
            Language.ENGLISH to "/dictionary/en",
            Language.RUSSIAN to "/dictionary/ru",
            Language.UKRAINIAN to "/dictionary/uk",
        )

        suspend fun load(loader: DataLoader) : ServerHunspellFlagService {
            // mapValues keeps the language keys. Each dictionary is loaded in turn, so an
            // exception from any load propagates out of load.
            val langWordFormGenerators = langDictPath.mapValues { (_, dictPath) ->
                ServerHunspellDictionaryLoader.loadFormGenerator(dictPath, loader)
            }
            return ServerHunspellFlagService(langWordFormGenerators)
        }
    }
}
