package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

/**
 * Stored state of the hourly temperature graph widget: point, current temperature, the hourly
 * temperatures (WidgetWeatherData) and the path of the rendered graph image.
 */
public final class WeatherWidgetData extends GeneratedMessageLite<WeatherWidgetData, WeatherWidgetData.Builder>
        implements MessageLiteOrBuilder {
    private String pointText_ = "";
    private String currentTemperature_ = "";
    private Internal.ProtobufList<WidgetWeatherData> temperatures_ = emptyProtobufList();
    private String graphImagePath_ = "";
    private int jisCode_;
    private boolean isCurrentLocation_;

    private WeatherWidgetData() {
    }

    public String getPointText() {
        return pointText_;
    }

    public String getCurrentTemperature() {
        return currentTemperature_;
    }

    public List<WidgetWeatherData> getTemperaturesList() {
        return temperatures_;
    }

    public String getGraphImagePath() {
        return graphImagePath_;
    }

    public int getJisCode() {
        return jisCode_;
    }

    public boolean getIsCurrentLocation() {
        return isCurrentLocation_;
    }

    public static WeatherWidgetData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<WeatherWidgetData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<WeatherWidgetData, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPointText(String value) {
            copyOnWrite();
            instance.pointText_ = value;
            return this;
        }

        public Builder setCurrentTemperature(String value) {
            copyOnWrite();
            instance.currentTemperature_ = value;
            return this;
        }

        public Builder addAllTemperatures(Iterable<? extends WidgetWeatherData> values) {
            copyOnWrite();
            if (!instance.temperatures_.isModifiable()) {
                instance.temperatures_ = GeneratedMessageLite.mutableCopy(instance.temperatures_);
            }
            com.google.protobuf.AbstractMessageLite.addAll(values, instance.temperatures_);
            return this;
        }

        public Builder setGraphImagePath(String value) {
            copyOnWrite();
            instance.graphImagePath_ = value;
            return this;
        }

        public Builder setJisCode(int value) {
            copyOnWrite();
            instance.jisCode_ = value;
            return this;
        }

        public Builder setIsCurrentLocation(boolean value) {
            copyOnWrite();
            instance.isCurrentLocation_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new WeatherWidgetData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"pointText_", "currentTemperature_", "temperatures_", WidgetWeatherData.class,
                        "graphImagePath_", "jisCode_", "isCurrentLocation_"};
                String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208"
                        + "\u0003\u001b\u0004\u0208\u0005\u0004\u0006\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<WeatherWidgetData> parser = PARSER;
                if (parser == null) {
                    synchronized (WeatherWidgetData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    private static final WeatherWidgetData DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new WeatherWidgetData();
        GeneratedMessageLite.registerDefaultInstance(WeatherWidgetData.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<WeatherWidgetData> PARSER;
}
