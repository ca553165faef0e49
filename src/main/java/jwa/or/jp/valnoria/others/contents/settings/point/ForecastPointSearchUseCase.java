package jwa.or.jp.valnoria.others.contents.settings.point;

import java.util.List;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2;
import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;

/**
 * 予報地点の検索.
 */
@Metadata
public interface ForecastPointSearchUseCase extends UseCase<String, List<? extends ForecastPointEntityV2>> {
}
