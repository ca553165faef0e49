/*
 * Sorts a calendar date into one of a fixed set of named date ranges. Each entry of eSeason
 * carries an inclusive start and end date built from iNowYear, the year read when this object is
 * first initialized. between tests whether a date lies inside one entry's range, and getSeason
 * asks between about each entry in a fixed order, returning the first match or NONE. nowSeason
 * applies getSeason to today's date. Outside NONE, the ranges share no days and together cover
 * every day of that year, February 29 included, so any date in that year matches exactly one
 * entry.
 */
package jwa.or.jp.valnoria.others.model.season

import org.threeten.bp.LocalDate

object SeasonManager {
    /**
     * Each entry computes its dates once, when the enum class is initialized, so later changes to
     * iNowYear would not move them. NONE is the only entry with null dates.
     */
    enum class eSeason {
        NONE {
            override val startDate: LocalDate? = null
            override val endDate: LocalDate? = null
        },
        KAZE1 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 1, 2)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 1, 10)
        },
        KAZE2 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 12, 1)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 12, 25)
        },
        SKI {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 1, 11)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 1, 20)
        },
        KAFUN {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 1, 21)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 3, 10)
        },
        SAKURA {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 3, 11)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 4, 25)
        },
        GW {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 4, 26)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 5, 5)
        },
        HEAT1 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 5, 6)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 5, 31)
        },
        HEAT2 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 6, 15)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 7, 13)
        },
        HEAT3 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 7, 28)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 9, 30)
        },
        TSUYU1 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 6, 1)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 6, 14)
        },
        TSUYU2 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 7, 14)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 7, 27)
        },
        KOUYOU {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 10, 1)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 11, 30)
        },
        HATSUHINODE1 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 12, 26)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 12, 31)
        },
        HATSUHINODE2 {
            override val startDate: LocalDate? = LocalDate.of(iNowYear, 1, 1)
            override val endDate: LocalDate? = LocalDate.of(iNowYear, 1, 1)
        },
        ;

        abstract val startDate:LocalDate?
        abstract val endDate:LocalDate?
    }

    /**
     * The year is read once, so every range belongs to that single year, and a date from any other
     * year falls in no range and ends as NONE.
     */
    private var iNowYear = LocalDate.now().year

    //範囲指定
    fun between(season: eSeason, date: LocalDate): Boolean {
        //NONEの場合は開始日時、終了日時ともに指定されていないのでfalseを返却する
        if (season == eSeason.NONE) return false

        // Both ends count, because "not after start" and "not before end" each let equality
        // through. For example, with KAFUN and March 10, the start of January 21 is not after it
        // and the end of March 10 is not before it, so the result is true. The !! calls rely on
        // the NONE check above, since every other entry has non-null dates.
        return season.startDate!!.isAfter(date).not() && season.endDate!!.isBefore(date).not()
    }

    /**
     * This is recomputed on every read from the current date, but it still compares against ranges
     * fixed to iNowYear.
     */
    val nowSeason: eSeason
        get() = getSeason(LocalDate.now())

    /**
     * Because the ranges do not overlap, the order of checks does not change which entry is
     * returned. For example, June 20 fails every check up to HEAT1 and then matches HEAT2 (June 15
     * to July 13). NONE is returned only for a date outside iNowYear.
     */
    fun getSeason(date: LocalDate):eSeason{
        return if(between(eSeason.KAZE1,date)){
            eSeason.KAZE1
        }else if(between(eSeason.KAZE2,date)){
            eSeason.KAZE2
        }else if(between(eSeason.SKI,date)){
            eSeason.SKI
        }else if(between(eSeason.KAFUN,date)){
            eSeason.KAFUN
        }else if(between(eSeason.SAKURA,date)){
            eSeason.SAKURA
        }else if(between(eSeason.GW,date)){
            eSeason.GW
        }else if(between(eSeason.HEAT1,date)){
            eSeason.HEAT1
        }else if(between(eSeason.HEAT2,date)){
            eSeason.HEAT2
        }else if(between(eSeason.HEAT3,date)){
            eSeason.HEAT3
        }else if(between(eSeason.TSUYU1,date)){
            eSeason.TSUYU1
        }else if(between(eSeason.TSUYU2,date)){
            eSeason.TSUYU2
        }else if(between(eSeason.KOUYOU,date)){
            eSeason.KOUYOU
        }else if(between(eSeason.HATSUHINODE1,date)){
            eSeason.HATSUHINODE1
        }else if(between(eSeason.HATSUHINODE2,date)){
            eSeason.HATSUHINODE2
        }else{
            eSeason.NONE
        }
    }

}
