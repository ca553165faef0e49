/*
 * Holds a single result string as an ApiData response.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

data class MyTenkiEltavikDiagnosisResult(val result : String) : ApiData
