/*
 * Persists opt-out changes on the singleton, saving the inverse as the enable_analytics flag.
 */
package com.mivorio.dev185240.app198640;

final class OptOutBridge implements OptOutListener {
	
	final GlobalAnalytics owner;
	
	OptOutBridge(GlobalAnalytics owner) {
		this.owner = owner;
	}
	
	@Override
	public void onOptOutChanged(boolean optOut) {
    	GlobalAnalytics.getInstance().persistOptOut(!optOut);
	}
}
