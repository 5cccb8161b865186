/*
 * Loads the Hunspell flag service from classpath dictionaries and prints the forms one word takes
 * under the given flags as JSON.
 */
package ai.grazie.misc.example

import ai.grazie.misc.SuspendableMiscService
import ai.grazie.misc.server.ServerHunspellFlagService
import ai.grazie.nlp.langs.Language
import ai.grazie.utils.mpp.DataLoader
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/** Reads the dictionaries shipped as classpath resources. */
object ResourceDataLoader : DataLoader {
    /**
     * A path with no resource behind it makes getResource return null, so the !! throws and
     * loading fails.
     */
    override suspend fun text(path: DataLoader.Path): String =
        javaClass.getResource(path.path)!!.readText()
}

/** Prints every form of a word as JSON, e.g. `ENGLISH walk S`. */
fun main(args: Array<String>) = runBlocking {
    val service: SuspendableMiscService = ServerHunspellFlagService.load(ResourceDataLoader)
    // args[0] must be the exact name of a Language constant, or valueOf throws.
    println(Json.encodeToString(service.getAllWordForms(Language.valueOf(args[0]), args[1], args[2])))
}
