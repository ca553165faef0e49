/*
 * Enumerates the selectable indexes. Each of the 26 constants supplies a display label, a label
 * for the selection screen and a season group. The constant names must stay unchanged, because
 * IndexesViewData builds mipmap resource names from toString(), which returns the constant name
 * here since no constant overrides it. The nested SeasonType groups constants into summer, winter,
 * all-season and an other-information group, and each group has its own heading label. Adding a
 * constant requires overriding all three abstract methods.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

public enum IndexesType
{
    /**
     * pollen is one of three constants in the ETC group. Those three are the only ones whose
     * selection label adds a season range in parentheses after the plain label.
     */
    pollen {
        @Override
        public String getLabel()
        {
            return "花粉";
        }

        // Returns the plain label followed by the months the index covers, while getLabel returns
        // only the plain label.
        @Override
        public String getLabel4SelectionActivity()
        {
            return "花粉(1月下旬~5月)";
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ETC;
        }
    },
    /**
     * The name particulate_matter is what resource lookups see, even though the label shown is
     * "PM2.5".
     */
    particulate_matter {
        @Override
        public String getLabel()
        {
            return "PM2.5";
        }

        // The parenthesized suffix marks this index as available all year.
        @Override
        public String getLabel4SelectionActivity()
        {
            return "PM2.5(通年)";
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ETC;
        }
    },
    /**
     * heatstroke is the third and last ETC constant.
     */
    heatstroke {
        @Override
        public String getLabel()
        {
            return "熱中症";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return "熱中症(4月~9月)";
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ETC;
        }
    },
    /**
     * uv_index_ranking opens the ten ALL_SEASON constants, which run through dress.
     */
    uv_index_ranking {
        @Override
        public String getLabel()
        {
            return "紫外線";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            // From here on, every constant returns getLabel() for the selection screen, so both
            // labels stay identical and only getLabel needs changing.
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * The leisure label is also used unchanged on the selection screen.
     */
    leisure {
        @Override
        public String getLabel()
        {
            return "レジャー";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * self_temp and the constants after it follow the same three-method pattern.
     */
    self_temp {
        @Override
        public String getLabel()
        {
            return "体感温度";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * The resource prefix here is cloth_dried, which also appears in mipmap names such as
     * indexes_cloth_dried_1.
     */
    cloth_dried {
        @Override
        public String getLabel()
        {
            return "洗濯";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    throat_lozenge {
        @Override
        public String getLabel()
        {
            return "のど飴";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * starry_sky belongs to ALL_SEASON like its neighbours.
     */
    starry_sky {
        @Override
        public String getLabel()
        {
            return "星空";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    umbrella {
        @Override
        public String getLabel()
        {
            return "傘";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * The constant name is odekake, and it must match its icon resource names exactly.
     */
    odekake {
        @Override
        public String getLabel()
        {
            return "お出かけ";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * carwashing has no underscore, and its resource names must match that spelling.
     */
    carwashing {
        @Override
        public String getLabel()
        {
            return "洗車";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * dress is the last ALL_SEASON constant.
     */
    dress {
        @Override
        public String getLabel()
        {
            return "服装";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.ALL_SEASON;
        }
    },
    /**
     * beer opens the six SUMMER constants, which run through discomfort.
     */
    beer {
        @Override
        public String getLabel()
        {
            return "ビール";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    /**
     * sweat is grouped under SUMMER.
     */
    sweat {
        @Override
        public String getLabel()
        {
            return "汗かき";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    ice_cream {
        @Override
        public String getLabel()
        {
            return "アイス";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    /**
     * The constant name is reibo; resource names must use this spelling.
     */
    reibo {
        @Override
        public String getLabel()
        {
            return "冷房";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    disinfect {
        @Override
        public String getLabel()
        {
            return "除菌";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    /**
     * discomfort is the last SUMMER constant.
     */
    discomfort {
        @Override
        public String getLabel()
        {
            return "不快";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.SUMMER;
        }
    },
    /**
     * frost opens the seven WINTER constants, which run through skin_dried.
     */
    frost {
        @Override
        public String getLabel()
        {
            return "霜";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    /**
     * cough is grouped under WINTER.
     */
    cough {
        @Override
        public String getLabel()
        {
            return "風邪ひき";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    quilt {
        @Override
        public String getLabel()
        {
            return "掛け布団";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    /**
     * The constant name is danbo; resource names must use this spelling.
     */
    danbo {
        @Override
        public String getLabel()
        {
            return "暖房";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    /**
     * hot_pot keeps its underscore in resource names.
     */
    hot_pot {
        @Override
        public String getLabel()
        {
            return "鍋もの";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    /**
     * freezing_water is grouped under WINTER.
     */
    freezing_water {
        @Override
        public String getLabel()
        {
            return "水道凍結";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    },
    /**
     * skin_dried is the final constant; the semicolon after its body ends the constant list before
     * the abstract methods.
     */
    skin_dried {
        @Override
        public String getLabel()
        {
            return "うるおい";
        }

        @Override
        public String getLabel4SelectionActivity()
        {
            return getLabel();
        }

        @Override
        public SeasonType getSeasonType()
        {
            return SeasonType.WINTER;
        }
    };

    /**
     * Declared abstract, so every constant must provide its own label, or the enum will not
     * compile.
     */
    public abstract String getLabel();

    /**
     * Only pollen, particulate_matter and heatstroke return text that differs from getLabel.
     */
    public abstract String getLabel4SelectionActivity();

    /**
     * Sorts constants into groups; a new constant must pick one of the four SeasonType values.
     */
    public abstract SeasonType getSeasonType();

    // 指数のタイプ
    public enum SeasonType
    {
        /**
         * Each SeasonType has its own heading text, which is separate from the labels of the
         * indexes it groups.
         */
        SUMMER {

            @Override
            public String getLabel()
            {
                return "指数(夏季)";
            }

        },
        /**
         * WINTER's heading follows the same pattern as SUMMER, with a different season in
         * parentheses.
         */
        WINTER {
            @Override
            public String getLabel()
            {
                return "指数(冬季)";
            }

        },
        /**
         * ALL_SEASON's heading uses the same pattern and names the year-round group.
         */
        ALL_SEASON {
            @Override
            public String getLabel()
            {
                return "指数(通年)";
            }

        },
        /**
         * ETC's heading does not follow the parenthesized pattern used by the other three groups.
         */
        ETC {
            @Override
            public String getLabel()
            {
                return "お役立ち情報";
            }

        };

        /**
         * Every SeasonType constant must override this method.
         */
        public abstract String getLabel();
    }
}
