package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * *
 * 指定地点の天気を保持するクラス
 *
 */
public  final class PointWeather extends
        GeneratedMessageLite<
                PointWeather, PointWeather.PointWeatherBuilder>
        implements PointWeatherOrBuilder {
    private PointWeather() {
    }
    private int bitField0_;
    public static final int POINTTEXT_FIELD_NUMBER = 1;
    private String pointText_ = "";

    /**
     * <pre>
     *地点名
     * </pre>
     *
     * <code>string pointText = 1;</code>
     * @return The pointText.
     */
    public String getPointText() {
        return pointText_;
    }
    private void setPointText(
            String value) {
        value.getClass();

        pointText_ = value;
    }

    public static final int WEATHERINFORMATION_FIELD_NUMBER = 2;
    private WidgetForecastData weatherInformation_;

    /**
     * <pre>
     * 天気情報 .
     * </pre>
     *
     * <code>WidgetForecastData weatherInformation = 2;</code>
     */
    public WidgetForecastData getWeatherInformation() {
        return weatherInformation_ == null ? WidgetForecastData.getDefaultInstance() : weatherInformation_;
    }
    private void setWeatherInformation(WidgetForecastData value) {
        value.getClass();
        weatherInformation_ = value;
        bitField0_ |= 0x00000001;
    }

    public static final int JISCODE_FIELD_NUMBER = 3;
    private int jisCode_;
    /**
     * <pre>
     *JISコード
     * </pre>
     *
     * <code>int32 jisCode = 3;</code>
     * @return The jisCode.
     */
    public int getJisCode() {
        return jisCode_;
    }
    /**
     * <pre>
     *JISコード
     * </pre>
     *
     * <code>int32 jisCode = 3;</code>
     * @param value The jisCode to set.
     */
    private void setJisCode(int value) {

        jisCode_ = value;
    }

    public static final int ISCURRENTLOCATION_FIELD_NUMBER = 4;
    private boolean isCurrentLocation_;
    /**
     * <pre>
     * 現在地かどうか.
     * </pre>
     *
     * <code>bool isCurrentLocation = 4;</code>
     * @return The isCurrentLocation.
     */
    public boolean getIsCurrentLocation() {
        return isCurrentLocation_;
    }
    /**
     * <pre>
     * 現在地かどうか.
     * </pre>
     *
     * <code>bool isCurrentLocation = 4;</code>
     * @param value The isCurrentLocation to set.
     */
    private void setIsCurrentLocation(boolean value) {

        isCurrentLocation_ = value;
    }

    public static PointWeather getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PointWeather> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PointWeatherBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class PointWeatherBuilder extends
            GeneratedMessageLite.Builder<
                    PointWeather, PointWeatherBuilder>
            implements PointWeatherOrBuilder {
        // Construct using jp.valnoria.widget.PointWeather.newBuilder()
        private PointWeatherBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *地点名
         * </pre>
         *
         * <code>string pointText = 1;</code>
         * @param value The pointText to set.
         * @return This builder for chaining.
         */
        public PointWeatherBuilder setPointText(
                String value) {
            copyOnWrite();
            instance.setPointText(value);
            return this;
        }

        /**
         * <pre>
         * 天気情報 .
         * </pre>
         *
         * <code>WidgetForecastData weatherInformation = 2;</code>
         */
        public PointWeatherBuilder setWeatherInformation(WidgetForecastData value) {
            copyOnWrite();
            instance.setWeatherInformation(value);
            return this;
        }

        /**
         * <pre>
         *JISコード
         * </pre>
         *
         * <code>int32 jisCode = 3;</code>
         * @param value The jisCode to set.
         * @return This builder for chaining.
         */
        public PointWeatherBuilder setJisCode(int value) {
            copyOnWrite();
            instance.setJisCode(value);
            return this;
        }

        /**
         * <pre>
         * 現在地かどうか.
         * </pre>
         *
         * <code>bool isCurrentLocation = 4;</code>
         * @param value The isCurrentLocation to set.
         * @return This builder for chaining.
         */
        public PointWeatherBuilder setIsCurrentLocation(boolean value) {
            copyOnWrite();
            instance.setIsCurrentLocation(value);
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
                return new PointWeather();
            }
            case NEW_BUILDER: {
                return new PointWeatherBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "pointText_",
                        "weatherInformation_",
                        "jisCode_",
                        "isCurrentLocation_",
                };
                String info =
                        "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009" +
                                "\u0000\u0003\u0004\u0004\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PointWeather> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (PointWeather.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            PointWeather>(DEFAULT_INSTANCE);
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



    private static final PointWeather DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PointWeather();
        GeneratedMessageLite.registerDefaultInstance(
                PointWeather.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<PointWeather> PARSER;

}
