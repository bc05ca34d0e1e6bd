package com.welretec.welretec.leak.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Reverts back to null value immediately
 */
public final class SingleActionLiveData<Item> extends MutableLiveData<Item> {

    /**
     * Setting through postValue is refused and always throws.
     */
    @Override
    public void postValue(Item item) {
        throw new IllegalStateException("not supported for single action live data");
    }

    @Override
    public void setValue(Item item) {
        super.setValue(item);
        super.setValue(null);
    }
}
