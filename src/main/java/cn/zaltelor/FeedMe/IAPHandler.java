/*
 * Handler tied to the constructing thread's looper through Handler's implicit no-argument
 * constructor.
 */
package cn.zaltelor.FeedMe;

import android.content.Context;
import android.os.Handler;

public class IAPHandler extends Handler {

	public IAPHandler(Context context) {
	}
}
