package app.coroutines.transaction

import app.db.sqlite.SqlConnection
import app.db.sqlite.SqlStatement
import dbapi.ConnectionTransactor
import dbapi.TransactionMode
import dbdriver.DriverConnection
import dbpool.RawConnectionSource
import dbpool.TransactionScopeAdapter

class TransactionRunner(
    val session: SqlConnection,
) : ConnectionTransactor, RawConnectionSource {
    /**
     * The statement is closed by use after block returns or throws, so block must not keep it.
     */
    override suspend fun usePreparedStatement(
        sql: String,
        block: (SqlStatement) -> Any?,
    ): Any? {
        return session.prepare(sql).use { statement ->
            block.invoke(statement)
        }
    }

    override suspend fun executeTransaction(
        mode: TransactionMode,
        inner: suspend (TransactionScopeAdapter) -> Any?,
    ): Any? {
        return runInTransaction(mode, inner)
    }

    override suspend fun isTransactionActive(): Boolean {
        return session.database.isInTransaction()
    }

    /**
     * Returns the wrapped session itself, not a new connection.
     */
    override fun getConnection(): DriverConnection = session

    /**
     * Begins a transaction in the requested mode, runs block, then ends the transaction on every
     * path.
     */
    suspend fun runInTransaction(
        transactionMode: TransactionMode,
        block: suspend (TransactionScopeAdapter) -> Any?,
    ): Any? {
        session.database.run {
            // The result of this query is not used.
            isInTransaction()
            when (transactionMode) {
                TransactionMode.DEFERRED -> {
                    beginTransactionDeferred()
                }

                TransactionMode.IMMEDIATE -> {
                    beginTransactionImmediate()
                }

                TransactionMode.EXCLUSIVE -> {
                    beginTransactionExclusive()
                }
            }
        }
        try {
            // setTransactionSuccessful is reached only when block returns normally. If it throws,
            // endTransaction still runs but success is never marked.
            val result = block.invoke(TransactionScopeAdapter(this, 1))
            session.database.setTransactionSuccessful()
            return result
        } finally {
            session.database.endTransaction()
            session.database.isInTransaction()
        }
    }
}
