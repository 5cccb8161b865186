// Stand-in for the outside library's DataLoader, which the library's caller implements and hands in.
package ai.grazie.utils.mpp

interface DataLoader {
    class Path(val path: String)

    suspend fun text(path: Path): String
}
