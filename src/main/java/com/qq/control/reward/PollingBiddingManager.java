/*
 * Singleton that runs two reward-video ad slots side by side: a waterfall slot (group 11) and a
 * bidding slot (group 22), each wrapped in an RvWrapper. init must run first, because it builds
 * both wrappers, the main-thread handler and the retry budget from remote config. loadReward then
 * starts both loads. Each result of the bidding slot arms a 10-second timer that reloads only that
 * slot, until the budget runs out. showRv stops the timer, shows whichever ready wrapper has the
 * highest eCPM, reports a trigger and, on failure, a ready event with an error code, and then
 * reloads both slots.
 */
package com.qq.control.reward;

import android.app.Activity;
import android.os.Looper;

import com.qq.control.Interface.IRvCommon;
import com.qq.control.Interface.RewardAdLoadListener;
import com.qq.control.Interface.RewardVideoStateListener;
import com.qq.control.QQSDKInit;
import com.qq.control.adsmanager.AdLastStatus;
import com.qq.control.adsmanager.AdParams;
import com.qq.control.adsmanager.AdsManager;
import com.qq.tools.ToolsUtil;
import com.qq.tools.Util_Loggers;
import com.qq.tools.constant.Util_Handler;
import com.qq.tools.obtainconfig.configBean.LtvBean;
import com.qq.tools.savedata.Util_CommPrefers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *          用于管理广告媒体聚合 激励视频 之Topon
 */
public class PollingBiddingManager extends AdParams implements IRvCommon{

	/**
	 * After init, index 0 is the waterfall wrapper and index 1 the bidding wrapper. This order
	 * decides ties and the fallback in ClcWhoIsMaxEcpm.
	 */
	private List<RvWrapper> mRvWrapperList = new ArrayList<RvWrapper>();

	/**
	 * Holds one of the RunInWhere constants. TimerStart sets it to STOP when the retry budget is
	 * spent. The bidding callbacks read it so that no timer is armed while an ad is showing.
	 */
	private int                 iRunInWhere              = 0 ;

	private AdLastStatus        mAdLastRvStatus          = AdLastStatus.LAST_DEFAULT;

	//暂时没有用
	private int                 iRunWhichGroup           = 0 ;

	private int                 postDelayTime            = 5;

	private long                lastShowTime             = 0;

	private double              adDIPECpm                = 0;

	private double              adRvMaxECpm              = 0;

	/**
	 * The retry budget, taken from sdk_cfg_loop_times. iTimerRunWhere is reset to this value by
	 * init and TimerStop, and TimerStart counts it down.
	 */
	private int                 TIMER_MAX                = 5 ;
	private int                 iTimerRunWhere           = -1 ;

	/**
	 * Both load listeners write this flag, so it turns false as soon as either slot reports back,
	 * even while the other slot is still loading.
	 */
	private boolean             mAdIsLoading             = false ;

	/**
	 * Set only by init. Until then loadReward does nothing, and showRv returns 3100 without
	 * showing anything.
	 */
	private boolean             mInitAdStates;

	/**
	 * Set only by loadReward. The timer and the close and play-failed handlers reload through it,
	 * so they depend on a prior loadReward.
	 */
	private WeakReference<Activity> mRefAct             ;

	private RewardAdLoadListener         mLoadCallBack;
	private RewardVideoStateListener     mRewardVideoStateCallBack;

	private Util_Handler.HandlerHolder mHandler;

	private TimeoutRunnable     mTimeoutRunnable;

	private RvWrapper rvWrapperWaterFull;

	private RvWrapper rvWrapperBidding;

	/**
	 * When false, TimerStart returns before it decrements the counter, so there are no timed
	 * reloads of the bidding slot.
	 */
	private boolean             bLoop                       = true;

	/**
	 * The holder class is loaded on first use, so the JVM creates the instance lazily and only
	 * once.
	 */
	public static PollingBiddingManager getInstance() {
		return OmHolder.INSTANCE;
	}

	private static final class OmHolder {
		private static final PollingBiddingManager INSTANCE = new PollingBiddingManager();
	}

	static class RunInWhere {
		private static final int RunInWhere_STOP                                   = 0;    //停止轮询
		private static final int RunInWhere_DIP                                    = 1;    //初始化及加载广告的时候
		private static final int RunInWhere_DIP_REAL                               = 2;
		private static final int RunInWhere_LOOP                                   = 3;
		private static final int RunInWhere_LOOP_REAL                              = 4;
		private static final int RunInWhere_LOOP_PRO                               = 5;
		private static final int RunInWhere_PLAYING                                = 100;  //调用展示接口
		private static final int RunInWhere_NO_ADS                                 = 101;
	}

	/**
	 * 是否需要轮循
	 */
	public void setIsRvLoop(boolean bLoop) {
		this.bLoop = bLoop;
	}
	/**
	 * 初始化广告变量
	 */
	@Override
	public void init() {

		// Calling init again replaces both wrappers and the handler, and restores the retry
		// counter.
		setAdType("reward");

		String mRewardAdWaterId  = Util_CommPrefers.getAdRewardId();
		String mRewardAdBiddingId  = Util_CommPrefers.getAdRewardId2();

		mRvWrapperList = new ArrayList<RvWrapper>();

		rvWrapperWaterFull = new RvWrapper(mRewardAdWaterId,true,false);
		rvWrapperWaterFull.setFlag("1");
		mRvWrapperList.add(rvWrapperWaterFull);

		rvWrapperBidding = new RvWrapper(mRewardAdBiddingId,true,false);
		rvWrapperBidding.setFlag("2");
		mRvWrapperList.add(rvWrapperBidding);

		adDIPECpm   = 0;
		iRunInWhere = RunInWhere.RunInWhere_DIP;
		Looper myLooper = Looper.getMainLooper();
		// A main-looper handler, so that TimeoutRunnable and the reloads it starts run on the UI
		// thread.
		mHandler = new Util_Handler.HandlerHolder(null, myLooper);
		mInitAdStates = true;

		String s_loop_times = QQSDKInit.instance().getRemoteValue("sdk_cfg_loop_times");
		if(QQSDKInit.instance().checkReady(s_loop_times)){
			TIMER_MAX = Integer.parseInt(s_loop_times);
			Util_Loggers.LogE("sdk_cfg_max_loop_time   come back come go最大次数 ============" + iTimerRunWhere);
		}
		// For example, a remote value of "3" gives three timed reloads after the first bidding
		// result: the counter posts at 2, 1 and 0 and stops at -1.
		iTimerRunWhere = TIMER_MAX ;

		String s_delay_time = QQSDKInit.instance().getRemoteValue("sdk_cfg_delay_time");
		if(QQSDKInit.instance().checkReady(s_delay_time)){
			postDelayTime = Integer.parseInt(s_delay_time);
			log("topon 轮询load间隔时间 ============" + postDelayTime);
		}
	}
	/**
	 * 瀑布流广告位的加载回调
	 */
	RewardAdLoadListener         rewardAdWaterFullLoadListener = new RewardAdLoadListener() {
		@Override
		public void onLoaded(LtvBean mLtvBean) {
			// The waterfall result only updates the shared status and forwards to the caller. It
			// never arms the polling timer.
			mAdLastRvStatus = AdLastStatus.LAST_LOADED;
			mAdIsLoading = false ;
			if (mLoadCallBack != null) {
				mLoadCallBack.onLoaded(mLtvBean);
			}
		}
		@Override
		public void onLoadFailed(String msg) {
			mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
			mAdIsLoading = false ;
			if (mLoadCallBack != null) {
				mLoadCallBack.onLoadFailed(msg);
			}
		}
	};


	/**
	 * Only this listener drives polling. Each success or failure, unless a show is in progress,
	 * spends one unit of the budget and may schedule another bidding load.
	 */
	RewardAdLoadListener         rewardAdBiddingLoadListener = new RewardAdLoadListener() {
		@Override
		public void onLoaded(LtvBean mLtvBean) {
			mAdLastRvStatus = AdLastStatus.LAST_LOADED;
			mAdIsLoading = false ;
			if (mLoadCallBack != null) {
				mLoadCallBack.onLoaded(mLtvBean);
			}
			if(iRunInWhere != RunInWhere.RunInWhere_PLAYING) {
				TimerStart();
			}
		}
		@Override
		public void onLoadFailed(String msg) {
			mAdLastRvStatus = AdLastStatus.LAST_NO_FILL;
			mAdIsLoading = false ;
			if (mLoadCallBack != null) {
				mLoadCallBack.onLoadFailed(msg);
			}
			if(iRunInWhere != RunInWhere.RunInWhere_PLAYING) {
				TimerStart();
			}
		}
	};






	/**
	 * 同时加载瀑布流和竞价两个广告位
	 * @param activity
	 */
	@Override
	public void loadReward(Activity activity, RewardAdLoadListener cb) {
		//设置为正在拉取广告中
		mAdIsLoading = true;
		// The reloads from showRv and from the video listener pass null here, which removes the
		// caller's listener, so their results are not forwarded.
		mLoadCallBack = cb;
		// 如果目前是初始化
		if (mInitAdStates) {
			/**
			 * 设置当前广告重启标志
			 */
			iRunInWhere = RunInWhere.RunInWhere_DIP;
		} else {
			Util_Loggers.LogE("不应该进入这个判断..mInitAdStates == false");
			return;
		}

		// The activity is held weakly, so it can still be collected while timers are pending.
		mRefAct = new WeakReference<Activity>(activity);


		if(null != rvWrapperWaterFull){
			// Both slots load at the same time. The load callbacks may arrive in either order, and
			// the last one decides mAdLastRvStatus.
			rvWrapperWaterFull.setAdsGroup(11);
			rvWrapperWaterFull.loadRewardVideo(activity,rewardAdWaterFullLoadListener);
		}else{
			Util_Loggers.LogE("不应该进入这个判断..");
		}

		if(null != rvWrapperBidding){
			rvWrapperBidding.setAdsGroup(22);
			rvWrapperBidding.loadRewardVideo(activity,rewardAdBiddingLoadListener);
		}else{
			Util_Loggers.LogE("不应该进入这个判断..");
		}
	}

	@Override
	public void setRewardAdLoadListener(RewardAdLoadListener cb) {
		mLoadCallBack = cb;
	}

	/**
	 * 此接口不做处理
	 */
	@Override
	public void setRewardPlatformList(String platformFlag, List<String> list) {

	}

	@Override
	public void setRewardPlatformCode(String mFlag) {

	}

	@Override
	public int showRv(Activity activity, String scenes, RewardVideoStateListener cb) {

		Util_Loggers.LogE("激励广告触发...");
		// Replaced on every call, so only the latest caller gets the playback events.
		mRewardVideoStateCallBack = cb;

		JSONArray mArrays = new JSONArray();
		JSONObject mJsObj = new JSONObject();
		try {
			mJsObj.put("ad_type", this.AdType);
			mJsObj.put("scenes", scenes);
			mArrays.put(mJsObj);
			// Sent on every call, before any state check, so each attempt is counted even when it
			// is rejected.
			AdsManager.instance().baseReport("task", "trigger", true, mArrays.toString());
		} catch (Exception e) {
			Util_Loggers.LogE("ads"," msg ===== "+ e.getMessage());
		}


		int iRet;

		if(mInitAdStates) {
			// Restores the full retry budget and cancels any pending timed reload before the show.
			TimerStop();
			iRunInWhere = RunInWhere.RunInWhere_PLAYING;


			//判断用户的请求广告显示距离上次显示广告的时间，少于1s,则提示请求频繁
			long   iCurrentTime = ToolsUtil.getElapsedRealtime();
			// For example, a call made 700 ms after an earlier attempt that passed this check
			// returns 3199 and triggers a reload. lastShowTime is not updated, so the next call is
			// still measured from the earlier attempt.
			if( iCurrentTime - lastShowTime < 1000) {
				Util_Loggers.LogE("请求频繁...3199");
				iRet = 3199;
			}else{
				// Recorded before the show result is known, so a failed show also starts a new
				// 1-second window.
				lastShowTime = iCurrentTime;
				RvWrapper wrapper = ClcWhoIsMaxEcpm();
				// A return of 1 means the show succeeded. It returns at once and sends no ready
				// report.
				if(wrapper.showRewardVideo(activity, scenes, rewardVideoListener) == 1) {
					return 1;
				}

				// Computed from the wrappers' current statuses, before the reload below changes
				// them.
				iRet = getErrorCode();
				if(mAdIsLoading ) {
					iRunInWhere = RunInWhere.RunInWhere_NO_ADS;
				}else{
					iRunInWhere = RunInWhere.RunInWhere_DIP;
				}
			}

			//走到这里说明 asReady失败了，所以需要执行缓存。
			Util_Loggers.LogE("readyfalse 我要去loadl " + iRunInWhere);
			// Every failed show path reaches here, including the rate-limited one. mRefAct is only
			// set by a prior loadReward; before any load, the activity given to show is used.
			loadReward(mRefAct != null ? mRefAct.get() : activity,null);
		} else {
			iRet = 3100;
		}

		// Reached only on failure. The report carries 3100, 3199 or the code from getErrorCode,
		// both as a number and as a string.
		JSONArray mArrays2 = new JSONArray();
		JSONObject mJsObj2 = new JSONObject();
		try {
			mJsObj2.put("ad_type", this.AdType);
			mJsObj2.put("tech", "" );
			mJsObj2.put("code", iRet);
			mJsObj2.put("code_sdk", String.valueOf(iRet));
			mArrays2.put(mJsObj2);
			AdsManager.instance().baseReport("task", "ready", false, mArrays2.toString());
		} catch (Exception e) {
			Util_Loggers.LogE("ads"," msg 215 ===== "+ e.getMessage());
		}


		return iRet;
	}

	RewardVideoStateListener rewardVideoListener = new RewardVideoStateListener() {

		@Override
		public void onOpen() {
			if(mRewardVideoStateCallBack!=null){
				mRewardVideoStateCallBack.onOpen();
			}
		}

		@Override
		public void onPlayFailed(String msg) {
			if (mRewardVideoStateCallBack != null) {
				mRewardVideoStateCallBack.onPlayFailed(msg);
			}
			// A failed playback reloads both slots without a load listener attached.
			loadReward(mRefAct.get(), null);
		}

		@Override
		public void onClick() {
			if (mRewardVideoStateCallBack != null) {
				mRewardVideoStateCallBack.onClick();
			}
		}

		@Override
		public void onComplete(String id) {
			if (mRewardVideoStateCallBack != null) {
				mRewardVideoStateCallBack.onComplete(id);
			}
		}

		@Override
		public void onUserRewarded(String id) {
			if (mRewardVideoStateCallBack != null) {
				mRewardVideoStateCallBack.onUserRewarded(id);
			}
		}

		@Override
		public void onClose() {
			if (mRewardVideoStateCallBack != null) {
				mRewardVideoStateCallBack.onClose();
			}
			Util_Loggers.LogE("广告关闭");
			// Closing the ad reloads both slots. The timer is not restarted until the next bidding
			// result.
			loadReward(mRefAct.get() ,null);
		}
	};

	@Override
	public double getAdRvMaxECpm() {
		// ClcWhoIsMaxEcpm reads index 0 unconditionally, so init must have filled the list first.
		RvWrapper wrapper = ClcWhoIsMaxEcpm() ;
		if(wrapper != null) return wrapper.ecpm() ;
		return 0 ;
	}

	/**
	 * 方法用于返回以后是否可以显示激励视频广告
	 * @return 能正常使用则返回真
	 */
	@Override
	public boolean ismRvLoadStates() // 加载成功
	{
		// True as soon as any wrapper reports isOKState, even when that wrapper's eCPM would not
		// win the choice in ClcWhoIsMaxEcpm.
		if(mRvWrapperList.size() == 0 ) {
			return false ;
		}

		for(RvWrapper a: mRvWrapperList) {
			// 如果有可以的广告立刻返回给自己
			if(a.isOKState()) {
				return true ;
			}
		}
		return false ;
	}

	/**
	 * 判断当前ecpm最大是哪个平台的广告
	 */
	private RvWrapper ClcWhoIsMaxEcpm() {
		// Double.MIN_VALUE is the smallest positive double. A ready wrapper whose eCPM is 0 or
		// negative therefore never passes the check, and index 0 is kept.
		double iMAXEcpm = Double.MIN_VALUE;      //记录ECPM 最大平台
		int iWhoMaxEcpm = 0;            //记录ECPM 最大平台
		for (int i = 0; i < mRvWrapperList.size(); i++) {
			if (mRvWrapperList.get(i).isOKState()) {
				double   temp_ecpm = mRvWrapperList.get(i).ecpm();
				// With >=, a tie goes to the later index. Equal eCPMs choose the bidding wrapper
				// over the waterfall one.
				if(temp_ecpm >= iMAXEcpm) {
					iMAXEcpm = temp_ecpm ;
					iWhoMaxEcpm = i ;
				}
			}
		}
		// If no wrapper is ready, the waterfall wrapper at index 0 is returned, and the show
		// attempt on it decides the failure.
		return mRvWrapperList.get(iWhoMaxEcpm) ;
	}




	@Override
	public boolean ismAdAutoLoaded() {
		return true;
	}

	@Override
	public void setAdAutoLoaded(boolean autoLoaded) {

	}


	/**
	 * 停止轮训
	 */
	private void TimerStop() {
		// After a show, the budget goes back to TIMER_MAX, even if it had already been spent and
		// polling had stopped.
		iTimerRunWhere = TIMER_MAX;
		removeTimeout();
	}
	/**
	 * 返回广告无法获取的原因
	 */
	private int getErrorCode() {
		// One status per wrapper, read in list order. Only the values 2, 3, 4 and 5 change the
		// result.
		int iStateArray[] = new int[mRvWrapperList.size()];
		int iErrorCode;
		for (int i = 0; i < mRvWrapperList.size(); i++) {
			iStateArray[i] = mRvWrapperList.get(i).status();
		}
		boolean bHasDefaultStatus = false;
		boolean bHasBeUesdState = false;
		boolean bHasLoadedState = false;
		boolean bHasFailedState = false;

		for (int j = 0; j < iStateArray.length; j++) {
			if (iStateArray[j] == 3) {
				bHasDefaultStatus = true;
			}

			if (iStateArray[j] == 2) {
				bHasLoadedState = true;
			}

			if (iStateArray[j] == 5) {
				bHasBeUesdState = true;
			}

			if (iStateArray[j] == 4) {
				bHasFailedState = true;
			}
		}
		// Statuses are checked by priority, not by wrapper: 3 first, then 5, then 2, then 4. For
		// example, statuses {4, 2} with last status LAST_NO_FILL give 3113, because 2 outranks 4.
		// Statuses {4, 4} give 3150.
		if (bHasDefaultStatus) {
			iErrorCode = 3140;
		} else if (bHasBeUesdState) {
			iErrorCode = 3120;
		} else if (bHasLoadedState) {
			if (mAdLastRvStatus == AdLastStatus.LAST_DEFAULT) {
				iErrorCode = 3110;
			} else {
				iErrorCode = 3113;
			}
		} else if (bHasFailedState) {
			iErrorCode = 3150;
		} else {
			iErrorCode = 3190;
		}
		return iErrorCode;
	}

	private void TimerStart() {
		//不允许loop就返回
		if(bLoop == false) {
			return ;
		}

		// Decremented before the check, so a budget of 5 allows five posts, at 4, 3, 2, 1 and 0.
		iTimerRunWhere--;
		if(iTimerRunWhere < 0) {
			iRunInWhere = RunInWhere.RunInWhere_STOP;
			return ;
		}

		if (mTimeoutRunnable != null) {
			mHandler.removeCallbacks(mTimeoutRunnable);
		}
		mTimeoutRunnable = new TimeoutRunnable();
		// The delay is a fixed 10000 ms. Any pending run is removed first, so at most one timed
		// reload is queued.
		mHandler.postDelayed(mTimeoutRunnable,10000L);

	}

	/**
	 * Reloads only the bidding slot. Its listener calls TimerStart again, which continues the
	 * countdown.
	 */
	private class TimeoutRunnable implements Runnable {
		@Override
		public void run() {
			//移除，setTimeoutRunnable的拉取
			removeTimeout();
			//控制广告的加载

			if(null != rvWrapperBidding){
				rvWrapperBidding.setAdsGroup(22);
				rvWrapperBidding.loadRewardVideo(mRefAct.get(),rewardAdBiddingLoadListener);
			}else{
				Util_Loggers.LogE("不应该进入这个判断..");
			}

		}
	}

	protected void removeTimeout() {
		// The reference is cleared even when mHandler is null, so TimerStart will create a fresh
		// runnable next time.
		if (mHandler != null && mTimeoutRunnable != null) {
			mHandler.removeCallbacks(mTimeoutRunnable);
		}
		mTimeoutRunnable = null;
	}
}
