package jwa.or.jp.valnoria.others.model.firebase.data

//region TempDiffSettings

data class FcmTempDiffRequestParams(
    val jisCode : Int,
    val times : List<String>
) {
}
