package jwa.or.jp.valnoria.others.model.repository.data;

import gb.l_2;
import gb.m_2;

import java.util.List;

import jwa.or.jp.valnoria.others.model.data.apidata.ReadingData;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2;

import kotlin.coroutines.e;
import kotlin.l0_2;

@l0_2
public interface ReadingDataRepository {
    /**
     * Gives one ReadingData for the whole list of forecast points, not one per point.
     */
    @m_2
    Object getReadingData(@l_2 List<ForecastPointEntityV2> forecastPointEntityList, @l_2 e<? super ReadingData> continuation);
}
