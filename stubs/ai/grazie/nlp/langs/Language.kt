// Stand-in for the outside library's Language: only the members this project names.
package ai.grazie.nlp.langs

enum class Language { GERMAN, ENGLISH, RUSSIAN, UKRAINIAN }
