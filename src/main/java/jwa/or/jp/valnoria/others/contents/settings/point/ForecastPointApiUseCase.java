package jwa.or.jp.valnoria.others.contents.settings.point;

import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData;
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointsResult;
import jwa.or.jp.valnoria.others.model.usecase.UseCase2Params;

import kotlin.Metadata;

/**
 * データを取得 (APIから).
 */
@Metadata
public interface ForecastPointApiUseCase extends UseCase2Params<String, ForecastPointApiData, ForecastPointsResult> {
}
