/*
 * Implements the application graph. The builder collects the modules, and the constructor wires
 * one provider per binding, each wrapped in DoubleCheck so its value is created on the first get()
 * and reused afterwards. MMKV and the OkHttpClient both depend on the application provider, and
 * Retrofit and then RetrofitImpl depend on the client, so initialize creates them in that order.
 * plusAct and plusRepos return a new inner subcomponent on each call. These subcomponents keep no
 * state and read the outer providers, so every activity and every Repos share the same MMKV,
 * OKHttpUtils and RetrofitImpl objects.
 */
package com.jalrarix.propertyconsultant.di.component;

import com.jalrarix.propertyconsultant.PropertyConsultantApp;
import com.jalrarix.propertyconsultant.api.RetrofitImpl;
import com.jalrarix.propertyconsultant.di.module.ApiModule;
import com.jalrarix.propertyconsultant.di.module.ApiModule_ProvideMMKVFactory;
import com.jalrarix.propertyconsultant.di.module.ApiModule_ProvideOKHttpUtilsFactory;
import com.jalrarix.propertyconsultant.di.module.ApiModule_ProvideOkHttpClientBuilderFactory;
import com.jalrarix.propertyconsultant.di.module.ApiModule_ProvideRetrofitFactory;
import com.jalrarix.propertyconsultant.di.module.ApiModule_ProvideRetrofitImplFactory;
import com.jalrarix.propertyconsultant.di.module.AppModule;
import com.jalrarix.propertyconsultant.di.module.AppModule_ProvideApplicationFactory;
import com.jalrarix.propertyconsultant.repository.Repos;
import com.jalrarix.propertyconsultant.repository.Repos_MembersInjector;
import com.jalrarix.propertyconsultant.ui.activity.ArchitectureActivity;
import com.jalrarix.propertyconsultant.ui.activity.ArchitectureActivity_MembersInjector;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity;
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity_MembersInjector;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity;
import com.jalrarix.propertyconsultant.ui.activity.SplashActivity_MembersInjector;
import com.jalrarix.propertyconsultant.ui.activity.my.SettingActivity;
import com.jalrarix.propertyconsultant.ui.activity.my.SettingActivity_MembersInjector;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity;
import com.jalrarix.propertyconsultant.ui.activity.signin.SignInActivity_MembersInjector;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.tencent.mmkv.MMKV;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<PropertyConsultantApp> provideApplicationProvider;

  private Provider<MMKV> provideMMKVProvider;

  private Provider<OKHttpUtils> provideOKHttpUtilsProvider;

  private Provider<OkHttpClient> provideOkHttpClientBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RetrofitImpl> provideRetrofitImplProvider;

  /**
   * The constructor is private, so instances come only from Builder.build.
   */
  private DaggerAppComponent(AppModule appModuleParam, ApiModule apiModuleParam) {

    initialize(appModuleParam, apiModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives providers assigned on earlier lines, and moving a
   * line above its dependency would pass a null provider.
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam) {
    // DoubleCheck gives lazy, thread-safe, one-time creation, which matches the @Singleton scope.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideMMKVProvider = DoubleCheck.provider(ApiModule_ProvideMMKVFactory.create(apiModuleParam, provideApplicationProvider));
    // This binding needs only the module and depends on no other provider.
    this.provideOKHttpUtilsProvider = DoubleCheck.provider(ApiModule_ProvideOKHttpUtilsFactory.create(apiModuleParam));
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientBuilderFactory.create(apiModuleParam, provideApplicationProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideOkHttpClientBuilderProvider));
    this.provideRetrofitImplProvider = DoubleCheck.provider(ApiModule_ProvideRetrofitImplFactory.create(apiModuleParam, provideRetrofitProvider));
  }

  @Override
  public ActivityComponent plusAct() {
    return new ActivityComponentImpl();
  }

  @Override
  public ReposComponent plusRepos() {
    return new ReposComponentImpl();
  }

  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module here, at the call, instead of later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public AppComponent build() {
      // AppModule is required and supplies the application instance; build throws if it was never
      // set. ApiModule is optional and defaults to a new instance.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(appModule, apiModule);
    }
  }

  /**
   * Holds no fields of its own; injection reads the outer component's providers, so it shares
   * their single instances.
   */
  private final class ReposComponentImpl implements ReposComponent {
    private ReposComponentImpl() {


    }

    @Override
    public void inject(Repos repos) {
      injectRepos(repos);
    }

    private Repos injectRepos(Repos instance) {
      // The first get() creates the chain from the application provider through OkHttpClient and
      // Retrofit; later calls return the cached RetrofitImpl.
      Repos_MembersInjector.injectRetrofitImpl(instance, provideRetrofitImplProvider.get());
      return instance;
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl() {


    }

    @Override
    public void inject(ArchitectureActivity architectureActivity) {
      injectArchitectureActivity(architectureActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SignInActivity signInActivity) {
      injectSignInActivity(signInActivity);
    }

    @Override
    public void inject(IndexActivity indexActivity) {
      injectIndexActivity(indexActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      injectSettingActivity(settingActivity);
    }

    private ArchitectureActivity injectArchitectureActivity(ArchitectureActivity instance) {
      ArchitectureActivity_MembersInjector.injectMmkv(instance, provideMMKVProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivity's MMKV field has a different member name, so its injector method is
      // injectKv rather than injectMmkv.
      SplashActivity_MembersInjector.injectKv(instance, provideMMKVProvider.get());
      return instance;
    }

    private SignInActivity injectSignInActivity(SignInActivity instance) {
      SignInActivity_MembersInjector.injectMmkv(instance, provideMMKVProvider.get());
      return instance;
    }

    /**
     * IndexActivity receives both the HTTP helper and MMKV, while SettingActivity below receives
     * only the helper.
     */
    private IndexActivity injectIndexActivity(IndexActivity instance) {
      IndexActivity_MembersInjector.injectOkHttpUtils(instance, provideOKHttpUtilsProvider.get());
      IndexActivity_MembersInjector.injectMmkv(instance, provideMMKVProvider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectOkHttpUtils(instance, provideOKHttpUtilsProvider.get());
      return instance;
    }
  }
}
