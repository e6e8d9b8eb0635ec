/*
 * Handles the purchase SDK's callbacks and reports a successful billing to native code, using the
 * item index last stored by Main.Pay, with result 1. Billing, query and unsubscribe outcomes are
 * otherwise only logged or printed as summary text. The four download and apply hooks do nothing.
 */
package cn.zaltelor.FeedMe;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class iapListener implements OnPurchaseListener{
	private final String TAG = "IAPListener";
	private Main context;
	private IAPHandler iapHandler;
	
	public iapListener(Context context, IAPHandler iapHandler) {
		// Throws ClassCastException if the given context is not a Main.
		this.context = (Main) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onInitFinish(int statusCode) {
		Log.d(TAG, "Init finish, status code = " + statusCode);
		iapHandler.obtainMessage(10000);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onBillingFinish(int statusCode, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + statusCode);
		String result = "";
		iapHandler.obtainMessage(10001);
		// Only these four status codes lead to the native callback. For any other status, the
		// result text is set from Purchase.getReason and native code is not told.
		if (statusCode == 810 
				|| statusCode == 102 
				|| statusCode == 104
				|| statusCode == 1001) {
			// Builds a summary from the map, skipping missing or blank entries; for example,
			// LeftDay "3" and Paycode "X" give "3,Paycode:X".
			if (arg1 != null) {
				String str;
				str = (String) arg1.get("LeftDay");
				if (str != null && str.trim().length() != 0) {
					result += str;
				}
				
				str = (String) arg1.get("OrderId");
				
				if (str != null && str.trim().length() != 0) {
					result += ",OrderID \u951b\ufffd " + str;
				}

				str = (String) arg1.get("Paycode");
				if (str != null && str.trim().length() != 0) {
					result += ",Paycode:" + str;
				}

				str = (String) arg1.get("TradeID");
				if (str != null && str.trim().length() != 0) {
					result += ",tradeID:" + str;
				}
				str = (String) arg1.get("OrderType");
				if (str != null && str.trim().length() != 0) {
					result += ",ORDERTYPE:" + str;
				}
				
			}
			// Reports Main's stored index, not the map's Paycode, so a Pay call made between the
			// order and this callback changes which item is reported.
			Main.runNativeCallback(this.context.getPaycode(),1);
		}else {
			result += Purchase.getReason(statusCode);
			
		}
		
		
		System.out.println(result);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void onQueryFinish(int statusCode, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + statusCode);
		iapHandler.obtainMessage(10002);
		String result = "";
		// For queries, only status 101 reads details from the map; any other status prints the
		// reason text.
		if (statusCode == 101) {
			
			if (arg1 != null) {
				String str;

				str = (String) arg1.get("LeftDay");
				if (str != null && str.trim().length() != 0) {
					result += str;
				}

				str = (String) arg1.get("OrderId");
				
				if (str != null && str.trim().length() != 0) {
					result += ",OrderID \u951b\ufffd " + str;
				}

				str = (String) arg1.get("Paycode");
				if (str != null && str.trim().length() != 0) {
					result += ",Paycode:" + str;
				}
			}
		} else {
			result += Purchase.getReason(statusCode);
		}
		
		System.out.println(result);
	}

	@Override
	public void onUnsubscribeFinish(int statusCode) {
		// Only prints the reason for the status; nothing is sent to native code.
		String result = "" + Purchase.getReason(statusCode);
		System.out.println(result);
	}
	
	private static native void returnStrPayResult(String iapId, int resultCode);

}
