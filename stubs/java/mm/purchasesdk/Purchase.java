/* Stand-in for the MM billing SDK: it takes no payment, so every order is answered unpaid. */
package mm.purchasesdk;

import android.content.Context;

/**
 * Hands out one lazily made instance; init calls back INIT_DONE at once, and order passes null
 * details.
 */
public class Purchase {
	static final int INIT_DONE = 1;
	static final int NOT_PAID = 2;
	private static Purchase instance;

	protected Purchase() {
	}

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appid, String appkey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(int code) {
		switch (code) {
		case NOT_PAID:
			return "not paid: the billing stand-in takes no payment";
		default:
			return "unknown status code " + code;
		}
	}
}
