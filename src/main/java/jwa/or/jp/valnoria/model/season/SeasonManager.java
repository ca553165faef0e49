/*
 * Maps a calendar date to one of a fixed set of seasonal periods. Each eSeason constant except
 * NONE builds its start and end dates on demand from the static year iNowYear, and getInstance
 * refreshes that year from today on every call, so callers should get the instance through
 * getInstance before asking for a season. getSeason tests the periods one by one with between and
 * returns the first whose inclusive range contains the date, or NONE. The ranges do not overlap
 * and together cover every day from January 1 to December 31 of that year.
 */
package jwa.or.jp.valnoria.model.season;

import org.threeten.bp.LocalDate;

/**
 * 季節の情報を管理するクラス
 */
public class SeasonManager {
    /**
     * Every eSeason constant reads this year when building its dates. It is written only in
     * getInstance, so a date from any other year matches no period.
     */
    private static int iNowYear;		// 現在年

    // 季節情報
    public enum eSeason {
        /**
         * NONE has no range and its getters return null, which is why between rejects it before
         * touching any dates.
         */
        NONE(){
            @Override
            public LocalDate getStartDate() {
                return null;
            }

            @Override
            public LocalDate getEndDate() {
                return null;
            }
        },
        KAZE1() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 1, 2);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 1, 10);
            }
        },
        /**
         * KAZE2 sits at the end of the year, December 1 to 25, while KAZE1 covers January 2 to 10.
         * The constants are not declared in calendar order.
         */
        KAZE2() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 12, 1);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 12, 25);
            }
        },
        SKI() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 1, 11);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 1, 20);
            }
        },
        KAFUN() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 1, 21);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 3, 10);
            }
        },
        SAKURA() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 3, 11);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 4, 25);
            }
        },
        GW() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 4, 26);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 5, 5);
            }
        },
        HEAT1() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 5, 6);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 5, 31);
            }
        },
        /**
         * HEAT2 starts June 15, the day after TSUYU1 ends on June 14, and ends July 13, the day
         * before TSUYU2 begins; HEAT3 then resumes on July 28 once TSUYU2 ends.
         */
        HEAT2() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 6, 15);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 7, 13);
            }
        },
        HEAT3() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 7, 28);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 9, 30);
            }
        },
        TSUYU1() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 6, 1);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 6, 14);
            }
        },
        TSUYU2() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 7, 14);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 7, 27);
            }
        },
        KOUYOU() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 10, 1);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 11, 30);
            }
        },
        /**
         * The New Year period is split across the year: HATSUHINODE1 covers December 26 to 31, and
         * HATSUHINODE2 covers January 1 of the same iNowYear.
         */
        HATSUHINODE1() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 12, 26);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 12, 31);
            }
        },
        /**
         * Start and end are the same day, and between is inclusive at both ends, so only January 1
         * matches.
         */
        HATSUHINODE2() {
            @Override
            public LocalDate getStartDate() {
                return LocalDate.of(iNowYear, 1, 1);
            }

            @Override
            public LocalDate getEndDate() {
                return LocalDate.of(iNowYear, 1, 1);
            }
        };

        /**
         * この季節の開始時間を取得
         * @return 季節の開始時間
         */
        public abstract LocalDate getStartDate();

        /**
         * この季節の終了時間を取得
         * @return 季節の終了時間
         */
        public abstract LocalDate getEndDate();
    }

    // シングルトン
    private static final SeasonManager ourInstance = new SeasonManager();

    /**
     * Private, so the single eagerly created instance in ourInstance is the only one.
     */
    private SeasonManager() {
    }

    /**
     * Each call rereads today's year into iNowYear, so a process still running after New Year gets
     * the new year's dates at its next getInstance call.
     */
    public static SeasonManager getInstance() {
        iNowYear = LocalDate.now().getYear();
        return ourInstance;
    }

    /**
     * 現在の季節を取得する
     * @return 季節
     */
    public eSeason getNowSeason() {
        // Resolves today in the system default time zone and delegates to getSeason.
        LocalDate nowDate = LocalDate.now();
        return getSeason(nowDate);
    }

    /**
     * 指定した日時の季節を取得する
     * @param targetDate ターゲットの時間
     * @return 季節
     */
    public eSeason getSeason(LocalDate targetDate) {
        // The periods never overlap, so the order of these checks does not change the result. For
        // example, March 10 fails KAZE1, KAZE2 and SKI, then matches KAFUN, whose range ends on
        // March 10 inclusive.
        if(this.between(eSeason.KAZE1, targetDate)) {
            return eSeason.KAZE1;
        }
        if(this.between(eSeason.KAZE2, targetDate)) {
            return eSeason.KAZE2;
        }
        if(this.between(eSeason.SKI, targetDate)) {
            return eSeason.SKI;
        }
        if(this.between(eSeason.KAFUN, targetDate)) {
            return eSeason.KAFUN;
        }
        if(this.between(eSeason.SAKURA, targetDate)) {
            return eSeason.SAKURA;
        }
        if(this.between(eSeason.GW, targetDate)) {
            return eSeason.GW;
        }
        if(this.between(eSeason.HEAT1, targetDate)) {
            return eSeason.HEAT1;
        }
        if(this.between(eSeason.HEAT2, targetDate)) {
            return eSeason.HEAT2;
        }
        if(this.between(eSeason.HEAT3, targetDate)) {
            return eSeason.HEAT3;
        }
        if(this.between(eSeason.TSUYU1, targetDate)) {
            return eSeason.TSUYU1;
        }
        if(this.between(eSeason.TSUYU2, targetDate)) {
            return eSeason.TSUYU2;
        }
        if(this.between(eSeason.KOUYOU, targetDate)) {
            return eSeason.KOUYOU;
        }
        if(this.between(eSeason.HATSUHINODE1, targetDate)) {
            return eSeason.HATSUHINODE1;
        }
        if(this.between(eSeason.HATSUHINODE2, targetDate)) {
            return eSeason.HATSUHINODE2;
        }

        // Reached only when targetDate is in a different year from iNowYear, because the ranges
        // cover every day of that year.
        return eSeason.NONE;
    }


    /**
     * targetDateが指定したseasonの期間内に入っているかのチェックを行う
     * @param targetSeason 確認する天気タイプ
     * @param targetDate ターゲットの時間
     * @return 期間内に入っているか
     */
    public boolean between(eSeason targetSeason, LocalDate targetDate) {
        // NONE must be filtered out first: its getters return null, and the date comparisons below
        // would throw a NullPointerException.
        if(targetSeason == eSeason.NONE) return false;
        // 開始時間≦指定時間≦終了時間
        boolean isBetween = !targetSeason.getStartDate().isAfter(targetDate) && !targetSeason.getEndDate().isBefore(targetDate);

        // Both ends are inclusive. For KAZE1 and January 10, the start January 2 is not after the
        // date and the end January 10 is not before it, so the result is true; January 11 fails
        // the end test.
        return isBetween;
    }
}
