/*
 * Dagger factory that builds a DailyWeatherCheckViewModel. get pulls one value from each of its
 * eight providers and passes them, in constructor order, to newInstance, which calls the
 * constructor directly. Nothing is cached, so each get call reads every provider at that moment
 * and yields a new view model. The static newInstance can also be called directly with ready-made
 * repositories.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyWeatherCheckFactory implements Factory<DailyWeatherCheckViewModel> {
    /**
     * Each provider supplies one constructor argument, and get reads them in the order these
     * fields are declared.
     */
    private Provider<Application> applicationProvider;
    private Provider<GMOPointItemRepository> gmoPointItemProvider;
    private Provider<MembershipTodayAccessAchievementStatusRepository> todayAccessAchievementProvider;
    private Provider<MembershipAccessAchievementPeriodStatusRepository> accessAchievementPeriodProvider;
    private Provider<MembershipAccessRewardRepository> accessRewardProvider;
    private Provider<DailyWeatherCheckCampaignRepository> campaignProvider;
    private Provider<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureProvider;
    private Provider<DailyWeatherCheckInformationRepository> informationProvider;

    /**
     * Argument order must match the DailyWeatherCheckViewModel constructor. Every argument has a distinct type, so a
     * swapped pair fails to compile instead of passing the wrong repository.
     */
    public static DailyWeatherCheckViewModel newInstance(Application application, GMOPointItemRepository gMOPointItemRepository, MembershipTodayAccessAchievementStatusRepository membershipTodayAccessAchievementStatusRepository, MembershipAccessAchievementPeriodStatusRepository membershipAccessAchievementPeriodStatusRepository, MembershipAccessRewardRepository membershipAccessRewardRepository, DailyWeatherCheckCampaignRepository dailyWeatherCheckCampaignRepository, SubscriptionOnlyFeatureRepository subscriptionOnlyFeatureRepository, DailyWeatherCheckInformationRepository dailyWeatherCheckInformationRepository) {
        // No caching or checks: each call constructs a new view model from exactly the arguments
        // given.
        return new DailyWeatherCheckViewModel(application, gMOPointItemRepository, membershipTodayAccessAchievementStatusRepository, membershipAccessAchievementPeriodStatusRepository, membershipAccessRewardRepository, dailyWeatherCheckCampaignRepository, subscriptionOnlyFeatureRepository, dailyWeatherCheckInformationRepository);
    }

    @Override
    public DailyWeatherCheckViewModel get() {
        // Providers are queried left to right, application first and information repository last.
        // If one of them throws, no view model is built and the later providers are not read.
        return newInstance(this.applicationProvider.get(), this.gmoPointItemProvider.get(), this.todayAccessAchievementProvider.get(), this.accessAchievementPeriodProvider.get(), this.accessRewardProvider.get(), this.campaignProvider.get(), this.subscriptionOnlyFeatureProvider.get(), this.informationProvider.get());
    }
}
