package jp.valnoria.widget;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class WidgetWeatherData extends GeneratedMessageLite<WidgetWeatherData, WidgetWeatherData.WidgetWeatherDataBuilder> implements WidgetWeatherDataOrBuilder {
   private static final WidgetWeatherData DEFAULT_INSTANCE = new WidgetWeatherData();
   public static final int TIMETEXT_FIELD_NUMBER = 1;
   private String timeText_ = "";
   public static final int TEMPERATURE_FIELD_NUMBER = 2;
   private int temperature_;
   public static final int WEATHERICONRES_FIELD_NUMBER = 3;
   private int weatherIconRes_;
   public static final int HIGHLIGHTTYPE_FIELD_NUMBER = 4;
   private int highlightType_;
   public static final int PERMALINK_FIELD_NUMBER = 5;
   private String permalink_ = "";
   public static final int JISCODE_FIELD_NUMBER = 6;
   private int jisCode_;
   public static final int ISCURRENTLOCATION_FIELD_NUMBER = 7;
   private boolean isCurrentLocation_;
   private static volatile Parser<WidgetWeatherData> PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(WidgetWeatherData.class, DEFAULT_INSTANCE);
   }

   private WidgetWeatherData() {
   }

   private void setTimeText(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.timeText_ = value;
      }
   }

   private void setTemperature(int value) {
      this.temperature_ = value;
   }

   private void setWeatherIconRes(int value) {
      this.weatherIconRes_ = value;
   }

   private void setHighlightType(TemperatureType value) {
      this.highlightType_ = value.getNumber();
   }

   public static WidgetWeatherData.WidgetWeatherDataBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public String getTimeText() {
      return this.timeText_;
   }

   public int getTemperature() {
      return this.temperature_;
   }

   public int getWeatherIconRes() {
      return this.weatherIconRes_;
   }

   public TemperatureType getHighlightType() {
      TemperatureType result = TemperatureType.forNumber(this.highlightType_);
      return result == null ? TemperatureType.UNRECOGNIZED : result;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case NEW_MUTABLE_INSTANCE:
         return new WidgetWeatherData();
      case NEW_BUILDER:
         return new WidgetWeatherData.WidgetWeatherDataBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"timeText_", "temperature_", "weatherIconRes_", "highlightType_", "permalink_", "jisCode_", "isCurrentLocation_"};
         String info = "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003\u0004\u0004\f\u0005\u0208\u0006\u0004\u0007\u0007";
         return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case GET_PARSER:
         Parser<WidgetWeatherData> parser = PARSER;
         if (parser == null) {
            synchronized(WidgetWeatherData.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
   }

   static WidgetWeatherData defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static void applyTimeText(WidgetWeatherData $this, String arg) {
      $this.setTimeText(arg);
   }

   static void applyTemperature(WidgetWeatherData $this, int arg) {
      $this.setTemperature(arg);
   }

   static void applyWeatherIconRes(WidgetWeatherData $this, int arg) {
      $this.setWeatherIconRes(arg);
   }

   static void applyHighlightType(WidgetWeatherData $this, TemperatureType arg) {
      $this.setHighlightType(arg);
   }

   public static final class WidgetWeatherDataBuilder extends GeneratedMessageLite.Builder<WidgetWeatherData, WidgetWeatherData.WidgetWeatherDataBuilder> implements WidgetWeatherDataOrBuilder {
      private WidgetWeatherDataBuilder() {
         super(WidgetWeatherData.defaultInstance());
      }

      public WidgetWeatherData.WidgetWeatherDataBuilder setTimeText(String value) {
         this.copyOnWrite();
         WidgetWeatherData.applyTimeText(this.instance, value);
         return this;
      }

      public WidgetWeatherData.WidgetWeatherDataBuilder setTemperature(int value) {
         this.copyOnWrite();
         WidgetWeatherData.applyTemperature(this.instance, value);
         return this;
      }

      public WidgetWeatherData.WidgetWeatherDataBuilder setWeatherIconRes(int value) {
         this.copyOnWrite();
         WidgetWeatherData.applyWeatherIconRes(this.instance, value);
         return this;
      }

      public WidgetWeatherData.WidgetWeatherDataBuilder setHighlightType(TemperatureType value) {
         this.copyOnWrite();
         WidgetWeatherData.applyHighlightType(this.instance, value);
         return this;
      }
   }
}
