package app.adresources

import jwa.or.jp.valnoria.R

/** The ad resources that the ad request reads. */
object AdResources {
    object AdListIds {
        /** The mediation adapters sent as enabled targeting keys. */
        val adList = R.array.available_ad_4_gam
    }
}
