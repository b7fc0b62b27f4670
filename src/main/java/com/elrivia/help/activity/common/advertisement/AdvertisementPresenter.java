/*
 * Keeps a reference to the given AdvertisementActivity and defines no behaviour of its own.
 */
package com.elrivia.help.activity.common.advertisement;

import com.gallenix.common.AdvertisementActivity;

public class AdvertisementPresenter {

    private AdvertisementActivity activity;

    public AdvertisementPresenter(AdvertisementActivity activity) {
        this.activity = activity;
    }
}
