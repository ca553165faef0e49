package jwa.or.jp.valnoria.others.contents.dailywhethercheck;

import android.app.Application;

import dagger.internal.e;
import dagger.internal.h_2;
import dagger.internal.u_2;
import dagger.internal.x_2;
import dagger.internal.y_2;

import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepository;
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository;

@e
@x_2
@y_2
public final class DailyWeatherCheckFactory implements h_2<F> {
    private u_2<Application> applicationProvider;
    private u_2<GMOPointItemRepository> gmoPointItemProvider;
    private u_2<MembershipTodayAccessAchievementStatusRepository> todayAccessAchievementProvider;
    private u_2<MembershipAccessAchievementPeriodStatusRepository> accessAchievementPeriodProvider;
    private u_2<MembershipAccessRewardRepository> accessRewardProvider;
    private u_2<DailyWeatherCheckCampaignRepository> campaignProvider;
    private u_2<SubscriptionOnlyFeatureRepository> subscriptionOnlyFeatureProvider;
    private u_2<DailyWeatherCheckInformationRepository> informationProvider;

    /**
     * Argument order must match the F constructor. Every argument has a distinct type, so a
     * swapped pair fails to compile instead of passing the wrong repository.
     */
    public static F newInstance(Application application, GMOPointItemRepository gMOPointItemRepository, MembershipTodayAccessAchievementStatusRepository membershipTodayAccessAchievementStatusRepository, MembershipAccessAchievementPeriodStatusRepository membershipAccessAchievementPeriodStatusRepository, MembershipAccessRewardRepository membershipAccessRewardRepository, DailyWeatherCheckCampaignRepository dailyWeatherCheckCampaignRepository, SubscriptionOnlyFeatureRepository subscriptionOnlyFeatureRepository, DailyWeatherCheckInformationRepository dailyWeatherCheckInformationRepository) {
        return new F(application, gMOPointItemRepository, membershipTodayAccessAchievementStatusRepository, membershipAccessAchievementPeriodStatusRepository, membershipAccessRewardRepository, dailyWeatherCheckCampaignRepository, subscriptionOnlyFeatureRepository, dailyWeatherCheckInformationRepository);
    }

    @Override
    public F get() {
        // Calls get() on all eight providers on every call, in field order. Whether the
        // repositories are new or shared depends on each provider's scope, not on this factory.
        return newInstance(this.applicationProvider.get(), this.gmoPointItemProvider.get(), this.todayAccessAchievementProvider.get(), this.accessAchievementPeriodProvider.get(), this.accessRewardProvider.get(), this.campaignProvider.get(), this.subscriptionOnlyFeatureProvider.get(), this.informationProvider.get());
    }
}
