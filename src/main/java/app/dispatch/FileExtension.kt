/*
 * Lists the file kinds, each with the dot-prefixed suffix appended to cache file names.
 */
package app.dispatch

enum class FileExtension(val extension: String) {
    JSON(".json"),
    ZIP(".zip")
}
