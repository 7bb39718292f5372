/*
 * Plain contract giving only an id and a name, nothing more.
 */
package data.database

interface Service {
    val id: String
    val name: String
}
