/*
 * Passes only true values on to the wrapped collector and drops every false.
 */
package jwa.or.jp.valnoria.others.model.db.room

import kotlinx.coroutines.flow.FlowCollector

internal class InitializedFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
