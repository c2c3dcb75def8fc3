// Stand-in for the ad service's request: the ad service is not part of this project. It carries
// nothing; only the members the app calls are here.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
