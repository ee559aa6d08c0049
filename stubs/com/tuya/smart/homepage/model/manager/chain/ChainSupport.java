// Stand-in for the Tuya SDK (not served here): passes a filter's result on to the rest of its chain, when the chain has filters left.
package com.tuya.smart.homepage.model.manager.chain;
import java.util.List;

final class ChainSupport {
    private ChainSupport() {}

    static <T> List<T> next(List<T> list, IDeviceFilter.Chain<T> chain) {
        if (chain == null) return list;
        if (chain instanceof IDeviceFilter.PredictableChain && !((IDeviceFilter.PredictableChain) chain).isChainLegal()) return list;
        return chain.proceed(list);
    }
}
