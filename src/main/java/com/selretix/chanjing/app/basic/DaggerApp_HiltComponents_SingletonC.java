/*
 * Builds the app's Hilt dependency graph as a tree of components. SingletonCImpl sits at the root
 * and holds lazily built, once-only providers for Moshi, the four API interfaces, the preference
 * data store, the HTTP controller and the audio recorder. The child components are
 * activity-retained, activity, fragment, view, view-with-fragment, service, Jetpack ViewModel and
 * Mavericks ViewModel. Each keeps references to its ancestors and reads those shared objects
 * through them. Where a component creates objects, it routes every binding through a nested
 * SwitchingProvider whose integer id picks one case of a switch. Builders collect the runtime
 * input a child needs, such as the activity, fragment, view, service or saved-state handle, and
 * their build methods refuse to run while it is missing.
 */
package com.selretix.chanjing.app.basic;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.airbnb.mvrx.MavericksViewModel;
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory;
import com.selretix.chanjing.base.mvrx.MavericksViewModelComponent;
import com.selretix.chanjing.base.mvrx.MavericksViewModelComponentBuilder;
import com.selretix.chanjing.datastore.AppDataStore;
import com.selretix.chanjing.ext.api.RecordApi;
import com.selretix.chanjing.ext.api.SubscribeApi;
import com.selretix.chanjing.ext.api.UserApi;
import com.selretix.chanjing.ext.api.UserResourceApi;
import com.selretix.chanjing.ext.di.SingletonModule;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideApiFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideAudioManagerFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideAudioRecorderFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideMoshiFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvidePreferenceStorageFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideRecordApiFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideSpecialApiServiceFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideSpecialOkHttpClientFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideSpecialRetrofitFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideSubscribeApiFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideUserApiFactory;
import com.selretix.chanjing.ext.di.SingletonModule_ProvideUserResourceApiFactory;
import com.selretix.chanjing.ext.lib.AudioRecorder;
import com.selretix.chanjing.ext.net.HttpController;
import com.selretix.chanjing.ext.rp.AudioCloneRp;
import com.selretix.chanjing.ext.rp.AudioCloneRp_HiltModules;
import com.selretix.chanjing.ext.rp.AudioCloneRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.AudioCloneRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.CopywritingRp;
import com.selretix.chanjing.ext.rp.CopywritingRp_HiltModules;
import com.selretix.chanjing.ext.rp.CopywritingRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.CopywritingRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogAudioRp;
import com.selretix.chanjing.ext.rp.DialogAudioRp_HiltModules;
import com.selretix.chanjing.ext.rp.DialogAudioRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogAudioRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogDelAudioRp;
import com.selretix.chanjing.ext.rp.DialogDelAudioRp_HiltModules;
import com.selretix.chanjing.ext.rp.DialogDelAudioRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogDelAudioRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogHotTopicRp;
import com.selretix.chanjing.ext.rp.DialogHotTopicRp_HiltModules;
import com.selretix.chanjing.ext.rp.DialogHotTopicRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogHotTopicRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogReferenceVideoRp;
import com.selretix.chanjing.ext.rp.DialogReferenceVideoRp_HiltModules;
import com.selretix.chanjing.ext.rp.DialogReferenceVideoRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.DialogReferenceVideoRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.DigitalHumanDetailRp;
import com.selretix.chanjing.ext.rp.DigitalHumanDetailRp_HiltModules;
import com.selretix.chanjing.ext.rp.DigitalHumanDetailRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.DigitalHumanDetailRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.HumanRp;
import com.selretix.chanjing.ext.rp.HumanRp_HiltModules;
import com.selretix.chanjing.ext.rp.HumanRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.HumanRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp_HiltModules;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.SpeechHistoryRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp_HiltModules;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.UserCenterRp;
import com.selretix.chanjing.ext.rp.UserCenterRp_HiltModules;
import com.selretix.chanjing.ext.rp.UserCenterRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.UserCenterRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.rp.UserRp;
import com.selretix.chanjing.ext.rp.UserRp_HiltModules;
import com.selretix.chanjing.ext.rp.UserRp_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selretix.chanjing.ext.rp.UserRp_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selretix.chanjing.ext.ui.CollectAudioFragment;
import com.selretix.chanjing.ext.ui.CopywritingActivity;
import com.selretix.chanjing.ext.ui.CopywritingFragment;
import com.selretix.chanjing.ext.ui.CopywritingTabBlackFragment;
import com.selretix.chanjing.ext.ui.CopywritingTabFragment;
import com.selretix.chanjing.ext.ui.DigitalHumanDetailActivity;
import com.selretix.chanjing.ext.ui.MyAudioFragment;
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity;
import com.selretix.chanjing.ext.ui.PreviewViolationVideoActivity;
import com.selretix.chanjing.ext.ui.PublicAudioFragment;
import com.selretix.chanjing.ext.ui.SpeechHistoryActivity;
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity;
import com.selretix.chanjing.ext.ui.VoiceCloneActivity;
import com.selretix.chanjing.ext.ui.VoiceCloneActivity_MembersInjector;
import com.selretix.chanjing.repo.order.OrderRepository;
import com.selretix.chanjing.repo.record.RecordRepository;
import com.selretix.chanjing.repo.user.UserRepository;
import com.selretix.chanjing.response.SubscribeRepository;
import com.selretix.chanjing.response.UserResourceRepository;
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel;
import com.selretix.chanjing.ui.activity.bean.BeanDetailViewState;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel;
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeViewModel;
import com.selretix.chanjing.ui.collect.UserCollectInfoViewModel;
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState;
import com.selretix.chanjing.ui.complaint.ComplaintViewModel;
import com.selretix.chanjing.ui.complaint.ComplaintViewState;
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple;
import com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel;
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel;
import com.selretix.chanjing.ui.mine.script.MyScriptViewState;
import com.selretix.chanjing.ui.profile.UserProfileViewModel;
import com.selretix.chanjing.ui.profile.UserProfileViewState;
import com.selretix.chanjing.ui.script.ScriptResultViewModel;
import com.selretix.chanjing.ui.vm.HomeViewModel;
import com.selretix.chanjing.ui.vm.MainViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel;
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState;
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel;
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState;
import com.selretix.chanjing.ui.vm.UserCenterViewModel;
import com.selretix.chanjing.ui.vm.VideoPlayViewModel;
import com.selretix.chanjing.ui.vm.editor.MusicViewModel;
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel;
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewModel;
import com.selretix.chanjing.ui.vm.webview.NewWebViewViewState;
import com.selretix.component.dh.v.beauty.BeautyViewModel;
import com.selretix.component.dh.v.beauty.BeautyViewState;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Holder for the component and builder classes; the private constructor below keeps it from being
 * instantiated, so all work happens in the nested types.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Carries the two module instances whose types match the SingletonCImpl constructor parameters;
   * nothing in this class assigns them.
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public SingletonModule singletonModule;

    /**
     * The int argument is ignored and only selects this public overload, which delegates to the
     * private no-arg constructor; every builder in this class uses the same pattern.
     */
    public Builder(int marker) {
      this();
    }

    private Builder() {
    }
  }

  /**
   * Root of the graph, shared by reference with every child builder and SwitchingProvider, so any
   * object cached here is one instance for the whole process-wide component.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Self reference assigned by field initialisation, which runs before the constructor body, so
     * initialize() can already hand it to each SwitchingProvider.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Read by SwitchingProvider.get, createRetrofit and the ViewModel cases to call the module's
     * factory methods.
     */
    public final SingletonModule singletonModule;

    /**
     * Source of the Context that the AppDataStore, AudioRecorder and AudioManager cases request
     * and null-check.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Read by createRetrofit, so every Retrofit built here shares this single cached Moshi
     * instance.
     */
    public Provider<Moshi> provideMoshiProvider;

    /**
     * Cached once through DoubleCheck; each SubscribeRepository created by the ViewModel
     * components wraps this same API object.
     */
    public Provider<SubscribeApi> provideSubscribeApiProvider;

    /**
     * Cached once; every UserRepository built by either createUserRepository method receives this
     * same UserApi in its userApi field.
     */
    public Provider<UserApi> provideUserApiProvider;

    /**
     * Cached once; shared by ScriptResultViewModel, MyScriptViewModel and
     * SmartScriptPrepareViewModel through their own UserResourceRepository instances.
     */
    public Provider<UserResourceApi> provideUserResourceApiProvider;

    /**
     * Cached once; shared by the RecordRepository instances that AuthRealNameViewModel and
     * MyScriptViewModel receive.
     */
    public Provider<RecordApi> provideRecordApiProvider;

    /**
     * Cached once, so LoginActivity, HomeComposeFragmentSimple, HomeViewModel and
     * SmartScriptPrepareViewModel all see the same AppDataStore.
     */
    public Provider<AppDataStore> providePreferenceStorageProvider;

    /**
     * Cached once; the shared HttpController handed to most Rp ViewModels and to
     * UserProfileViewModel.
     */
    public Provider<HttpController> apiProvider;

    /**
     * Cached once, so each injected VoiceCloneActivity receives the same AudioRecorder.
     */
    public Provider<AudioRecorder> provideAudioRecorderProvider;

    /**
     * Stores both modules in final fields and then builds the providers; no dependency object is
     * created during construction because every provider is lazy.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        SingletonModule singletonModuleParam) {
      this.singletonModule = singletonModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // Runs after both module fields are set, so a provider's get() always finds them, whenever
      // it is later called.
      initialize(singletonModuleParam, applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SingletonModule singletonModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // The id passed to each SwitchingProvider must equal the matching case label in get():
      // provideMoshiProvider uses id 1, and case 1 calls provideMoshi. The ids do not follow field
      // order, because SubscribeApi is id 0 and Moshi is id 1. DoubleCheck wraps each one so the
      // first get() runs the case and later calls return the cached result with thread-safe
      // locking.
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 1));
      this.provideSubscribeApiProvider = DoubleCheck.provider(new SwitchingProvider<SubscribeApi>(singletonCImpl, 0));
      this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 2));
      this.provideUserResourceApiProvider = DoubleCheck.provider(new SwitchingProvider<UserResourceApi>(singletonCImpl, 3));
      this.provideRecordApiProvider = DoubleCheck.provider(new SwitchingProvider<RecordApi>(singletonCImpl, 4));
      this.providePreferenceStorageProvider = DoubleCheck.provider(new SwitchingProvider<AppDataStore>(singletonCImpl, 5));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<HttpController>(singletonCImpl, 6));
      this.provideAudioRecorderProvider = DoubleCheck.provider(new SwitchingProvider<AudioRecorder>(singletonCImpl, 7));
    }

    /**
     * Returns an empty set, so no binding contributes a value to this fragment-context flag from
     * this component.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * serviceComponentBuilder, builder and retainedComponentBuilder each return a fresh builder. The service, Mavericks ViewModel and
     * activity-retained components all hang directly off the singleton component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
      // The trailing 0 is only the marker argument that picks the public builder constructor.
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    @Override
    public final MavericksViewModelComponentBuilder builder() {
      // Each call creates a new builder, and each build of it creates a new
      // MavericksViewModelCImpl, so the SingleCheck-cached factories there are shared only within
      // one such component instance.
      return new MavericksViewModelCBuilder(singletonCImpl, 0);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The returned builder must be given a SavedStateHandleHolder before build, or build throws.
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    /**
     * One class serves all eight singleton bindings; get() runs the module factory on every call,
     * so caching comes only from the DoubleCheck wrapper applied in initialize().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Selects the switch case; fixed at construction and matched against the labels in get().
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts below are unchecked, so a provider whose id points at the wrong case hands
        // back an object of the wrong type and the failure appears where the caller uses it, not
        // here.
        switch (id) {
          case 0: // com.selretix.chanjing.ext.api.SubscribeApi 
          // SubscribeApi, UserApi, UserResourceApi and RecordApi (cases 0, 2, 3 and 4) each call
          // createRetrofit, so each API gets its own Retrofit built from its own call to the
          // OkHttpClient factory, while all of them share the cached Moshi.
          return (T) SingletonModule_ProvideSubscribeApiFactory.provideSubscribeApi(singletonCImpl.singletonModule, singletonCImpl.createRetrofit());

          case 1: // com.squareup.moshi.Moshi 
          // Needs only the module; this result is what every later createRetrofit call receives
          // through provideMoshiProvider.
          return (T) SingletonModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.singletonModule);

          case 2: // com.selretix.chanjing.ext.api.UserApi 
          return (T) SingletonModule_ProvideUserApiFactory.provideUserApi(singletonCImpl.singletonModule, singletonCImpl.createRetrofit());

          case 3: // com.selretix.chanjing.ext.api.UserResourceApi 
          return (T) SingletonModule_ProvideUserResourceApiFactory.provideUserResourceApi(singletonCImpl.singletonModule, singletonCImpl.createRetrofit());

          case 4: // com.selretix.chanjing.ext.api.RecordApi 
          return (T) SingletonModule_ProvideRecordApiFactory.provideRecordApi(singletonCImpl.singletonModule, singletonCImpl.createRetrofit());

          case 5: { // com.selretix.chanjing.datastore.AppDataStore 
            // The Context comes from the application-context module rather than from any activity,
            // so the cached data store does not hold a screen's context.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // A null context makes checkNotNull throw NullPointerException here, before the module
            // receives it.
            Preconditions.checkNotNull(context);
            return (T) SingletonModule_ProvidePreferenceStorageFactory.providePreferenceStorage(singletonCImpl.singletonModule, context);
          }

          case 6: // com.selretix.chanjing.ext.net.HttpController 
          // Built from the module alone, with no Retrofit passed in from this component, unlike
          // the special HttpController made for SpeechSynthesisRp.
          return (T) SingletonModule_ProvideApiFactory.provideApi(singletonCImpl.singletonModule);

          case 7: { // com.selretix.chanjing.ext.lib.AudioRecorder 
            // Same context lookup and null check as the data-store case; the recorder is then
            // cached by DoubleCheck for the whole graph.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            return (T) SingletonModule_ProvideAudioRecorderFactory.provideAudioRecorder(singletonCImpl.singletonModule, context);
          }

          // Reached only by an id outside 0 to 7; the AssertionError carries the bad id for
          // diagnosis.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Not cached: each call asks the module for a new OkHttpClient and Retrofit. Callers are the
     * four API cases, run once each thanks to DoubleCheck, and the SpeechSynthesisRp case, which
     * runs each time such a ViewModel is created.
     */
    public final Retrofit createRetrofit() {
      return SingletonModule_ProvideSpecialRetrofitFactory.provideSpecialRetrofit(singletonModule, SingletonModule_ProvideSpecialOkHttpClientFactory.provideSpecialOkHttpClient(singletonModule), provideMoshiProvider.get());
    }
  }

  /**
   * Takes the singleton and the service but stores neither, so this component exposes no bindings
   * of its own.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
    }
  }

  /**
   * Lives as long as one retained activity scope; it builds activity components and owns a lazily
   * created retained lifecycle.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    /**
     * Self reference passed to ActivityCBuilder so activity components can reach this retained
     * scope.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final SingletonCImpl singletonCImpl;

    /**
     * DoubleCheck-wrapped, so this component creates at most one RetainedLifecycleImpl.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in the nested SwitchingProvider below.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
      // A fresh builder per call, tied to this retained component and the shared singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call for this component because of the
      // DoubleCheck wrapper.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Stores only the id; the component references passed to the constructor are not kept because
     * the single case needs nothing from them.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Builds a new lifecycle object on each get(), which the DoubleCheck wrapper above turns
          // into one per component.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created for a single ViewModel request and holds that request's SavedStateHandle. Its
   * providers are not wrapped in DoubleCheck, so each get() builds a new ViewModel, while the API
   * objects they depend on come cached from the singleton.
   */
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    /**
     * Passed unchanged to the CopywritingRp, DialogAudioRp, DialogDelAudioRp,
     * DigitalHumanDetailRp, HumanRp, SpeechSynthesisRp and UserRp cases.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * These 21 providers are plain SwitchingProviders, so calling get() twice yields two different
     * instances.
     */
    public Provider<AudioCloneRp> audioCloneRpProvider;

    public Provider<AuthRealNameViewModel> authRealNameViewModelProvider;

    public Provider<CopywritingRp> copywritingRpProvider;

    public Provider<DialogAudioRp> dialogAudioRpProvider;

    public Provider<DialogDelAudioRp> dialogDelAudioRpProvider;

    public Provider<DialogHotTopicRp> dialogHotTopicRpProvider;

    public Provider<DialogReferenceVideoRp> dialogReferenceVideoRpProvider;

    public Provider<DigitalHumanDetailRp> digitalHumanDetailRpProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<HumanRp> humanRpProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MusicViewModel> musicViewModelProvider;

    public Provider<NoviceGuideTaskViewModel> noviceGuideTaskViewModelProvider;

    public Provider<ScriptResultViewModel> scriptResultViewModelProvider;

    public Provider<SpeechHistoryRp> speechHistoryRpProvider;

    public Provider<SpeechSynthesisRp> speechSynthesisRpProvider;

    public Provider<UserCenterRp> userCenterRpProvider;

    public Provider<UserCenterViewModel> userCenterViewModelProvider;

    public Provider<UserRp> userRpProvider;

    public Provider<VideoPlayViewModel> videoPlayViewModelProvider;

    public Provider<VipRedemptionCodeViewModel> vipRedemptionCodeViewModelProvider;

    /**
     * Keeps the singleton and the handle in fields; the lifecycle argument only flows into
     * initialize().
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedCImpl activityRetainedCImpl,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 20 follow the fields' alphabetical order and must match the case labels in get();
      // for example homeViewModelProvider uses id 8, and case 8 constructs HomeViewModel with the
      // shared AppDataStore.
      this.audioCloneRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 0);
      this.authRealNameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 1);
      this.copywritingRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 2);
      this.dialogAudioRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 3);
      this.dialogDelAudioRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 4);
      this.dialogHotTopicRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 5);
      this.dialogReferenceVideoRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 6);
      this.digitalHumanDetailRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 7);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 8);
      this.humanRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 9);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 10);
      this.musicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 11);
      this.noviceGuideTaskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 12);
      this.scriptResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 13);
      this.speechHistoryRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 14);
      this.speechSynthesisRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 15);
      this.userCenterRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 16);
      this.userCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 17);
      this.userRpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 18);
      this.videoPlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 19);
      this.vipRedemptionCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, this, 20);
    }

    /**
     * Builds a new map on each call, keyed by class-name strings. The Rp entries take their names
     * from the LazyMapKey constants and the others are literals. LazyClassKeyMap matches a
     * requested Class by its name, so the classes need not be loaded to build the map.
     * buildOrThrow rejects a duplicate key with IllegalArgumentException. The raw Provider casts
     * let the differently typed providers share one value type.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(21)
          .put(AudioCloneRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) audioCloneRpProvider))
          .put("com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel", ((Provider) authRealNameViewModelProvider))
          .put(CopywritingRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) copywritingRpProvider))
          .put(DialogAudioRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dialogAudioRpProvider))
          .put(DialogDelAudioRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dialogDelAudioRpProvider))
          .put(DialogHotTopicRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dialogHotTopicRpProvider))
          .put(DialogReferenceVideoRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dialogReferenceVideoRpProvider))
          .put(DigitalHumanDetailRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) digitalHumanDetailRpProvider))
          .put("com.selretix.chanjing.ui.vm.HomeViewModel", ((Provider) homeViewModelProvider))
          .put(HumanRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) humanRpProvider))
          .put("com.selretix.chanjing.ui.vm.MainViewModel", ((Provider) mainViewModelProvider))
          .put("com.selretix.chanjing.ui.vm.editor.MusicViewModel", ((Provider) musicViewModelProvider))
          .put("com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel", ((Provider) noviceGuideTaskViewModelProvider))
          .put("com.selretix.chanjing.ui.script.ScriptResultViewModel", ((Provider) scriptResultViewModelProvider))
          .put(SpeechHistoryRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speechHistoryRpProvider))
          .put(SpeechSynthesisRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) speechSynthesisRpProvider))
          .put(UserCenterRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userCenterRpProvider))
          .put("com.selretix.chanjing.ui.vm.UserCenterViewModel", ((Provider) userCenterViewModelProvider))
          .put(UserRp_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userRpProvider))
          .put("com.selretix.chanjing.ui.vm.VideoPlayViewModel", ((Provider) videoPlayViewModelProvider))
          .put("com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeViewModel", ((Provider) vipRedemptionCodeViewModelProvider))
          .buildOrThrow());
    }

    /**
     * Empty, so no ViewModel served by this component is registered for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Builds a new UserRepository on each call and sets its userApi field to the shared UserApi,
     * so MainViewModel, NoviceGuideTaskViewModel and VideoPlayViewModel each get their own
     * repository over one API object.
     */
    public final UserRepository createUserRepository() {
      UserRepository repository = new UserRepository();
      repository.userApi = singletonCImpl.provideUserApiProvider.get();
      return repository;
    }

    /**
     * Dispatches the 21 ViewModel bindings by id; it needs the singleton for cached dependencies
     * and this component for the SavedStateHandle and createUserRepository.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      /**
       * The retained-component argument is accepted to match the other call sites but not stored.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case builds a new object; the ViewModel's dependencies come either cached from the
        // singleton or freshly built per call, as each case shows.
        switch (id) {
          case 0: // com.selretix.chanjing.ext.rp.AudioCloneRp 
          // Uses only the shared HttpController and does not take the SavedStateHandle.
          return (T) new AudioCloneRp(singletonCImpl.apiProvider.get());

          case 1: { // com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel 
            // Field injection after construction: recordRepository is set before the model is
            // returned, so the ViewModel must not read it in its constructor.
            AuthRealNameViewModel model = new AuthRealNameViewModel();
            // A new RecordRepository per model that wraps the cached RecordApi;
            // viewModelCImpl.singletonCImpl is the same object as singletonCImpl.
            model.recordRepository = new RecordRepository(viewModelCImpl.singletonCImpl.provideRecordApiProvider.get());
            return (T) model;
          }

          case 2: // com.selretix.chanjing.ext.rp.CopywritingRp 
          // The handle passed here belongs to the component that was built for this ViewModel
          // request, so each CopywritingRp sees its own saved state.
          return (T) new CopywritingRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.selretix.chanjing.ext.rp.DialogAudioRp 
          return (T) new DialogAudioRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.selretix.chanjing.ext.rp.DialogDelAudioRp 
          return (T) new DialogDelAudioRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // com.selretix.chanjing.ext.rp.DialogHotTopicRp 
          // Takes no dependencies; DialogReferenceVideoRp in the next case does the same.
          return (T) new DialogHotTopicRp();

          case 6: // com.selretix.chanjing.ext.rp.DialogReferenceVideoRp 
          return (T) new DialogReferenceVideoRp();

          case 7: // com.selretix.chanjing.ext.rp.DigitalHumanDetailRp 
          return (T) new DigitalHumanDetailRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.selretix.chanjing.ui.vm.HomeViewModel 
          // Receives the same AppDataStore instance that LoginActivity and
          // HomeComposeFragmentSimple get.
          return (T) new HomeViewModel(singletonCImpl.providePreferenceStorageProvider.get());

          case 9: // com.selretix.chanjing.ext.rp.HumanRp 
          return (T) new HumanRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.selretix.chanjing.ui.vm.MainViewModel 
          // A fresh UserRepository from createUserRepository, sharing the singleton UserApi.
          return (T) new MainViewModel(viewModelCImpl.createUserRepository());

          case 11: // com.selretix.chanjing.ui.vm.editor.MusicViewModel 
          return (T) new MusicViewModel();

          case 12: // com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel 
          return (T) new NoviceGuideTaskViewModel(viewModelCImpl.createUserRepository());

          case 13: // com.selretix.chanjing.ui.script.ScriptResultViewModel 
          // A new UserResourceRepository per ViewModel over the cached UserResourceApi.
          return (T) new ScriptResultViewModel(new UserResourceRepository(singletonCImpl.provideUserResourceApiProvider.get()));

          case 14: // com.selretix.chanjing.ext.rp.SpeechHistoryRp 
          // Gets the shared HttpController and no saved state.
          return (T) new SpeechHistoryRp(singletonCImpl.apiProvider.get());

          case 15: { // com.selretix.chanjing.ext.rp.SpeechSynthesisRp 
            // Two HttpControllers reach this Rp: api is the cached singleton one, while specialApi
            // is built on each call from a fresh Retrofit returned by createRetrofit.
            HttpController api = singletonCImpl.apiProvider.get();
            HttpController specialApi = SingletonModule_ProvideSpecialApiServiceFactory.provideSpecialApiService(singletonCImpl.singletonModule, singletonCImpl.createRetrofit());
            // Same application-context lookup and null check as the singleton cases, here feeding
            // the module's AudioManager method on each creation.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNull(context);
            AudioManager audioManager = SingletonModule_ProvideAudioManagerFactory.provideAudioManager(singletonCImpl.singletonModule, context);
            // Argument order is api, specialApi, handle, audioManager; swapping the two
            // HttpControllers would still compile because they share a type.
            return (T) new SpeechSynthesisRp(api, specialApi, viewModelCImpl.savedStateHandle, audioManager);
          }

          case 16: // com.selretix.chanjing.ext.rp.UserCenterRp 
          // Shares the cached HttpController.
          return (T) new UserCenterRp(singletonCImpl.apiProvider.get());

          case 17: // com.selretix.chanjing.ui.vm.UserCenterViewModel 
          // Built with no dependencies.
          return (T) new UserCenterViewModel();

          case 18: // com.selretix.chanjing.ext.rp.UserRp 
          // Shares the cached HttpController and gets this request's SavedStateHandle.
          return (T) new UserRp(singletonCImpl.apiProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: { // com.selretix.chanjing.ui.vm.VideoPlayViewModel 
            // Field injection, as in case 1: userRepository is assigned only after the constructor
            // returns.
            VideoPlayViewModel model = new VideoPlayViewModel();
            model.userRepository = viewModelCImpl.createUserRepository();
            return (T) model;
          }

          case 20: // com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeViewModel 
          // A new SubscribeRepository per ViewModel over the cached SubscribeApi.
          return (T) new VipRedemptionCodeViewModel(new SubscribeRepository(viewModelCImpl.singletonCImpl.provideSubscribeApiProvider.get()));

          // Reached only for an id outside 0 to 20; the AssertionError reports it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One per activity instance; it injects activity fields, creates fragment and view builders, and
   * supplies the ViewModel key map and factory inputs that Hilt uses for this activity.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Self reference handed to the fragment and view builders so their components can reach this
     * activity scope.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call; a View must be supplied before build.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call; a Fragment must be supplied before build.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    @Override
    public final void injectLoginActivity(LoginActivity loginActivity) {
      // Assigns the shared AppDataStore directly to the activity's field.
      loginActivity.appDataStore = singletonCImpl.providePreferenceStorageProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs a fresh key map with a new ViewModelCBuilder; that builder later receives a
      // SavedStateHandle and lifecycle before each ViewModelCImpl is built.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, with no state carried over from earlier builds.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 21 class names as ViewModelCImpl.getHiltViewModelMap, in the same order.
      // The Rp entries take their values from each KeyModule.provide(), the rest are Boolean.TRUE,
      // and a class added to one map needs the matching entry in the other.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(21)
          .put(AudioCloneRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AudioCloneRp_HiltModules.KeyModule.provide())
          .put("com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel", Boolean.TRUE)
          .put(CopywritingRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CopywritingRp_HiltModules.KeyModule.provide())
          .put(DialogAudioRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogAudioRp_HiltModules.KeyModule.provide())
          .put(DialogDelAudioRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogDelAudioRp_HiltModules.KeyModule.provide())
          .put(DialogHotTopicRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogHotTopicRp_HiltModules.KeyModule.provide())
          .put(DialogReferenceVideoRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DialogReferenceVideoRp_HiltModules.KeyModule.provide())
          .put(DigitalHumanDetailRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DigitalHumanDetailRp_HiltModules.KeyModule.provide())
          .put("com.selretix.chanjing.ui.vm.HomeViewModel", Boolean.TRUE)
          .put(HumanRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HumanRp_HiltModules.KeyModule.provide())
          .put("com.selretix.chanjing.ui.vm.MainViewModel", Boolean.TRUE)
          .put("com.selretix.chanjing.ui.vm.editor.MusicViewModel", Boolean.TRUE)
          .put("com.selretix.chanjing.ui.guide.NoviceGuideTaskViewModel", Boolean.TRUE)
          .put("com.selretix.chanjing.ui.script.ScriptResultViewModel", Boolean.TRUE)
          .put(SpeechHistoryRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpeechHistoryRp_HiltModules.KeyModule.provide())
          .put(SpeechSynthesisRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpeechSynthesisRp_HiltModules.KeyModule.provide())
          .put(UserCenterRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserCenterRp_HiltModules.KeyModule.provide())
          .put("com.selretix.chanjing.ui.vm.UserCenterViewModel", Boolean.TRUE)
          .put(UserRp_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserRp_HiltModules.KeyModule.provide())
          .put("com.selretix.chanjing.ui.vm.VideoPlayViewModel", Boolean.TRUE)
          .put("com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeViewModel", Boolean.TRUE)
          .buildOrThrow());
    }

    @Override
    public final void injectVoiceCloneActivity(VoiceCloneActivity voiceCloneActivity) {
      // The member injector sets the shared AudioRecorder on the activity, so every
      // VoiceCloneActivity uses the one recorder cached in the singleton.
      VoiceCloneActivity_MembersInjector.injectAudioRecorder(voiceCloneActivity, singletonCImpl.provideAudioRecorderProvider.get());
    }

    /**
     * This activity and the four below have no members bound in this component, so their inject
     * methods do nothing.
     */
    @Override
    public final void injectCopywritingActivity(CopywritingActivity copywritingActivity) {
    }

    @Override
    public final void injectDigitalHumanDetailActivity(DigitalHumanDetailActivity digitalHumanDetailActivity) {
    }

    @Override
    public final void injectPreviewEditVideoActivity(PreviewEditVideoActivity previewEditVideoActivity) {
    }

    @Override
    public final void injectPreviewViolationVideoActivity(
        PreviewViolationVideoActivity previewViolationVideoActivity) {
    }

    @Override
    public final void injectSpeechHistoryActivity(SpeechHistoryActivity speechHistoryActivity) {
    }

    @Override
    public final void injectSpeechSynthesisActivity(SpeechSynthesisActivity speechSynthesisActivity) {
    }
  }

  /**
   * One per fragment; it reuses the host activity's ViewModel factory inputs and injects the data
   * store into HomeComposeFragmentSimple.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Self reference passed to ViewWithFragmentCBuilder so views inside this fragment reach its
     * scope.
     */
    public final FragmentCImpl fragmentCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; it needs a View before build.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }

    /**
     * This fragment and the five that follow have no members bound here, so their inject methods
     * are empty.
     */
    @Override
    public final void injectMyAudioFragment(MyAudioFragment myAudioFragment) {
    }

    @Override
    public final void injectCollectAudioFragment(CollectAudioFragment collectAudioFragment) {
    }

    @Override
    public final void injectPublicAudioFragment(PublicAudioFragment publicAudioFragment) {
    }

    @Override
    public final void injectCopywritingFragment(CopywritingFragment copywritingFragment) {
    }

    @Override
    public final void injectCopywritingTabBlackFragment(
        CopywritingTabBlackFragment copywritingTabBlackFragment) {
    }

    @Override
    public final void injectCopywritingTabFragment(CopywritingTabFragment copywritingTabFragment) {
    }

    @Override
    public final void injectHomeComposeFragmentSimple(HomeComposeFragmentSimple homeComposeFragmentSimple) {
      // Same cached AppDataStore that HomeViewModel and LoginActivity receive.
      homeComposeFragmentSimple.appDataStore = singletonCImpl.providePreferenceStorageProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment uses the same key set, though each call
      // still builds a new map and a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Accepts its ancestors and the view but stores none of them, so it offers no bindings.
   */
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
    }
  }

  /**
   * Like the view-with-fragment component, it keeps no references and offers no bindings.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    public ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModel lifecycle that one ViewModelCImpl needs; the
   * singleton and retained component are fixed when the builder is created.
   */
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public RetainedLifecycleImpl viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int marker) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails at once with NullPointerException, rather than later in build.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // The cast means any ViewModelLifecycle that is not a RetainedLifecycleImpl throws
      // ClassCastException here; a null passes this line and is caught in build.
      this.viewModelLifecycle = (RetainedLifecycleImpl) lifecycle;
      return this;
    }

    /**
     * Call savedStateHandle and viewModelLifecycle before build. The handle is passed on unchanged, and the Rp cases in
     * ViewModelCImpl's SwitchingProvider read it.
     */
    @Override
    public final ViewModelComponent build() {
      // A missing value makes checkBuilderRequirement throw IllegalStateException naming the
      // class, so no ViewModelCImpl is created half-configured.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Collects the Activity for one ActivityCImpl and ties it to an existing retained component.
   */
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int marker) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activityParam) {
      // Null is rejected at once with NullPointerException.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public final ActivityComponent build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the Fragment and links the new component to its host activity's component.
   */
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int marker) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragmentParam) {
      // Null is rejected at once with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public final FragmentComponent build() {
      // Throws IllegalStateException if fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the View for a view component directly under an activity.
   */
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int marker) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public final ViewComponentBuilder view(View viewParam) {
      // Null is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public final ViewComponent build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the View for a view component nested under a fragment, carrying all three ancestor
   * components.
   */
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int marker) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public final ViewWithFragmentComponentBuilder view(View viewParam) {
      // Null is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the Service for a service component attached directly to the singleton.
   */
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    public ServiceCBuilder(SingletonCImpl singletonCImpl, int marker) {
      this(singletonCImpl);
    }

    @Override
    public final ServiceComponentBuilder service(Service serviceParam) {
      // Null is rejected at once with NullPointerException.
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public final ServiceComponent build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Requires no runtime input, so build cannot fail a requirement check.
   */
  public static final class MavericksViewModelCBuilder implements App_HiltComponents.MavericksViewModelC.Builder {
    public final SingletonCImpl singletonCImpl;

    private MavericksViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    public MavericksViewModelCBuilder(SingletonCImpl singletonCImpl, int marker) {
      this(singletonCImpl);
    }

    @Override
    public final MavericksViewModelComponent build() {
      // Each build yields a new component, so factories cached inside one MavericksViewModelCImpl
      // are not shared with another.
      return new MavericksViewModelCImpl(singletonCImpl);
    }
  }

  /**
   * Serves Mavericks ViewModels through assisted factories that take the initial view state; each
   * factory builds its repositories per ViewModel and draws cached APIs from the singleton.
   */
  public static final class MavericksViewModelCImpl extends App_HiltComponents.MavericksViewModelC {
    public final SingletonCImpl singletonCImpl;

    /**
     * These eleven providers use SingleCheck, which caches the first result without locking;
     * concurrent first calls may build more than one factory, and one of them stays cached.
     */
    public Provider<BeautyViewModel.Factory> beautyViewModelFactoryProvider;

    public Provider<NewWebViewViewModel.Factory> newWebViewViewModelFactoryProvider;

    public Provider<VipSubscribeViewModel.Factory> vipSubscribeViewModelFactoryProvider;

    public Provider<BeanDetailViewModel.Factory> beanDetailViewModelFactoryProvider;

    public Provider<MyScriptViewModel.Factory> myScriptViewModelFactoryProvider;

    public Provider<UserCollectInfoViewModel.Factory> userCollectInfoViewModelFactoryProvider;

    public Provider<SmartScriptPrepareViewModel.Factory> smartScriptPrepareViewModelFactoryProvider;

    public Provider<NewBeanRechargeViewModel.Factory> newBeanRechargeViewModelFactoryProvider;

    public Provider<TeamAssetAudioViewModel.Factory> teamAssetAudioViewModelFactoryProvider;

    public Provider<UserProfileViewModel.Factory> userProfileViewModelFactoryProvider;

    public Provider<ComplaintViewModel.Factory> complaintViewModelFactoryProvider;

    /**
     * Stores the singleton before initialize(), although no factory is created until a provider's
     * get() runs.
     */
    public MavericksViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Ids 0 to 10 follow the field order here and must match the case labels in get(); for
      // example complaintViewModelFactoryProvider uses id 10, which creates the ComplaintViewModel
      // factory.
      this.beautyViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<BeautyViewModel.Factory>(singletonCImpl, this, 0));
      this.newWebViewViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<NewWebViewViewModel.Factory>(singletonCImpl, this, 1));
      this.vipSubscribeViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<VipSubscribeViewModel.Factory>(singletonCImpl, this, 2));
      this.beanDetailViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<BeanDetailViewModel.Factory>(singletonCImpl, this, 3));
      this.myScriptViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MyScriptViewModel.Factory>(singletonCImpl, this, 4));
      this.userCollectInfoViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<UserCollectInfoViewModel.Factory>(singletonCImpl, this, 5));
      this.smartScriptPrepareViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<SmartScriptPrepareViewModel.Factory>(singletonCImpl, this, 6));
      this.newBeanRechargeViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<NewBeanRechargeViewModel.Factory>(singletonCImpl, this, 7));
      this.teamAssetAudioViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<TeamAssetAudioViewModel.Factory>(singletonCImpl, this, 8));
      this.userProfileViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<UserProfileViewModel.Factory>(singletonCImpl, this, 9));
      this.complaintViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<ComplaintViewModel.Factory>(singletonCImpl, this, 10));
    }

    /**
     * Builds a new map on each call with eager Class keys, but each value is the
     * SingleCheck-cached factory, so repeated calls on one component return the same factory
     * objects; a duplicate key would make buildOrThrow throw.
     */
    @Override
    public Map<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>> getViewModelFactories(
        ) {
      return ImmutableMap.<Class<? extends MavericksViewModel<?>>, AssistedViewModelFactory<?, ?>>builderWithExpectedSize(11)
          .put(BeautyViewModel.class, beautyViewModelFactoryProvider.get())
          .put(NewWebViewViewModel.class, newWebViewViewModelFactoryProvider.get())
          .put(VipSubscribeViewModel.class, vipSubscribeViewModelFactoryProvider.get())
          .put(BeanDetailViewModel.class, beanDetailViewModelFactoryProvider.get())
          .put(MyScriptViewModel.class, myScriptViewModelFactoryProvider.get())
          .put(UserCollectInfoViewModel.class, userCollectInfoViewModelFactoryProvider.get())
          .put(SmartScriptPrepareViewModel.class, smartScriptPrepareViewModelFactoryProvider.get())
          .put(NewBeanRechargeViewModel.class, newBeanRechargeViewModelFactoryProvider.get())
          .put(TeamAssetAudioViewModel.class, teamAssetAudioViewModelFactoryProvider.get())
          .put(UserProfileViewModel.class, userProfileViewModelFactoryProvider.get())
          .put(ComplaintViewModel.class, complaintViewModelFactoryProvider.get())
          .buildOrThrow();
    }

    /**
     * Works like ViewModelCImpl.createUserRepository: a new repository per call, with the shared
     * UserApi in its field.
     */
    public final UserRepository createUserRepository() {
      UserRepository repository = new UserRepository();
      repository.userApi = singletonCImpl.provideUserApiProvider.get();
      return repository;
    }

    /**
     * Creates the assisted factories; each factory is an anonymous class whose createViewModel
     * builds a new ViewModel from the state it is given.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * Referenced from the anonymous factories so their createViewModel methods can call
       * createUserRepository and reach the singleton's providers.
       */
      public final MavericksViewModelCImpl mavericksViewModelCImpl;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          MavericksViewModelCImpl mavericksViewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.mavericksViewModelCImpl = mavericksViewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Like the other switches, the casts here are unchecked, so an id-to-case mismatch
        // surfaces only where the factory is used.
        switch (id) {
          case 0: // com.selretix.component.dh.v.beauty.BeautyViewModel.Factory 
          return (T) new BeautyViewModel.Factory() {
            @Override
            public BeautyViewModel createViewModel(BeautyViewState viewState) {
              // Needs only the initial state, with no injected dependencies.
              return new BeautyViewModel(viewState);
            }
          };

          case 1: // com.selretix.chanjing.ui.vm.webview.NewWebViewViewModel.Factory 
          return (T) new NewWebViewViewModel.Factory() {
            @Override
            public NewWebViewViewModel createViewModel(NewWebViewViewState viewState) {
              // Also built from the state alone.
              return new NewWebViewViewModel(viewState);
            }
          };

          case 2: // com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel.Factory 
          return (T) new VipSubscribeViewModel.Factory() {
            @Override
            public VipSubscribeViewModel createViewModel(VipSubscribeViewState viewState) {
              // Each ViewModel gets its own SubscribeRepository, UserRepository and
              // OrderRepository; only the SubscribeApi and UserApi beneath them are shared.
              return new VipSubscribeViewModel(viewState, new SubscribeRepository(mavericksViewModelCImpl.singletonCImpl.provideSubscribeApiProvider.get()), mavericksViewModelCImpl.createUserRepository(), new OrderRepository());
            }
          };

          case 3: // com.selretix.chanjing.ui.activity.bean.BeanDetailViewModel.Factory 
          return (T) new BeanDetailViewModel.Factory() {
            @Override
            public BeanDetailViewModel createViewModel(BeanDetailViewState viewState) {
              // A fresh SubscribeRepository per ViewModel over the cached SubscribeApi.
              return new BeanDetailViewModel(viewState, new SubscribeRepository(mavericksViewModelCImpl.singletonCImpl.provideSubscribeApiProvider.get()));
            }
          };

          case 4: // com.selretix.chanjing.ui.mine.script.MyScriptViewModel.Factory 
          return (T) new MyScriptViewModel.Factory() {
            @Override
            public MyScriptViewModel createViewModel(MyScriptViewState viewState) {
              // Two fresh repositories per ViewModel, over the cached UserResourceApi and
              // RecordApi respectively.
              return new MyScriptViewModel(viewState, new UserResourceRepository(mavericksViewModelCImpl.singletonCImpl.provideUserResourceApiProvider.get()), new RecordRepository(mavericksViewModelCImpl.singletonCImpl.provideRecordApiProvider.get()));
            }
          };

          case 5: // com.selretix.chanjing.ui.collect.UserCollectInfoViewModel.Factory 
          return (T) new UserCollectInfoViewModel.Factory() {
            @Override
            public UserCollectInfoViewModel createViewModel(UserCollectInfoViewState viewState) {
              // A fresh UserRepository per ViewModel from this component's createUserRepository.
              return new UserCollectInfoViewModel(viewState, mavericksViewModelCImpl.createUserRepository());
            }
          };

          case 6: // com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel.Factory 
          return (T) new SmartScriptPrepareViewModel.Factory() {
            @Override
            public SmartScriptPrepareViewModel createViewModel(SmartScriptPrepareViewState viewState) {
              // The data store is read through the provider's own singletonCImpl field, which
              // refers to the same root component as mavericksViewModelCImpl.singletonCImpl.
              return new SmartScriptPrepareViewModel(viewState, new UserResourceRepository(mavericksViewModelCImpl.singletonCImpl.provideUserResourceApiProvider.get()), singletonCImpl.providePreferenceStorageProvider.get());
            }
          };

          case 7: // com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel.Factory 
          return (T) new NewBeanRechargeViewModel.Factory() {
            @Override
            public NewBeanRechargeViewModel createViewModel(NewBeanRechargeViewState viewState) {
              // Same dependency set and argument order as the VipSubscribeViewModel factory:
              // subscribe, user and order repositories, each new per ViewModel.
              return new NewBeanRechargeViewModel(viewState, new SubscribeRepository(mavericksViewModelCImpl.singletonCImpl.provideSubscribeApiProvider.get()), mavericksViewModelCImpl.createUserRepository(), new OrderRepository());
            }
          };

          case 8: // com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel.Factory 
          return (T) new TeamAssetAudioViewModel.Factory() {
            @Override
            public TeamAssetAudioViewModel createViewModel(TeamAssetAudioViewState viewState) {
              // Built from the state alone.
              return new TeamAssetAudioViewModel(viewState);
            }
          };

          case 9: // com.selretix.chanjing.ui.profile.UserProfileViewModel.Factory 
          return (T) new UserProfileViewModel.Factory() {
            @Override
            public UserProfileViewModel createViewModel(UserProfileViewState viewState) {
              // Gets a fresh UserRepository together with the singleton HttpController shared
              // across the app.
              return new UserProfileViewModel(viewState, mavericksViewModelCImpl.createUserRepository(), singletonCImpl.apiProvider.get());
            }
          };

          case 10: // com.selretix.chanjing.ui.complaint.ComplaintViewModel.Factory 
          return (T) new ComplaintViewModel.Factory() {
            @Override
            public ComplaintViewModel createViewModel(ComplaintViewState viewState) {
              // Gets a fresh UserRepository per ViewModel.
              return new ComplaintViewModel(viewState, mavericksViewModelCImpl.createUserRepository());
            }
          };

          // Reached only for an id outside 0 to 10; the AssertionError reports it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder for one ActivityRetainedCImpl under the singleton.
   */
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int marker) {
      this(singletonCImpl);
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Unlike the other builders' setters, this one stores the value without a null check, so a
      // null is reported only when build runs.
      this.savedStateHandleHolder = savedStateHandleHolder;
      return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
      // Throws IllegalStateException if the holder was never set or was set to null.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
