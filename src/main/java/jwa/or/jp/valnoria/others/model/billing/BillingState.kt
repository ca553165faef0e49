package jwa.or.jp.valnoria.others.model.billing

/**
 * The subscription state that the billing data source hands on: the plan that the store reports
 * as owned (RevenueCatWrapper.fetchBillingState), NonSubscription when none.
 */
typealias BillingState = SubscSkuType
