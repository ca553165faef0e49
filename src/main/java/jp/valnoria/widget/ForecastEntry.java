package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 *
 *  * 1日の予報データ
 *
 */
public final class ForecastEntry extends
        GeneratedMessageLite<
                ForecastEntry, ForecastEntry.ForecastEntryBuilder>
        implements ForecastEntryOrBuilder {
    private ForecastEntry() {
    }

    public static final int DATETEXT_FIELD_NUMBER = 1;
    private String dateText_ = "";

    /**
     * <pre>
     * 日時表記
     * </pre>
     *
     * <code>string dateText = 1;</code>
     * @return The dateText.
     */
    public String getDateText() {
        return dateText_;
    }
    private void setDateText(
            String value) {
        value.getClass();

        dateText_ = value;
    }

    public static final int WEATHERICONRESID_FIELD_NUMBER = 2;
    private int weatherIconResId_;
    /**
     * <pre>
     *天気アイコンの int resource id .
     * </pre>
     *
     * <code>int32 weatherIconResId = 2;</code>
     * @return The weatherIconResId.
     */
    public int getWeatherIconResId() {
        return weatherIconResId_;
    }
    /**
     * <pre>
     *天気アイコンの int resource id .
     * </pre>
     *
     * <code>int32 weatherIconResId = 2;</code>
     * @param value The weatherIconResId to set.
     */
    private void setWeatherIconResId(int value) {

        weatherIconResId_ = value;
    }

    public static final int MAXTEMP_FIELD_NUMBER = 3;
    private String maxTemp_ = "";

    /**
     * <pre>
     * 最高気温
     * </pre>
     *
     * <code>string maxTemp = 3;</code>
     * @return The maxTemp.
     */
    public String getMaxTemp() {
        return maxTemp_;
    }
    private void setMaxTemp(
            String value) {
        value.getClass();

        maxTemp_ = value;
    }

    public static final int MINTEMP_FIELD_NUMBER = 4;
    private String minTemp_ = "";

    /**
     * <pre>
     * 最低気温
     * </pre>
     *
     * <code>string minTemp = 4;</code>
     * @return The minTemp.
     */
    public String getMinTemp() {
        return minTemp_;
    }
    private void setMinTemp(
            String value) {
        value.getClass();

        minTemp_ = value;
    }

    public static final int PRECIPITATION_FIELD_NUMBER = 5;
    private String precipitation_ = "";

    /**
     * <pre>
     * 降水確率
     * </pre>
     *
     * <code>string precipitation = 5;</code>
     * @return The precipitation.
     */
    public String getPrecipitation() {
        return precipitation_;
    }
    private void setPrecipitation(
            String value) {
        value.getClass();

        precipitation_ = value;
    }

    public static ForecastEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class ForecastEntryBuilder extends
            GeneratedMessageLite.Builder<
                    ForecastEntry, ForecastEntryBuilder>
            implements ForecastEntryOrBuilder {
        // Construct using jp.valnoria.widget.ForecastEntry.newBuilder()
        private ForecastEntryBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 日時表記
         * </pre>
         *
         * <code>string dateText = 1;</code>
         * @param value The dateText to set.
         * @return This builder for chaining.
         */
        public ForecastEntryBuilder setDateText(
                String value) {
            copyOnWrite();
            instance.setDateText(value);
            return this;
        }

        /**
         * <pre>
         *天気アイコンの int resource id .
         * </pre>
         *
         * <code>int32 weatherIconResId = 2;</code>
         * @param value The weatherIconResId to set.
         * @return This builder for chaining.
         */
        public ForecastEntryBuilder setWeatherIconResId(int value) {
            copyOnWrite();
            instance.setWeatherIconResId(value);
            return this;
        }

        /**
         * <pre>
         * 最高気温
         * </pre>
         *
         * <code>string maxTemp = 3;</code>
         * @param value The maxTemp to set.
         * @return This builder for chaining.
         */
        public ForecastEntryBuilder setMaxTemp(
                String value) {
            copyOnWrite();
            instance.setMaxTemp(value);
            return this;
        }

        /**
         * <pre>
         * 最低気温
         * </pre>
         *
         * <code>string minTemp = 4;</code>
         * @param value The minTemp to set.
         * @return This builder for chaining.
         */
        public ForecastEntryBuilder setMinTemp(
                String value) {
            copyOnWrite();
            instance.setMinTemp(value);
            return this;
        }

        /**
         * <pre>
         * 降水確率
         * </pre>
         *
         * <code>string precipitation = 5;</code>
         * @param value The precipitation to set.
         * @return This builder for chaining.
         */
        public ForecastEntryBuilder setPrecipitation(
                String value) {
            copyOnWrite();
            instance.setPrecipitation(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ForecastEntry();
            }
            case NEW_BUILDER: {
                return new ForecastEntryBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "dateText_",
                        "weatherIconResId_",
                        "maxTemp_",
                        "minTemp_",
                        "precipitation_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0004\u0003\u0208\u0004\u0208\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ForecastEntry> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (ForecastEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            ForecastEntry>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final ForecastEntry DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new ForecastEntry();
        GeneratedMessageLite.registerDefaultInstance(
                ForecastEntry.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<ForecastEntry> PARSER;

}
