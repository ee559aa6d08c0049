package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Intermediate operator that extends [ChannelFlow]:
 *
 * It takes arbitrary [d] flow as a parameter instead of a function that 'produces' elements into channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    protected abstract suspend fun o(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // A capacity of -3 lets the flow be collected without a channel when the context allows it
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + a
            // When merging a into the caller's context changes nothing, the flow is collected
            // directly in the caller's coroutine, with no channel.
            if (newContext == collectContext) {
                return o(collector)
            }
            // Same interceptor means no dispatch to another thread, so only the context elements
            // differ and n can collect without a channel.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return n(collector, newContext)
            }
        }
        // Any other capacity or context falls back to the superclass collect.
        super.collect(collector)
    }

    // Collects in newContext, handing the collector wrapped for the caller's original context
    private suspend fun n(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        // coroutineContext is read here, before c switches to newContext.
        c(newContext, collector.a(coroutineContext)) { o(it) }
    }

    /**
     * Each element o emits is sent into scope.
     */
    override suspend fun g(scope: ProducerScope<T>) =
        o(SendingCollector(scope))

    override fun toString(): String = "$d -> ${super.toString()}"
}
