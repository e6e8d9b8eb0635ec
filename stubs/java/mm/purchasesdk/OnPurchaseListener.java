/* Stand-in for the MM billing SDK's listener: the callbacks that billing answers with. */
package mm.purchasesdk;

import java.util.HashMap;

@SuppressWarnings("rawtypes")
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(int statusCode);

	void onBillingFinish(int statusCode, HashMap details);

	void onQueryFinish(int statusCode, HashMap details);

	void onUnsubscribeFinish(int statusCode);
}
