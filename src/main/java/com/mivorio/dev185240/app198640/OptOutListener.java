/*
 * Callback given the new opt-out state, where true means opted out.
 */
package com.mivorio.dev185240.app198640;

public interface OptOutListener {
	void onOptOutChanged(boolean optOut);
}
