/*
 * Sets up app-wide libraries when the process starts, and keeps a count of started activities.
 * onCreate first runs setup that every process of the app gets. When the current process name
 * equals the package name, it also builds the Dagger component, initialises MMKV and the storage
 * paths, registers the push and call observers, and reloads the cached config. In any other
 * process appComponent stays null and Params.configResponse is not loaded here. The app registers
 * itself for activity lifecycle callbacks last, so activityCount rises in onActivityStarted and
 * falls in onActivityStopped.
 */
package com.jalrarix.propertyconsultant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.jalrarix.propertyconsultant.bean.ConfigResponse;
import com.jalrarix.propertyconsultant.di.component.AppComponent;
import com.jalrarix.propertyconsultant.di.component.DaggerAppComponent;
import com.jalrarix.propertyconsultant.di.module.ApiModule;
import com.jalrarix.propertyconsultant.di.module.AppModule;
import com.jalrarix.propertyconsultant.params.Params;
import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.tortavel.params.NimInitParams;
import com.tortavel.params.NimMixPushMessageHandler;
import com.lanberen.commonlibrary.commonutils.ImagePipelineConfigUtils;
import com.lanberen.commonlibrary.network.Retrofit2Utils;
import com.lanberen.commonlibrary.params.InitParams;
import com.lanberen.nimavchatlibrary.manager.BaseAVManager;
import com.lanberen.nimlibrary.manager.AuthManager;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class PropertyConsultantApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

	/**
	 * Assigned only inside the main-process branch of onCreate, so it is null in every other
	 * process and must not be used there.
	 */
	public AppComponent appComponent;

	// 当前处于前台（已start未stop）的activity数量
	public int activityCount = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		//Application init
		Utils.init(this);
		// 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(this);
		// 设置百度地图使用BD09LL坐标
		SDKInitializer.setCoordType(CoordType.BD09LL);
		ActivityMgr.INST.init(this);
		// Runs before the process check, so every process calls it. The returned flag is read
		// later, in the main-process branch, to decide whether fakeLogin runs.
		boolean init=AuthManager.init(NimInitParams.SDKROOT, "estateapp", true);

		// A null name fails the check below, so a process whose name cannot be read skips the
		// main-process setup.
		String currentProcessName = ProcessUtils.getCurrentProcessName();
		// Only the default process is named exactly after the package. Other processes get only
		// the shared setup above and below this block.
		if (currentProcessName != null && currentProcessName.equals(getPackageName())) {

			appComponent = DaggerAppComponent.builder()
					.appModule(new AppModule(this))
					.apiModule(new ApiModule())
					.build();

			// This is a static field in the shared network library, so setting it here affects
			// every later use of Retrofit2Utils in this process.
			Retrofit2Utils.sucessedCode = 1;

			// MMKV初始化
			MMKV.initialize(this);
			// 设置路径
			InitParams.ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "PropertyConsultantApp";
			// 图片路径
			InitParams.IMAGE_PATH = InitParams.ROOT_PATH + File.separator + "image";
			// 热修复路径
			InitParams.HOTFIX_PATH = InitParams.ROOT_PATH + File.separator + "hotfix";
			// 日志路径
			InitParams.LOG_PATH = InitParams.ROOT_PATH + File.separator + "log";
			// 日志名称
			InitParams.LOG_NAME = "rentapp_log";
			// 缓存路径
			InitParams.CACHE_PATH = InitParams.ROOT_PATH + File.separator + "cache";
			// Fresco缓存名称
			InitParams.FRESCO_CACHE_NAME = "fresco_cache";
			// 文件路径
			com.lanberen.commonlibrary.update.params.InitParams.FILE_PATH = InitParams.ROOT_PATH + File.separator + "file";

			// Registers the mix-push handler before the observers and JPush below. It is skipped
			// outside the main process.
			NIMPushClient.registerMixPushMessageHandler(new NimMixPushMessageHandler());
			//音视频互动
			AuthManager.initObserve();
			// The incoming-call observer is registered only in the main process.
			BaseAVManager.getInstance().registerInComingObserver();
			// fakeLogin is reached only when AuthManager.init returned false and this is the main
			// process.
			if(!init){
				AuthManager.fakeLogin();
			}
			//极光推送
			JPushInterface.setDebugMode(false);
			// Debug mode is set off on the line above, before init, so it is already in force when
			// JPush initialises.
			JPushInterface.init(this);
			// 读取缓存配置信息
			String configCache = MMKV.defaultMMKV().decodeString("config", "");
			// The stored value defaults to "" when the key is absent, so an empty or missing cache
			// leaves Params.configResponse as it was.
			if (!TextUtils.isEmpty(configCache)) {
				// Parses the cached JSON text into a ConfigResponse.
				Params.configResponse = GsonUtils.fromJson(configCache, ConfigResponse.class);
			}
		}
		// 大图加载
		BigImageViewer.initialize(FrescoImageLoader.with(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this)));
		// 监听activity切换
		registerActivityLifecycleCallbacks(this);
	}

	/**
	 * Left empty. Only the start and stop callbacks affect the count.
	 */
	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Paired with the decrement in onActivityStopped. The value is the number of started
		// activities minus stopped ones, so 0 means every started activity has since stopped.
		activityCount++;
	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {
		// One start followed by its stop returns the count to where it was. For example, starting
		// A then B gives 2, and stopping A gives 1.
		activityCount--;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}
}
