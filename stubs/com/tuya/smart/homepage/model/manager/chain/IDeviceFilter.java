// Stand-in for the Tuya SDK (not served here): one filter of the home page's device list; a filter passes its result on to the rest of the chain.
package com.tuya.smart.homepage.model.manager.chain;
import java.util.List;

public interface IDeviceFilter<T> {
    List<T> apply(List<T> list, Chain<T> chain);

    /** The filters after this one. */
    interface Chain<T> {
        List<T> proceed(List<T> filteredList);
    }

    /** A chain that can tell whether it has a filter left to run. */
    interface PredictableChain {
        boolean isChainLegal();
    }
}
