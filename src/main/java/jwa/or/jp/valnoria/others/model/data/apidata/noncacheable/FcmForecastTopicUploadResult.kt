/*
 * Holds the outcome of a forecast topic registration: one JIS Code plus four delivery-timing
 * flags, with the JSON key names Gson uses given by the annotations. The companion builds an
 * instance from a list of subscribed topic names, and pushingTime turns the four flags into a
 * four-character summary.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.others.model.firebase.data.eFCMTopic
import timber.log.Timber

data class FcmForecastTopicUploadResult(
	val isIllegalError : Boolean = false, ///< 不正なJIS Code同士の登録が有る場合の不正エラーフラグ
	@SerializedName("type")
	val dataType : String = "",
	@SerializedName("error")
	val isNetworkError : Boolean = false, ///< 通信エラー判別フラグ
	@SerializedName("reason")
	val reason : String = "",
	@SerializedName("jiscode")
	val jisCode : Int = 0, ///< FCMで登録するJIS Code
	@SerializedName("morning")
	val isDeliverMorning : Boolean = true, ///< FCMで朝の通知を受け取る場合 true
	@SerializedName("afternoon")
	val isDeliverAfternoon : Boolean = true,
	@SerializedName("evening")
	val isDeliverEvening : Boolean = true,
	@SerializedName("night")
	val isDeliverNight : Boolean = true,
) : Serializable, NonCacheableData
{

	companion object
	{
		// Only names that start with the forecast topic prefix are used. The last dot-separated
		// part must split on "_" into exactly two pieces: the second piece is parsed as the code,
		// and the part before it sets the timing. A code that cannot be parsed throws
		// NumberFormatException to the caller.
		@JvmStatic
		@Throws(NumberFormatException::class)
		fun convert2FCMForecastSettingsData(topicNameList : List<String>) : FcmForecastTopicUploadResult
		{
			var isIllegalError = false
			// The flags start false, so any timing not named in the list comes back false, unlike
			// the constructor defaults of true.
			var isMorning : Boolean = false
			var isAfternoon : Boolean = false
			var isEvening : Boolean = false
			var isNight : Boolean = false
			var deliverJisCode : Int = 0

			run loop@{
				topicNameList.forEachIndexed { idx, it ->
					// FORECASTトピックで始まるトピックのみ処理する。
					if ( it.startsWith(eFCMTopic.FORECAST.topicName) )
					{
						val sa : List<String> = it.split(".")
						if ( sa.isNotEmpty() )
						{
							// 末尾の要素を区切り、数字のJIS Codeを取り出す。
							val z : List<String> = sa[sa.size - 1].split("_")
							// For example, a last part "a_13101" after "night" sets the code to
							// 13101 and the night flag; a later "morning.a_13101" then adds the
							// morning flag.
							if ( z.size == 2 )
							{
								// JIS Codeを数値に変換する。
								val jiscode = z[1].toInt()

								// The code of the first forecast topic is adopted, and every later
								// forecast topic must carry the same code.
								if ( deliverJisCode == 0 || deliverJisCode == jiscode ) {
									deliverJisCode = jiscode

									// 末尾から2番目の要素が配信タイミング
									when ( sa[sa.size - 2] )
									{
										"morning" -> isMorning = true
										"afternoon" -> isAfternoon = true
										"evening" -> isEvening = true
										"night" -> isNight = true
									}
								}
								else {
									// 異なるJIS Codeが見つかった時点で処理を打ち切る。
									isIllegalError = true
									// This exits the whole forEach, not only the current element,
									// and the code and flags collected before the mismatch are
									// still returned.
									return@loop
								}
							}
						}
						else
						{
							Timber.d("convert2FCMForecastSettingsData() sa.length = ${sa.size}")
						}
					}
				}
			}

			// dataType and reason are fixed strings here, and isNetworkError is always false.
			return FcmForecastTopicUploadResult(
				isIllegalError = isIllegalError,
				dataType = "forecast",
				isNetworkError = false,
				reason = "reason",
				jisCode = deliverJisCode,
				isDeliverMorning = isMorning,
				isDeliverAfternoon = isAfternoon,
				isDeliverEvening = isEvening,
				isDeliverNight = isNight
			)
		}
	}

	private enum class eDeliveryTime {
		Morning,
		Afternoon,
		Evening,
		Night
	}

	private fun getDeliverString( time : eDeliveryTime, isDeliver : Boolean ) : String =
		if ( isDeliver )
		{
			when ( time ) {
				eDeliveryTime.Morning -> "朝"
				eDeliveryTime.Afternoon -> "昼"
				eDeliveryTime.Evening -> "夕"
				eDeliveryTime.Night -> "晩"
			}
		} else "＿"

	// Positions run morning, afternoon, evening, night, so only morning and night set gives
	// "朝＿＿晩".
	val pushingTime : String
		get() {
			return getDeliverString( eDeliveryTime.Morning, isDeliverMorning ) +
								getDeliverString( eDeliveryTime.Afternoon, isDeliverAfternoon ) +
								getDeliverString( eDeliveryTime.Evening, isDeliverEvening ) +
								getDeliverString( eDeliveryTime.Night, isDeliverNight )
		}
}
