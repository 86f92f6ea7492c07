// Stand-in for the Google Mobile Ads SDK's initialization status (see MobileAds); it carries
// nothing, as no adapter is loaded.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
