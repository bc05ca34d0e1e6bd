package com.welretec.welretec.leak.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Reverts back to null value immediately
 */
public final class SingleActionLiveData<Item> extends MutableLiveData<Item> {

    /**
     * Setting through l is refused and always throws.
     */
    @Override
    public void l(Item item) {
        throw new IllegalStateException("not supported for single action live data");
    }

    @Override
    public void n(Item item) {
        super.n(item);
        super.n(null);
    }
}
