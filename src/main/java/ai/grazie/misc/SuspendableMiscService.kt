/*
 * Declares a suspending lookup of a word's forms by language and flag; the result may be null.
 */
package ai.grazie.misc

import ai.grazie.misc.model.WordForms
import ai.grazie.nlp.langs.Language

interface SuspendableMiscService {
    suspend fun getAllWordForms(lang: Language, word: String, flag: String): WordForms?
}
