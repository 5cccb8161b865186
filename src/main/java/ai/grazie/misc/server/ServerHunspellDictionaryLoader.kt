/*
 * Builds a Lucene Hunspell word-form generator from a named dictionary. It reads the affix text
 * and the word-list text through a DataLoader, turns each into a UTF-8 byte stream, and parses
 * them into a Dictionary. loadDictionary is the private helper behind the public
 * loadFormGenerator.
 */
package ai.grazie.misc.server

import ai.grazie.utils.mpp.DataLoader

import java.io.ByteArrayInputStream

import org.apache.lucene.analysis.hunspell.Dictionary
import org.apache.lucene.analysis.hunspell.WordFormGenerator
import org.apache.lucene.store.ByteBuffersDirectory

object ServerHunspellDictionaryLoader {
    private suspend fun loadDictionary(dict: String, loader: DataLoader) : Dictionary {
        // The name is a path prefix, so "/dictionary/en" reads "/dictionary/en.aff" and
        // "/dictionary/en.dic".
        val affixContent = loader.text(DataLoader.Path("$dict.aff"))
        val dictionaryContent = loader.text(DataLoader.Path("$dict.dic"))

        // An in-memory ByteBuffersDirectory with an empty prefix holds Lucene's temporary files
        // while it builds the dictionary.
        return Dictionary(
            ByteBuffersDirectory(), "",
            ByteArrayInputStream(affixContent.toByteArray(Charsets.UTF_8)),
            ByteArrayInputStream(dictionaryContent.toByteArray(Charsets.UTF_8))
        )
    }

    suspend fun loadFormGenerator(dict: String, loader: DataLoader) : WordFormGenerator {
        return WordFormGenerator(loadDictionary(dict, loader))
    }
}
