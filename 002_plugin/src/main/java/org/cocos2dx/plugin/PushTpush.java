/*
 * Adapts the XGPushManager and XGPushConfig push SDK calls to the plugin framework's
 * InterfacePush. The constructor stores the context and the instance in static fields, which the
 * push calls and their callbacks then read, so it must run before any push method. Config, alias
 * and tag work is posted to the main thread through PluginWrapper. Alias and tag outcomes go back
 * through PushWrapper.onPushResult, with 0 for success and 1 for failure.
 */
package org.cocos2dx.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Arrays;
import java.util.Hashtable;

public class PushTpush implements InterfacePush {

	/**
	 * Static, so a later construction replaces the context and adapter for every caller.
	 */
	private static Context mContext = null;
	protected static String LOG_TAG = "PushJpush";
	private static InterfacePush mAdapter = null;
	
	/**
	 * Logs on resume and does nothing on pause.
	 */
	@SuppressLint("NewApi")
	private static final class TMActivityEventListener extends ActivityEventListener {

		@Override
		public void onActivityResume() {
			Log.d(LOG_TAG, "WDJ on activity resume");
		}
		@Override
		public void onActivityPause() {
		}
	}

	public PushTpush(Context context) {
		mContext = context;
		mAdapter = this;
		
		// Each construction registers one more listener.
		PluginWrapper.getActivityEventListener().addListener(new TMActivityEventListener());
	}

	@Override
	public void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            	// set debug mode
                String debugModeStr = cpInfo.get("DebugMode");
                // Only the exact value "true" turns debug on, and a missing key or any other value
                // leaves the setting unchanged.
                if (null != debugModeStr
                        && debugModeStr.equals("true")) {
                	Log.d(LOG_TAG, "set debug mode true");
                	XGPushConfig.enableDebug(mContext, true);
                }
            }
		});
	}

	@Override
	public void startPush() {
		// This is the only call that passes the application context rather than the stored
		// context.
		XGPushManager.registerPush(mContext.getApplicationContext());
	}

	@Override
	public void closePush() {
		XGPushManager.unregisterPush(mContext);
	}

	@Override
	public void setAlias(final String alias) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Registering with an alias binds it to this device, and the callback below turns
				// the SDK's answer into result 0 or 1.
				XGPushManager.registerPush(mContext, alias,
						new XGIOperateCallback() {
							@Override
							public void onSuccess(Object data, int flag) {
								Log.d("TPush", "注册成功，设备token为：" + data);
								PushWrapper.onPushResult(mAdapter, 0, "push set alias succeed");
							}
							@Override
							public void onFail(Object data, int errCode,
									String msg) {
								Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
								PushWrapper.onPushResult(mAdapter, 1, "push set alias failed");
							}
						});
			}
		});
	}

	@Override
	public void delAlias(final String alias) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// registering with the alias "*" removes the current alias
				XGPushManager.registerPush(mContext, "*",
						new XGIOperateCallback() {
							@Override
							public void onSuccess(Object data, int flag) {
								Log.d("TPush", "注册成功，设备token为：" + data);
								PushWrapper.onPushResult(mAdapter, 0, "push delete alias succeed");
							}
							@Override
							public void onFail(Object data, int errCode,
									String msg) {
								Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
								PushWrapper.onPushResult(mAdapter, 1, "push delete alias failed");
							}
						});
			}
		});
	}

	@Override
	public void setTags(final String tags) {
		// For example, "vip;beta" gives two tags, a trailing ";" adds none, and "" gives a single
		// empty tag.
		final String[] tagsArray = tags.split(";");
		Log.d(LOG_TAG, "setTags, the tags:"+Arrays.toString(tagsArray));
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < tagsArray.length; i++){
					XGPushManager.setTag(mContext, tagsArray[i]);
				}
				// Success is reported once all setTag calls are issued, without any per-tag
				// result.
				PushWrapper.onPushResult(mAdapter, 0, "push set tag succeed");
			}
		});
	}

	@Override
	public void delTags(final String tags) {
		final String[] tagsArray = tags.split(";");
		Log.d(LOG_TAG, "delTags, the tags:"+Arrays.toString(tagsArray));
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				for(int i = 0; i < tagsArray.length; i++){
					XGPushManager.deleteTag(mContext, tagsArray[i]);
				}
				PushWrapper.onPushResult(mAdapter, 0, "push delete tag succeed");
			}
		});
	}

	/**
	 * Debug mode is set only through the "DebugMode" key in configDeveloperInfo.
	 */
	@Override
	public void setDebugMode(boolean debug) {
	}

	@Override
	public String getSdkVersion() {
		return "2.39";
	}

	@Override
	public String getPluginVersion() {
		return "1.0.0";
	}
}
