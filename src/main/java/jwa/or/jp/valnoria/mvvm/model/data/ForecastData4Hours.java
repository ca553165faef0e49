/*
 * Holds a point forecast as a tree of public fields. The root has a property (a name and a
 * jiscode) and a tenweek_point. The tenweek_point holds a current hour and a list of daily
 * entries, and each daily entry holds a list of hourly point entries. All values are strings. The
 * toString overrides produce log text, and the two copy constructors let callers such as list
 * items keep their own instances.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

import java.util.List;

public class ForecastData4Hours
{
    private static final String TAG = ForecastData4Hours.class.getSimpleName();

    public InternalProperty property;
    public InternalTenweekPoint tenweek_point;
    public String type;
    public String timestamp;

    @Override
    public String toString()
    {
        // The output starts with "InternalEntry" and prints the property under the label
        // icon_text, so log searches must use those strings.
        return "InternalEntry{" +
                "type='" + type + '\'' +
                ", tenweek_point=" + tenweek_point +
                ", icon_text=" + property +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    public static class InternalProperty
    {
        public String name;
        public String jiscode;

        @Override
        public String toString()
        {
            return "InternalProperty{" +
                    "name='" + name + '\'' +
                    ", jiscode='" + jiscode + '\'' +
                    '}';
        }
    }

    public static class InternalTenweekPoint
    {
        public List<InternalDailyEntries> daily_entries;
        /**
         * The current hour is stored as a string with no parsing.
         */
        public String current_hour;

        @Override
        public String toString()
        {
            // The list is printed through List.toString, which calls each daily entry's toString;
            // that method leaves out point_entries, so hourly values never appear in this text.
            return "InternalTenweekPoint{" +
                    "current_hour=" + current_hour +
                    ", daily_entries=" + daily_entries +
                    '}';
        }

        public static class InternalDailyEntries
        {
            public String dt;
            public String dy;
            /**
             * Both daily and hourly entries carry their own weather code in a field named wh.
             */
            public String wh;   // 天気コード
            public List<InternalPointEntries> point_entries;

            /**
             * Copies only dt, dy and wh, so the copy's point_entries is null. The argument must be
             * non-null, because it is dereferenced immediately.
             */
            public InternalDailyEntries(InternalDailyEntries e)
            {
                dt = e.dt;
                dy = e.dy;
                wh = e.wh;
            }

            @Override
            public String toString()
            {
                return "InternalDailyEntries{" +
                        "dt='" + dt + '\'' +
                        ", dy='" + dy + '\'' +
                        ", wh='" + wh + '\'' +
                        '}';
            }

            public static class InternalPointEntries
            {
                public String hh; // 時刻
                public String wh; // 天気コード
                public String tp; // 気温
                public String hm; // 湿度
                public String pc; // 降水確率
                public String pr;
                public String pp;
                public String ws; // 風速
                public String wd; // 風向き

                /**
                 * A null argument is allowed and produces an entry whose fields are all null.
                 * Otherwise all nine string fields are copied; strings are immutable, so sharing
                 * them is harmless.
                 */
                public InternalPointEntries(InternalPointEntries entries)
                {
                    if(entries != null)
                    {
                        hh = entries.hh;
                        wh = entries.wh;
                        tp = entries.tp;
                        hm = entries.hm;
                        pc = entries.pc;
                        pr = entries.pr;
                        pp = entries.pp;
                        ws = entries.ws;
                        wd = entries.wd;
                    }
                }

                @Override
                public String toString()
                {
                    // Labelled "PointEntry" in the output, and it lists every field in declaration
                    // order.
                    return "PointEntry{" +
                            "hh='" + hh + '\'' +
                            ", wh='" + wh + '\'' +
                            ", tp='" + tp + '\'' +
                            ", hm='" + hm + '\'' +
                            ", pc='" + pc + '\'' +
                            ", pr='" + pr + '\'' +
                            ", pp='" + pp + '\'' +
                            ", ws='" + ws + '\'' +
                            ", wd='" + wd + '\'' +
                            '}';
                }
            }
        }
    }
}
