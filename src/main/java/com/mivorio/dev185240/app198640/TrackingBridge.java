/*
 * Implements as by passing each boolean given to a unchanged to the wrapped OptOutListener;
 * setOptOutListener registers instances.
 */
package com.mivorio.dev185240.app198640;

import com.google.analytics.tracking.android.as;

final class TrackingBridge implements as {
	
	final GlobalAnalytics owner;
	final OptOutListener listener;
	
	TrackingBridge(GlobalAnalytics owner, OptOutListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void a(boolean optOut) {
		listener.onOptOutChanged(optOut);
	}

	
}
