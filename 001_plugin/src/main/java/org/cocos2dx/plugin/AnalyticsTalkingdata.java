/*
 * Reports game analytics to the TalkingDataAppCpa SDK as an InterfaceAnalytics plugin.
 * configDeveloperInfo must run first to initialise the SDK with the app and channel ids.
 * createRole, submitRoleData and payResultCommit then read fields from a JSON object and report
 * registration, login and payment on the main thread through PluginWrapper. The session, event,
 * page and error methods do nothing.
 */
package org.cocos2dx.plugin;

import android.content.Context;

import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTalkingdata implements InterfaceAnalytics {

    private Context       mContext = null;

    private static boolean isDebug = false;
    private static String  TAG = "UserTest";
    private           boolean isInited = false;
    private boolean isLogined = false;
    private String uid;
    private String session = "";


    public AnalyticsTalkingdata(Context context) {
        mContext = context;
    }

    public void configDeveloperInfo(Hashtable<String, String> cpInfo) {
    	// Only the first call initialises the SDK, so ids passed in later calls are ignored.
    	if(isInited){
    		return;
    	}
    	isInited = true;
    	
    	String channelId = cpInfo.get("Talkingdata_ChannelId");
    	// A missing or empty channel falls back to "GooglePlay", while appId is passed on exactly
    	// as read.
    	if(channelId==null || channelId.isEmpty()){
    		channelId = "GooglePlay";
    	}
    	String appId = cpInfo.get("Talkingdata_AppId");
    	TalkingDataAppCpa.init(mContext, appId, channelId);    		
    }

    public void createRole(final JSONObject cpInfo) {
    	// The SDK call is posted to the main thread.
    	PluginWrapper.runOnMainThread(new Runnable(){

			@Override
			public void run() {
				try {
					// getString throws if "aoneRoleId" is absent, and the catch only prints it, so
					// no registration is reported.
					String roleId = cpInfo.getString("aoneRoleId");
					TalkingDataAppCpa.onRegister(roleId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
    		
    	});
    }

    public void submitRoleData(final JSONObject cpInfo) {
    	PluginWrapper.runOnMainThread(new Runnable(){

			@Override
			public void run() {
				try {
					// As in createRole, a missing "aoneRoleId" skips the login report.
					String roleId = cpInfo.getString("aoneRoleId");
					TalkingDataAppCpa.onLogin(roleId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
    		
    	});
    }
    
    public void payResultCommit(final JSONObject cpInfo) {
    	PluginWrapper.runOnMainThread(new Runnable(){

			@Override
			public void run() {
		        try {
		        	// Every field is optional, and absent keys keep their "" or 0 defaults, so a
		        	// partial object still reports a payment.
		        	String itemName = "";
		        	if(cpInfo.has("roleId")){
		        		itemName = cpInfo.getString("roleId");
		        	}
		        	
		        	String orderId = "";
		        	if(cpInfo.has("order")){
		        		orderId = cpInfo.getString("order");
		        	}
		        	
		        	int price = 0;
		        	if(cpInfo.has("price")){
		        		// The price is scaled to hundredths and truncated, so "12.5" becomes 1250
		        		// and "1.239" becomes 123.
		        		price = (int)(Float.parseFloat(cpInfo.getString("price")) * 100.0f);
		        	}
		        	
		        	String currency = "";
		        	if(cpInfo.has("currency")){
		        		currency = cpInfo.getString("currency");
		        	}
		        	
		        	String payType = "";
		        	if(cpInfo.has("payTye")){
		        		payType = cpInfo.getString("payTye");
		        	}
		        	
		        	TalkingDataAppCpa.onPay(itemName, orderId, price, currency, payType);
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}
    		
    	});
    }
    
    public String getPluginVersion() {
    	return "0.1.0";
    }
    
    @Override
    public void setDebugMode(boolean isDebugMode) {
    	// The flag is static, so it is shared by every instance.
    	AnalyticsTalkingdata.isDebug = isDebugMode;
    }
    
	/**
	 * The SDK is started only by configDeveloperInfo, so session control has no effect here.
	 */
	@Override
	public void startSession(String appKey) {

	}

	@Override
	public void stopSession() {

	}

	@Override
	public void setSessionContinueMillis(int millis) {

	}

	@Override
	public void setCaptureUncaughtException(boolean isEnabled) {

	}

	@Override
	public String getSDKVersion() {
		return "1.0.0";
	}

	/**
	 * Errors and events passed to the following methods are accepted and discarded.
	 */
	@Override
	public void logError(String errorId, String message) {

	}
	@Override
	public void logEvent(String eventId) {

	}
	@Override
	public void logEvent(String eventId, Hashtable<String, String> paramMap) {

	}
	@Override
	public void logTimedEventBegin(String eventId) {
	}
	@Override
	public void logTimedEventEnd(String eventId) {
	}
	@Override
	public void logTimedKVEventBegin(String eventId,
			Hashtable<String, String> paramMap) {

	}
	@Override
	public void logTimedKVEventEnd(String eventId) {

	}
	@Override
	public void logPageStart(String pageName) {
		
	}
	@Override
	public void logPageEnd(String pageName) {
		
	}
	@Override
	public String getConfigParams(String key) {
		// Returns null for every key.
		return null;
	}
}
