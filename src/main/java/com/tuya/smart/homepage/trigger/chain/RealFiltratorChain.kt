/*
 * Walks a filtrator list. Each proceed runs the filtrator at index with a new chain at index plus
 * one, and past the end it throws.
 */
package com.tuya.smart.homepage.trigger.chain

class RealFiltratorChain(private val filtrator: List<Filtrator>, private val index: Int) : Filtrator.Chain {

    private var calls = 0

    override fun proceed() {
        if (index >= filtrator.size) {
            throw AssertionError()
        }
        calls++
        val filtratorChain = RealFiltratorChain(filtrator, index + 1)
        filtrator[index].filter(filtratorChain)
    }

}
