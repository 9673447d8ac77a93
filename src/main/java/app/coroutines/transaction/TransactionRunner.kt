/*
 * Adapts a SupportSQLite-backed connection to Room's Transactor. usePrepared prepares a statement,
 * runs the block and closes the statement. withTransaction delegates to runInTransaction, which
 * opens a transaction of the requested kind, runs the block inside a TransactionScopeAdapter and
 * always ends the transaction.
 */
package app.coroutines.transaction

import androidx.room.driver.SupportSQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
import androidx.room.Transactor as ConnectionTransactor
import androidx.room.Transactor.SQLiteTransactionType as TransactionMode
import androidx.room.TransactionScope
import dbpool.TransactionScopeAdapter

class TransactionRunner(
    val session: SqlConnection,
) : ConnectionTransactor {
    override suspend fun <R> usePrepared(
        sql: String,
        block: (SqlStatement) -> R,
    ): R {
        // use closes the statement even if block throws.
        return session.prepare(sql).use { statement ->
            block.invoke(statement)
        }
    }

    override suspend fun <R> withTransaction(
        mode: TransactionMode,
        inner: suspend TransactionScope<R>.() -> R,
    ): R {
        return runInTransaction(mode, inner)
    }

    override suspend fun inTransaction(): Boolean {
        return session.db.inTransaction()
    }

    suspend fun <R> runInTransaction(
        transactionMode: TransactionMode,
        block: suspend TransactionScope<R>.() -> R,
    ): R {
        session.db.run {
            // The result of this query is not used.
            inTransaction()
            // DEFERRED maps to a read-only begin, IMMEDIATE to a non-exclusive one and EXCLUSIVE
            // to a plain beginTransaction.
            when (transactionMode) {
                TransactionMode.DEFERRED -> {
                    beginTransactionReadOnly()
                }

                TransactionMode.IMMEDIATE -> {
                    beginTransactionNonExclusive()
                }

                TransactionMode.EXCLUSIVE -> {
                    beginTransaction()
                }
            }
        }
        try {
            val result = block.invoke(TransactionScopeAdapter(this, 1))
            // Reached only when block returns normally; if it throws, endTransaction runs without
            // this mark and the work is rolled back.
            session.db.setTransactionSuccessful()
            return result
        } finally {
            session.db.endTransaction()
            session.db.inTransaction()
        }
    }
}
