// Stand-in for the listener type of Huawei's install-referrer library, which Branch's SDK names
// in its optional Huawei store check; the library itself isn't served here, so Branch finds no
// Huawei client and skips that store. Written for this project.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
