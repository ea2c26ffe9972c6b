/*
 * Registers each injectable activity and fragment with Dagger's Android injection. Each abstract
 * method names a screen type and, through @ContributesAndroidInjector, gets its own subcomponent
 * with the listed modules; that subcomponent's factory goes into a map keyed by the screen's
 * class. AppComponent installs this module, so these subcomponents are children of the application
 * component and can use ApplicationModule's singletons. When a screen is injected, its class is
 * looked up in the map and a fresh subcomponent is made for that one instance. The methods have no
 * bodies and are never called; only the return type, scope annotation and modules matter.
 */
package com.selleno.aventon.di;

import com.selleno.aventon.base.common.scope.ActivityScoped;
import com.selleno.aventon.base.common.scope.FragmentScoped;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.car.CarModule;
import com.selleno.aventon.modules.car.LoginFragment;
import com.selleno.aventon.modules.car.about.AboutCarActivity;
import com.selleno.aventon.modules.car.about.AboutCarModule;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.car.help.HelpModule;
import com.selleno.aventon.modules.car.prompt.PromptActivity;
import com.selleno.aventon.modules.car.prompt.PromptModule;
import com.selleno.aventon.modules.car.set.BleSetActivity;
import com.selleno.aventon.modules.car.set.BleSetModule;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity;
import com.selleno.aventon.modules.car.set.novel.BleNewSetModule;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.found.FoundModule;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.found.details.FoundDetailsModule;
import com.selleno.aventon.modules.found.more.MoreReplyActivity;
import com.selleno.aventon.modules.found.more.MoreReplyModule;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.LoginModule;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseModule;
import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.ble.BleSearchModule;
import com.selleno.aventon.modules.login.collection.DataActivity;
import com.selleno.aventon.modules.login.collection.DataModule;
import com.selleno.aventon.modules.login.collection.record.RecordActivity;
import com.selleno.aventon.modules.login.collection.record.RecordModule;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity;
import com.selleno.aventon.modules.login.forget.ForgetPwdModule;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.modules.login.nickname.NicknameModule;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.login.qr.QrCodeModule;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.main.MainModule;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.MapModule;
import com.selleno.aventon.modules.map.hint.GoHintActivity;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.my.MyModule;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.modules.my.about.AboutModule;
import com.selleno.aventon.modules.my.faq.FAQActivity;
import com.selleno.aventon.modules.my.faq.FAQModule;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity;
import com.selleno.aventon.modules.my.feedback.FeedBackModule;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsModule;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.info.MyInfoModule;
import com.selleno.aventon.modules.my.integral.IntegralActivity;
import com.selleno.aventon.modules.my.integral.IntegralModule;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsModule;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity;
import com.selleno.aventon.modules.my.medal.MyMedalListModule;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.modules.my.msg.MessageModule;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.my.news.SystemNewsModule;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity;
import com.selleno.aventon.modules.my.pwd.RevisePwdModule;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;
import com.selleno.aventon.modules.my.sale.PostSaleActivity;
import com.selleno.aventon.modules.my.sale.PostSaleModule;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsModule;
import com.selleno.aventon.modules.my.sale.map.GaodePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.GooglePostSaleActivity;
import com.selleno.aventon.modules.my.sale.map.PostSaleMapModule;
import com.selleno.aventon.modules.my.support.SupportActivity;
import com.selleno.aventon.modules.my.support.SupportModule;
import com.selleno.aventon.modules.record.RecordFragment;
import com.selleno.aventon.modules.record.chart.ChartActivity;
import com.selleno.aventon.modules.record.chart.ChartModule;
import com.selleno.aventon.modules.record.details.GaodeHaveTrailActivity;
import com.selleno.aventon.modules.record.details.GoogleHaveTrailActivity;
import com.selleno.aventon.modules.record.details.HaveTrailModule;
import com.selleno.aventon.modules.record.ranking.RankingActivity;
import com.selleno.aventon.modules.record.ranking.RankingModule;
import com.selleno.aventon.modules.record.share.RecordShareActivity;
import com.selleno.aventon.modules.record.share.RecordShareModule;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.modules.register.RegisterModule;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity;
import com.selleno.aventon.modules.register.success.SuccessRegisterModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The class is abstract and holds no state; Dagger reads only the annotations and signatures. A
 * screen type left out here has no entry in the injector map, so injecting it fails at run time.
 * Two methods returning the same type would clash on one map key and be rejected when the graph is
 * built.
 */
@Module
public abstract class BindingModule {
    /**
     * 通过@ContributesAndroidInjector 方法，它告诉 dagger 自动生成 subcomponent。
     * 你所需要做的就是将你自己的带注解的 module 指定到 @ContributesAndroidInjector 方法中。
     *
     * 该注释为一类指定注释相关联的组件模块。
     * activity 和 fragment 都使用 @ContributesAndroidInjector
     *
     * 创建一个包含每个 Activity 类和与它相关联的模块的 module
     */
    /**
     * 启动页
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();
    /**
     * 主页
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MainModule.class})
    abstract MainActivity mainActivity();
    /**
     * 注册页
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {RegisterModule.class})
    abstract RegisterActivity registerActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {NicknameModule.class})
    abstract NicknameActivity nicknameActivity();
    /**
     * The method name qrCodeActivityActivity only has to be unique within this class; the injector
     * map is keyed by the return type QrCodeActivity, not by the name.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {QrCodeModule.class})
    abstract QrCodeActivity qrCodeActivityActivity();
    /**
     * To add an activity, add a method like this one with its scope and modules; the subcomponent,
     * its factory and its map entry all follow from the annotation.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {BleSearchModule.class})
    abstract BleSearchActivity bleSearchActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {WatchChooseModule.class})
    abstract WatchChooseActivity watchChooseActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {SuccessRegisterModule.class})
    abstract SuccessRegisterActivity successRegisterActivity();
    /**
     * HaveFeedBackActivity, GoHintActivity and ReviseInfoActivity list no modules. Their
     * subcomponents therefore offer only the parent's bindings and the activity instance itself.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract HaveFeedBackActivity haveFeedBackActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract GoHintActivity goHintActivity();
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ReviseInfoActivity reviseInfoActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {PostSaleModule.class})
    abstract PostSaleActivity postSaleActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {PostSaleDetalsModule.class})
    abstract PostSaleDetalsActivity postSaleDetalsActivity();

    /**
     * Each subcomponent sees only its own modules plus AppComponent's bindings. An object that two
     * activities must share has to be bound at application level.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {AboutCarModule.class})
    abstract AboutCarActivity aboutCarActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {HelpModule.class})
    abstract HelpActivity helpActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {IntegralModule.class})
    abstract IntegralActivity integralActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {IntegralDetailsModule.class})
    abstract IntegralDetailsActivity integralDetailsActivity();
    /**
     * BleNewSetActivity and BleSetActivity each need their own entry. Lookup uses the exact
     * runtime class of the instance, so registering one type never covers another.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {BleNewSetModule.class})
    abstract BleNewSetActivity bleNewSetActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {BleSetModule.class})
    abstract BleSetActivity bleSetActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MyMedalListModule.class})
    abstract MyMedalListActivity myMedalListActivity();
    /**
     * MapModule is installed in both the Gaode and the Google map subcomponents. Each map activity
     * gets its own copy of MapModule's scoped bindings, and the two screens do not share
     * instances.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MapModule.class})
    abstract GaodeMapActivity gaodeMapActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MapModule.class})
    abstract GoogleMapActivity googleMapActivity();
    /**
     * HaveTrailModule is reused by both trail-detail activities in the same way, each inside its
     * own subcomponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {HaveTrailModule.class})
    abstract GaodeHaveTrailActivity gaodeHaveTrailActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {HaveTrailModule.class})
    abstract GoogleHaveTrailActivity googleHaveTrailActivity();
    /**
     * PostSaleMapModule serves both post-sale map activities, again with separate scoped instances
     * per activity.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {PostSaleMapModule.class})
    abstract GaodePostSaleActivity gaodePostSaleActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {PostSaleMapModule.class})
    abstract GooglePostSaleActivity googlePostSaleActivity();


    /**
     * The subcomponent factory binds the activity instance when it is created, so modules listed
     * here may take the activity as a dependency.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {AboutModule.class})
    abstract AboutActivity aboutActivity();
    /**
     * Each of these entries works the same way; the order of the methods in this class has no
     * effect on injection.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {SupportModule.class})
    abstract SupportActivity supportActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {RevisePwdModule.class})
    abstract RevisePwdActivity revisePwdActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {FeedBackModule.class})
    abstract FeedBackActivity feedBackActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {FeedBackDetailsModule.class})
    abstract FeedBackDetailsActivity feedBackDetailsActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {FAQModule.class})
    abstract FAQActivity faqActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {SystemNewsModule.class})
    abstract SystemNewsActivity systemNewsActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MessageModule.class})
    abstract MessageActivity messageActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MoreReplyModule.class})
    abstract MoreReplyActivity moreReplyActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {FoundDetailsModule.class})
    abstract FoundDetailsActivity foundDetailsActivity();
    /**
     * LoginActivity here and LoginFragment below are different map keys, so each gets its own
     * subcomponent and module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {LoginModule.class})
    abstract LoginActivity loginActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {MyInfoModule.class})
    abstract MyInfoActivity myInfoActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {DataModule.class})
    abstract DataActivity dataActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {PromptModule.class})
    abstract PromptActivity promptActivity();
    /**
     * RecordActivity uses the RecordModule imported from the login.collection.record package. That
     * is why RecordFragment below must name com.selleno.aventon.modules.record.RecordModule in
     * full: both classes share the simple name RecordModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {RecordModule.class})
    abstract RecordActivity recordActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {ChartModule.class})
    abstract ChartActivity chartActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {RecordShareModule.class})
    abstract RecordShareActivity recordShareActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {RankingModule.class})
    abstract RankingActivity rankingActivity();
    @ActivityScoped
    @ContributesAndroidInjector(modules = {ForgetPwdModule.class})
    abstract ForgetPwdActivity forgetPwdActivity();

    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract LoginFragment loginFragment();

    /**
     *  领车fragment
     * @return
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract CarFragment carFragment();
    /**
     *  发现fragment
     * @return
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = FoundModule.class)
    abstract FoundFragment foundFragment();
    /**
     *  骑行记录fragment
     * @return
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = com.selleno.aventon.modules.record.RecordModule.class)
    abstract RecordFragment recordFragment();
    /**
     * 我的fragment
     * @return
     */

    @FragmentScoped
    @ContributesAndroidInjector(modules = MyModule.class)
    abstract MyFragment myFragment();
}
