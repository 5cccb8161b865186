/*
 * Holds a serializable list of word-form strings, with one shared empty instance.
 */
package ai.grazie.misc.model

import kotlinx.serialization.Serializable

@Serializable
class WordForms(val forms: List<String>) {
    companion object {
        /**
         * A single object reused by every access, holding an empty forms list.
         */
        val empty: WordForms = WordForms(emptyList())
    }
}
