// Stand-in for the AppLovin MAX mediation adapters (ad service, not rebuilt here).
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
}
