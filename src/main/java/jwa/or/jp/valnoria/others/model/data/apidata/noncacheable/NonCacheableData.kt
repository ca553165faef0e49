package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import jwa.or.jp.valnoria.others.model.data.apidata.ApiData

/**
 * Marks an API response that is not stored in the JSON cache.
 */
interface NonCacheableData : ApiData
