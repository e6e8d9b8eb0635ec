/*
 * Robolectric tests that launch Main with billing and engine stubs, capture System.out in a
 * buffer, and check what the billing callbacks print for init, unpaid and paid orders, queries and
 * unsubscribes. Each test starts from a freshly set-up activity, and stdout is put back after it.
 */
package cn.zaltelor.FeedMe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Main main;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(Main.class).setup().get();
		// Redirected after setup, so output printed while launching never reaches out.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private void pay(int id) {
		Main.Pay("", id);
		// Runs tasks posted to the main looper, so anything Pay posts has printed before the
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsTheGame() {
		assertEquals("FeedMe(APPID:)", main.getTitle().toString());
		assertSame(Cocos2dxGLSurfaceView.getInstance(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
		// The stub's init answers at once with INIT_DONE, which is 1.
		assertEquals("Init finish, status code = 1", ShadowLog.getLogsForTag("IAPListener").get(0).msg);
	}

	@Test
	public void unpaidOrderPrintsTheReasonOnly() {
		pay(3);
		// The stub's order answers NOT_PAID (2) with null details, so only getReason(2) is
		// printed.
		assertEquals("not paid: the billing stand-in takes no payment\n", out.toString());
	}

	@Test
	public void paidOrderReachesTheGame() {
		// Replaced with a Purchase that reports the order finished with status 810 and echoes back
		// the paycode it was given.
		Main.purchase = new Purchase() {
			@Override
			public void order(Context context, String paycode, OnPurchaseListener listener) {
				HashMap<String, String> details = new HashMap<>();
				details.put("Paycode", paycode);
				details.put("TradeID", " ");
				listener.onBillingFinish(810, details);
			}
		};
		pay(3);
		// Since the fake echoes its paycode argument, this expects item 3 to be ordered under
		// paycode 04.
		assertEquals("returnPayResult(3, 1)\n,Paycode:04\n", out.toString());
	}

	@Test
	public void queryPrintsDetailsOrReason() {
		HashMap<String, String> details = new HashMap<>();
		details.put("LeftDay", "30");
		details.put("OrderId", "7");
		details.put("Paycode", "04");
		iapListener listener = new iapListener(main, new IAPHandler(main));
		listener.onQueryFinish(101, details);
		// The stub knows no status 9, so the expected second line is "unknown status code 9".
		listener.onQueryFinish(9, details);
		assertEquals("30,OrderID \u951b\ufffd 7,Paycode:04\n" + Purchase.getReason(9) + "\n", out.toString());
	}

	@Test
	public void unsubscribePrintsTheReason() {
		new iapListener(main, new IAPHandler(main)).onUnsubscribeFinish(9);
		assertEquals(Purchase.getReason(9) + "\n", out.toString());
	}
}
