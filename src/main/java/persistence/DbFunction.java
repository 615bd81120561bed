/*
 * Work run against an open SQLiteDatabase, passed as the argument; returns its result.
 */
package persistence;

public interface DbFunction {
    Object apply(Object database);
}
