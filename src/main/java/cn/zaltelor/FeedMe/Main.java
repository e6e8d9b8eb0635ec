/*
 * Hosts a Cocos2d-x game activity, loads its native library and sets up an in-app purchase SDK
 * that bridges item purchases between native code and the SDK. Pay records the requested item
 * index in the static buttonTag and posts message 1 to the static handle. The handler builds a
 * ware id from that index and places the order with the shared iapListener. When billing succeeds,
 * the listener calls runNativeCallback, which passes the result to native code on the GL thread.
 * onCreate must run before Pay, because it creates handle and purchase.
 */
package cn.zaltelor.FeedMe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Main extends Cocos2dxActivity {
	
    static {
        // Runs once when the class is first initialised, so the native library is loaded before
        // any native method such as returnPayResult can be called.
        System.loadLibrary("crazyboom");
    }
    
    
	public static Handler handle;
	private static final String LEASE_PAYCODE = "";
	private static final String APPID = "";
	private static final String APPKEY = "";
	public static Purchase purchase;
	/**
	 * Only the most recent Pay index is kept, so one pending order is tracked at a time.
	 */
	static int buttonTag;
	private iapListener mListener;
	private Context context;
	
	public static native void returnPayResult(int lvl, int resultCode);
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        this.setTitle(getResources().getString(R.string.app_name) + "(APPID:" + APPID + ")");  
        context = this;
        IAPHandler iapHandler = new IAPHandler(Main.this);
        mListener = new iapListener(Main.this, iapHandler);
        
            purchase = Purchase.getInstance();
        handle = new Handler(){
        	@Override
        	public void handleMessage(Message msg) {
        		switch (msg.what) {
        		case 1:
        			String[] code = {"01","02","03","04","05","06","07","08","09","10"};
        			String format = LEASE_PAYCODE + "%s";
        			// buttonTag must be 0 to 9, or the array access throws on the handler's
        			// thread; for example, index 2 gives the prefix followed by "03".
        			String sWaresid = String.format(format, code[buttonTag]);
        			
        			// Runs on the thread whose looper handle was built with, which is the thread
        			// that ran onCreate.
        			purchase.order(context, sWaresid, mListener);
        			break;
        		default:
        			break;
        		}
        	}
        };
        
        try {
            // Failures in setAppInfo and init are only printed, and the activity goes on without a
            // working purchase.
            purchase.setAppInfo(APPID, APPKEY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        
        
        try {
            purchase.init(context, mListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }  
	
    
    public static void Pay(String paycode,int paycoID){
		try {
			
			// handle is null until onCreate has run, and a call made earlier throws
			// NullPointerException, which is caught and printed.
			Message message = handle.obtainMessage();
			message.arg1 = paycoID;
			message.what = 1;
			buttonTag = paycoID;
			handle.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    



    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// FeedMe should create stencil buffer
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	
    	return glSurfaceView;
    }
    //回调方法，用于计费支付
    public static void runNativeCallback(final int lvl,final int resultCode) {
		// Queuing the call makes the native result arrive on the render thread rather than the
		// SDK's callback thread.
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				returnPayResult(lvl,resultCode);
			}
		});
	}
	private void initShow(String show) {
		// Prefixing with "" shows a null argument as the text "null".
		Toast.makeText(context, "" + show, Toast.LENGTH_LONG).show();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }
	public int getPaycode() {
		// Returns the static index, so every instance sees the last Pay request.
		return buttonTag;
	}
	
}
