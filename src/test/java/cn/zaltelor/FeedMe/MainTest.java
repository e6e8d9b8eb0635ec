package cn.zaltelor.FeedMe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startsTheGame() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals("FeedMe(APPID:)", main.getTitle().toString());
		assertSame(Cocos2dxGLSurfaceView.getInstance(), ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("Init finish, status code = 1", ShadowLog.getLogsForTag("IAPListener").get(0).msg);
	}
}
