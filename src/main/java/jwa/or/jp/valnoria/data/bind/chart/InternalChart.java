/*
 * Maps an API JSON response onto public fields: a type and timestamp plus four sections. Three of
 * the sections share one shape (a publish time, the most recent entry and a list of entries). The
 * general-condition section carries a title and body instead.
 */
package jwa.or.jp.valnoria.data.bind.chart;

import java.util.List;

/**
 * API の JSON Serialize 用の内部 Entity
 */
public class InternalChart {
    public String type;
    public String timestamp;
    public InternalChartChart chart;
    public InternalChartGeneralcondition generalcondition;
    public InternalChartParticulateMatter particulate_matter;
    public InternalChartSatellite satellite;

    public class InternalChartChart {
        public String public_datetime;
        public String recent_entry;
        public List<String> entries;
    }

    public class InternalChartGeneralcondition {
        public String public_datetime;
        public String title;
        public String body;
    }

    public class InternalChartParticulateMatter {
        public String public_datetime;
        public String recent_entry;
        public List<String> entries;
    }

    public class InternalChartSatellite {
        public String public_datetime;
        public String recent_entry;
        public List<String> entries;
    }
}
