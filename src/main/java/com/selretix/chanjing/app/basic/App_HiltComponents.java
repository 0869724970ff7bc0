/*
 * Declares the Dagger component tree behind Hilt injection. SingletonC is the only @Component, and
 * the other abstract classes are @Subcomponents whose builders a parent exposes through
 * entry-point interfaces. Building runs downward: SingletonC exposes the ActivityRetainedC and
 * ServiceC builders, ActivityRetainedC exposes ActivityC, ActivityC exposes FragmentC, ViewC and
 * ViewModelC, and FragmentC exposes ViewWithFragmentC, so no child exists before its parent. Each
 * _GeneratedInjector interface adds the inject method of one Activity or Fragment to the component
 * that owns that lifecycle. Dagger writes the concrete classes, such as the
 * DaggerApp_HiltComponents_SingletonC that Hilt_App builds.
 */
package com.selretix.chanjing.app.basic;

import com.selretix.chanjing.base.mvrx.CreateMavericksViewModelComponent;
import com.selretix.chanjing.base.mvrx.HiltMavericksEntryPoint;
import com.selretix.chanjing.base.mvrx.MavericksViewModelComponent;
import com.selretix.chanjing.base.mvrx.MavericksViewModelComponentBuilder;
import com.selretix.chanjing.base.mvrx.MavericksViewModelScoped;
import com.selretix.chanjing.ext.ui.CollectAudioFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.CopywritingActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.CopywritingFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.CopywritingTabBlackFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.CopywritingTabFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.DigitalHumanDetailActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.MyAudioFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.PreviewViolationVideoActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.PublicAudioFragment_GeneratedInjector;
import com.selretix.chanjing.ext.ui.SpeechHistoryActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity_GeneratedInjector;
import com.selretix.chanjing.ext.ui.VoiceCloneActivity_GeneratedInjector;
import com.selretix.chanjing.ui.DebugActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.NewBeanRechargeActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.SmartScriptActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.TeamAssetActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.login.LoginActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.record.AuthRealNameActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment_GeneratedInjector;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity_GeneratedInjector;
import com.selretix.chanjing.ui.activity.webview.NewWebViewFragment_GeneratedInjector;
import com.selretix.chanjing.ui.collect.UserInfoCollectComposeFragment_GeneratedInjector;
import com.selretix.chanjing.ui.dialog.UserGuideDialog_GeneratedInjector;
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple_GeneratedInjector;
import com.selretix.chanjing.ui.fragment.HomeFragmentNew_GeneratedInjector;
import com.selretix.chanjing.ui.fragment.compose.MineComposeFragmentSimple_GeneratedInjector;
import com.selretix.chanjing.ui.fragment.editor.MusicFragment_GeneratedInjector;
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment_GeneratedInjector;
import com.selretix.chanjing.ui.mine.script.MyScriptActivity_GeneratedInjector;
import com.selretix.chanjing.ui.mine.script.MyScriptFragment_GeneratedInjector;
import com.selretix.chanjing.ui.profile.UserProfileActivity_GeneratedInjector;
import com.selretix.chanjing.ui.script.ScriptResultActivity_GeneratedInjector;
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity_GeneratedInjector;
import com.selretix.component.dh.v.activity.TranscribeActivity_GeneratedInjector;
import com.selretix.component.dh.v.beauty.BeautyActivity_GeneratedInjector;
import com.selretix.component.dh.v.beauty.BeautyFilterFragment_GeneratedInjector;
import com.selretix.component.dh.v.beauty.BeautyFragment_GeneratedInjector;
import com.selretix.component.dh.v.beauty.BeautyParamsFragment_GeneratedInjector;
import com.selretix.component.dh.v.export.ExportEffectVideoActivity_GeneratedInjector;
import com.selretix.component.dh.v.trim.TrimAndEditActivity_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;

/**
 * Serves only as a namespace for the nested component and module types. Dagger reads their
 * annotations and generates the implementations, so this outer class holds no state.
 */
public final class App_HiltComponents {
    /**
     * Private so the holder is never instantiated.
     */
    private App_HiltComponents() {
    }

    /**
     * Lowest level of the tree, built from a FragmentC through
     * ViewWithFragmentComponentBuilderEntryPoint for views bound to a fragment. It has no inject
     * methods of its own.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements
            ViewWithFragmentComponent,
            GeneratedComponent {
        /**
         * Its View setter and build() are inherited from Hilt's ViewWithFragmentComponentBuilder.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * Built per injected Fragment. It implements the _GeneratedInjector of each of the 19 listed
     * fragments and dialogs, so one component type can inject any of them.
     */
    @Subcomponent
    public abstract static class FragmentC implements
            CollectAudioFragment_GeneratedInjector,
            CopywritingFragment_GeneratedInjector,
            CopywritingTabBlackFragment_GeneratedInjector,
            CopywritingTabFragment_GeneratedInjector,
            MyAudioFragment_GeneratedInjector,
            PublicAudioFragment_GeneratedInjector,
            SmartScriptPrepareFragment_GeneratedInjector,
            NewWebViewFragment_GeneratedInjector,
            UserInfoCollectComposeFragment_GeneratedInjector,
            UserGuideDialog_GeneratedInjector,
            HomeComposeFragmentSimple_GeneratedInjector,
            HomeFragmentNew_GeneratedInjector,
            MineComposeFragmentSimple_GeneratedInjector,
            MusicFragment_GeneratedInjector,
            TeamAssetAudioFragment_GeneratedInjector,
            MyScriptFragment_GeneratedInjector,
            BeautyFilterFragment_GeneratedInjector,
            BeautyFragment_GeneratedInjector,
            BeautyParamsFragment_GeneratedInjector,
            FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        /**
         * Redeclared abstract so that Dagger generates it. Hilt's default ViewModel factory for a
         * fragment reads this to wrap the fragment's own factory.
         */
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        /**
         * Hilt's FragmentComponentBuilder takes the Fragment before build(), and ActivityC hands
         * this builder out.
         */
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
        }
    }

    /**
     * Built from an ActivityC for views attached to an activity without fragment bindings. It
     * declares no inject methods.
     */
    @Subcomponent
    public abstract static class ViewC implements
            ViewComponent,
            GeneratedComponent {
        /**
         * Its View setter and build() come from Hilt's ViewComponentBuilder.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Built once for each Hilt ViewModel. HiltViewModelFactory looks in its two maps to find the
     * provider for the requested ViewModel class.
     */
    @Subcomponent
    public abstract static class ViewModelC implements
            ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        /**
         * Holds entries for ViewModels created through assisted-injection factories, which
         * HiltViewModelFactory consults alongside the plain map.
         */
        @Override
        public abstract Map getHiltViewModelAssistedMap();

        /**
         * Plain map of ViewModel providers, which HiltViewModelFactory reads when a Hilt ViewModel
         * is requested.
         */
        @Override
        public abstract Map getHiltViewModelMap();

        /**
         * ViewModelComponentBuilder takes the SavedStateHandle and ViewModelLifecycle before
         * build(). ActivityC exposes it through the activity creator entry point.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * Built per injected Activity from ActivityRetainedC. It implements the _GeneratedInjector of
     * each of the 25 listed activities, and its entry points expose the builders for FragmentC,
     * ViewC and ViewModelC.
     */
    @Subcomponent
    public abstract static class ActivityC implements
            CopywritingActivity_GeneratedInjector,
            DigitalHumanDetailActivity_GeneratedInjector,
            PreviewEditVideoActivity_GeneratedInjector,
            PreviewViolationVideoActivity_GeneratedInjector,
            SpeechHistoryActivity_GeneratedInjector,
            SpeechSynthesisActivity_GeneratedInjector,
            VoiceCloneActivity_GeneratedInjector,
            DebugActivity_GeneratedInjector,
            NewBeanRechargeActivity_GeneratedInjector,
            SmartScriptActivity_GeneratedInjector,
            TeamAssetActivity_GeneratedInjector,
            ScriptEditorActivity_GeneratedInjector,
            VideoEditorActivity_GeneratedInjector,
            LoginActivity_GeneratedInjector,
            AuthRealNameActivity_GeneratedInjector,
            VipRedemptionCodeActivity_GeneratedInjector,
            NewWebViewActivity_GeneratedInjector,
            MyScriptActivity_GeneratedInjector,
            UserProfileActivity_GeneratedInjector,
            ScriptResultActivity_GeneratedInjector,
            DigitalMakeStateActivity_GeneratedInjector,
            TranscribeActivity_GeneratedInjector,
            BeautyActivity_GeneratedInjector,
            ExportEffectVideoActivity_GeneratedInjector,
            TrimAndEditActivity_GeneratedInjector,
            ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        // Plays the same role as in FragmentC, but for the activity's default ViewModel factory.
        @Override
        public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

        // Takes the Activity through Hilt's ActivityComponentBuilder. ActivityRetainedC exposes
        // this builder, so the retained component has to exist first.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Marked MavericksViewModelScoped. It implements HiltMavericksEntryPoint and
     * MavericksViewModelComponent from the base.mvrx package, and Dagger fills in its factory map.
     */
    @MavericksViewModelScoped
    @Subcomponent
    public abstract static class MavericksViewModelC implements
            HiltMavericksEntryPoint,
            MavericksViewModelComponent,
            GeneratedComponent {
        /**
         * Overrides a method from one of its interfaces with a raw Map, and Dagger generates the
         * body from the map bindings installed here.
         */
        @Override
        public abstract Map getViewModelFactories();

        /**
         * Its setters and build() come from MavericksViewModelComponentBuilder.
         */
        @Subcomponent.Builder
        public interface Builder extends MavericksViewModelComponentBuilder {
        }
    }

    /**
     * Sits between SingletonC and ActivityC and outlives configuration changes of one activity. It
     * hands out the ActivityC builder and its retained lifecycle.
     */
    @Subcomponent
    public abstract static class ActivityRetainedC implements
            ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        /**
         * Hilt's ActivityRetainedComponentManager reads this lifecycle to run on-cleared callbacks
         * when the retained component is discarded.
         */
        @Override
        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

        /**
         * Built from SingletonC through its retained-component builder entry point.
         */
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * Built per Service from SingletonC. It implements no _GeneratedInjector, so it has no inject
     * methods.
     */
    @Subcomponent
    public abstract static class ServiceC implements
            ServiceComponent,
            GeneratedComponent {
        /**
         * ServiceComponentBuilder takes the Service before build().
         */
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
        }
    }

    /**
     * The root, one per application: Hilt_App's ComponentSupplier builds it and every subcomponent
     * descends from it. It carries both the jakarta and the javax Singleton annotation, so Dagger
     * accepts singleton-scoped bindings written with either one. Because it implements
     * App_GeneratedInjector, Hilt_App's cast of generatedComponent() to that interface succeeds.
     */
    @Component
    @Singleton
    @javax.inject.Singleton
    public abstract static class SingletonC implements
            App_GeneratedInjector,
            CreateMavericksViewModelComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
        /**
         * Raw Set that Hilt's FragmentGetContextFix reads to decide whether the fragment
         * getContext fix is turned off. Dagger builds it from the bindings contributed to that
         * set.
         */
        @Override
        public abstract Set getDisableFragmentGetContextFix();
    }

    @dagger.Module
    public interface ViewWithFragmentCBuilderModule {
    }

    @dagger.Module
    public interface FragmentCBuilderModule {
    }

    @dagger.Module
    public interface ViewCBuilderModule {
    }

    @dagger.Module
    public interface ViewModelCBuilderModule {
    }

    @dagger.Module
    public interface ActivityCBuilderModule {
    }

    @dagger.Module
    public interface MavericksViewModelCBuilderModule {
    }

    @dagger.Module
    public interface ActivityRetainedCBuilderModule {
    }

    @dagger.Module
    public interface ServiceCBuilderModule {
    }
}
