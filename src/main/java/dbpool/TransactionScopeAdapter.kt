/*
 * Adapts a TransactionRunner to Room's TransactionScope. Prepared statements are passed to the
 * runner, while nested transactions and rollback always throw UnsupportedOperationException; kind
 * is stored but not read.
 */
package dbpool

import androidx.room.TransactionScope
import androidx.sqlite.SQLiteStatement
import app.coroutines.transaction.TransactionRunner

/**
 * The transaction scope handed to a block (kind 1: Room's SupportSQLiteTransactor for
 * [TransactionRunner]); statements come from the runner.
 */
class TransactionScopeAdapter<T>(val owner: Any, val kind: Int) : TransactionScope<T> {
    /**
     * owner is cast on every call, so an owner of another type fails with ClassCastException only
     * when a statement is requested.
     */
    override suspend fun <R> usePrepared(sql: String, block: (SQLiteStatement) -> R): R =
        (owner as TransactionRunner).usePrepared(sql, block)

    // The runner keeps no record of the open transaction's mode and catches no rollback signal
    // (Room's is internal), so neither nesting nor rollback is offered.
    override suspend fun <R> withNestedTransaction(block: suspend (TransactionScope<R>) -> R): R =
        throw UnsupportedOperationException()

    override suspend fun rollback(result: T): Nothing = throw UnsupportedOperationException()
}
