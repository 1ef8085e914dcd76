/*
 * Hosts the cocos2d-x game and bridges its native code to Android. Native code calls JniCall with
 * a code, which posts a Message to this activity's main-thread Handler. The Handler records a pay
 * type, toggles the in-game flag, calls back into native test2, or exits the app. onCreate must
 * run before any JniCall, since it sets the static activity_ and sets up GameAD and the vivo union
 * SDK. Back or Home opens the SDK's exit dialog.
 */
package com.tellanex.hlhdx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HappyFish extends Cocos2dxActivity {
	static HappyFish activity_;
	Applications app;
	private Context context;
	private Thread newThread;
	private boolean is_at_gameing = false;
	private boolean has_init = false;
	private String before_serial = "";
	private int before_pay_type = 0;
	private int op_type = 0;
	GameAD ad = null;
	
	/**
	 * Created with the activity, so it handles messages on the main thread; it does not read the
	 * arg1 and obj values that JniCall sets.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
					switch (msg.what) {
					//iap
					case 0:
						before_pay_type = 0;
						break;
					case 1:
						before_pay_type = 1;
						break;
					case 2:
						before_pay_type = 2;
						break;
					case 3:
						before_pay_type = 3;
						break;
						
					// Code 7 maps to pay type 5, not 7, and reports "5" to native code through
					// test2.
					case 7:
						before_pay_type = 5;
						test2("5");
						break;
						
					case 8:
						is_at_gameing = true;
						if(!has_init)
						{
							has_init = true;
						}
						break;
					case 9:
						is_at_gameing = false;
						break;
						
					case 10:
						finish();
						System.exit(0);
						break;
					default:
						break;
					}
			}
			super.handleMessage(msg);
		}
	};
	
	static {
		// Loads the native library when the class loads, so it is present before test1 or test2
		// can be called.
		System.loadLibrary("cocos2dcpp");
	}
	//from java 调用到c++层
	public native void test1(String num);
	public native void test2(String num);
	
	//from c++层 回调到安卓java
	public static void JniCall(int jnicode, int pro,String price) {
		System.out.println("JniCall() begin");
		Message msg = new Message();
		msg.what = jnicode;
		msg.arg1 = pro;
		msg.obj=price;
		// Throws NullPointerException if called before onCreate has set activity_.
		activity_.handler.sendMessage(msg);
		System.out.println("JniCall() end");
	}
	
  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      activity_ = this;
      if (ad == null) {
    	  ad = new GameAD();
      }
      ad.init(this);
      
      VivoUnionSDK.initSdk(this, "YOUR_VIVO_UNION_APPID", false);
      
  }

 
 @Override
    protected void onPause() {
        super.onPause();
      
    }
    
    @Override
    protected void onResume() {
    	super.onResume();

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean rltValue = false;
        switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_HOME: {
				// Both keys are consumed; the app ends only if the user confirms in the exit
				// dialog.
				VivoUnionSDK.exit(this, new VivoExitCallback() {
					
					@Override
					public void onExitConfirm() {
						finish();
						System.exit(0);
					}
					
					@Override
					public void onExitCancel() {
						// 用户取消退出
					}
				});
				
				rltValue = true;
			}
			break;
			default: {
				rltValue = super.onKeyDown(keyCode, event);
			}
			break;
        }

        return rltValue;
    }
  
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
			}
		});
        
    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // 强行设置渲染模式为RGB565
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Red 5, green 6, blue 5, no alpha, 16-bit depth and 8-bit stencil.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
}
