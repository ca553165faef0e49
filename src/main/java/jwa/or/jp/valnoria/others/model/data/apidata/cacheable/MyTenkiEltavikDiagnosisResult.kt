package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

/**
 * @property result String 診断結果
 */
data class MyTenkiEltavikDiagnosisResult(
    val result: String,
): CacheableData()
