/*
 * Turns raw weather code strings into singleton objects that each carry one drawable resource id,
 * in two separate families: Hourly, with thirteen daytime and thirteen nighttime codes, and Daily,
 * with fifty-three of each. A caller passes a possibly null string to Hourly.from or Daily.from.
 * That method strips the prefixes (and, for Hourly, the suffix) that the family accepts, then
 * looks the remainder up in a private immutable map keyed by a two-digit number with an optional
 * "_n" ending. Null input and any string that misses the map both yield that family's NoData
 * object. Nothing here is mutable, so lookups need no ordering or locking.
 */
package jwa.or.jp.valnoria.others.model.data

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.e

/**
 * Sealed root, so a when over WeatherType must cover both Hourly and Daily, and a when over either
 * family must cover all its objects plus NoData (27 for Hourly, 107 for Daily).
 */
sealed class WeatherType
{
	// Hourly family. Every object hands its own drawable id to drawableRes, and @DrawableRes lets
	// lint flag a constructor argument that is not a drawable id. Since these are data objects,
	// equals compares identity and toString prints the object name, so Hourly.Daytime01 and
	// Daily.Daytime01 are distinct and never equal.
	@StabilityInferred(parameters = 1)
	sealed class Hourly(@DrawableRes val drawableRes: Int) : WeatherType()
	{
		/**
		 * Daytime objects are reached by the plain keys "01" through "13". The map, not the object
		 * name, decides which code selects which object, so renaming an object does not change
		 * parsing.
		 */
		@StabilityInferred(parameters = 1)
		data object Daytime01    : Hourly(e.h_2.X3)
		@StabilityInferred(parameters = 1)
		data object Daytime02    : Hourly(e.h_2.Z3)
		@StabilityInferred(parameters = 1)
		data object Daytime03    : Hourly(e.h_2.b4)
		@StabilityInferred(parameters = 1)
		data object Daytime04    : Hourly(e.h_2.d4)
		@StabilityInferred(parameters = 1)
		data object Daytime05    : Hourly(e.h_2.f4)
		@StabilityInferred(parameters = 1)
		data object Daytime06    : Hourly(e.h_2.h4)
		@StabilityInferred(parameters = 1)
		data object Daytime07    : Hourly(e.h_2.j4)
		@StabilityInferred(parameters = 1)
		data object Daytime08    : Hourly(e.h_2.l4)
		@StabilityInferred(parameters = 1)
		data object Daytime09    : Hourly(e.h_2.n4)
		@StabilityInferred(parameters = 1)
		data object Daytime10    : Hourly(e.h_2.p4)
		@StabilityInferred(parameters = 1)
		data object Daytime11    : Hourly(e.h_2.r4)
		@StabilityInferred(parameters = 1)
		data object Daytime12    : Hourly(e.h_2.t4)
		@StabilityInferred(parameters = 1)
		data object Daytime13    : Hourly(e.h_2.v4)

		/**
		 * Nighttime objects are reached only by keys ending in "_n". For example,
		 * "point_05_n_past" has "point_" removed, then "_past", leaving "05_n", which gives
		 * Nighttime05.
		 */
		@StabilityInferred(parameters = 1)
		data object Nighttime01  : Hourly(e.h_2.Y3)
		@StabilityInferred(parameters = 1)
		data object Nighttime02  : Hourly(e.h_2.a4)
		@StabilityInferred(parameters = 1)
		data object Nighttime03  : Hourly(e.h_2.c4)
		@StabilityInferred(parameters = 1)
		data object Nighttime04  : Hourly(e.h_2.e4)
		@StabilityInferred(parameters = 1)
		data object Nighttime05  : Hourly(e.h_2.g4)
		@StabilityInferred(parameters = 1)
		data object Nighttime06  : Hourly(e.h_2.i4)
		@StabilityInferred(parameters = 1)
		data object Nighttime07  : Hourly(e.h_2.k4)
		@StabilityInferred(parameters = 1)
		data object Nighttime08  : Hourly(e.h_2.m4)
		@StabilityInferred(parameters = 1)
		data object Nighttime09  : Hourly(e.h_2.o4)
		@StabilityInferred(parameters = 1)
		data object Nighttime10  : Hourly(e.h_2.q4)
		@StabilityInferred(parameters = 1)
		data object Nighttime11  : Hourly(e.h_2.s4)
		@StabilityInferred(parameters = 1)
		data object Nighttime12  : Hourly(e.h_2.u4)
		@StabilityInferred(parameters = 1)
		data object Nighttime13  : Hourly(e.h_2.w4)

		/**
		 * Fallback for null, empty or unknown input. No map key points to it, so from returns it
		 * only when the lookup fails, and the UI still gets a drawable to show.
		 */
		@StabilityInferred(parameters = 1)
		data object NoData       : Hourly(e.h_2.T6)

		/**
		 * The companion holds the only path from strings to Hourly objects, and fromIdentifier is
		 * private, so prefix and suffix stripping always runs before the lookup.
		 */
		companion object
		{
			// Keys must match exactly and are case-sensitive: numbers are zero-padded to two
			// digits, so "5" or "5_n" misses and yields NoData, as does "05_N". Each object needs
			// its own entry here. An object added to Hourly without a key can never come out of
			// from, and two keys pointing at one object would both resolve to it without any
			// error.
			private val numToWeatherTypeMapping: Map<String, Hourly> = mapOf(
				"01" to Daytime01,
				"02" to Daytime02,
				"03" to Daytime03,
				"04" to Daytime04,
				"05" to Daytime05,
				"06" to Daytime06,
				"07" to Daytime07,
				"08" to Daytime08,
				"09" to Daytime09,
				"10" to Daytime10,
				"11" to Daytime11,
				"12" to Daytime12,
				"13" to Daytime13,

				"01_n" to Nighttime01,
				"02_n" to Nighttime02,
				"03_n" to Nighttime03,
				"04_n" to Nighttime04,
				"05_n" to Nighttime05,
				"06_n" to Nighttime06,
				"07_n" to Nighttime07,
				"08_n" to Nighttime08,
				"09_n" to Nighttime09,
				"10_n" to Nighttime10,
				"11_n" to Nighttime11,
				"12_n" to Nighttime12,
				"13_n" to Nighttime13
			)

			// Plain map lookup that turns a missing key into NoData instead of null, so callers
			// never handle a nullable Hourly.
			private fun fromIdentifier(identifier: String): Hourly =
				numToWeatherTypeMapping[identifier] ?: NoData

			// Null input skips let, and the elvis operator returns NoData. Otherwise removePrefix
			// and removeSuffix each act at most once and only at the very start or end, prefix
			// first. For example, "point_03_past" gives "03", which is Daytime03, and "03_n"
			// passes through unchanged to Nighttime03. "point_03_past_past" leaves "03_past", and
			// "" stays empty, so both give NoData. The trailing elvis only matters for null,
			// because fromIdentifier never returns null.
			fun from(str: String?) : Hourly =
				str?.let { fromIdentifier(
					it.removePrefix("point_").removeSuffix("_past")) } ?: NoData
		}
	}

	// Daily family, built the same way as Hourly but with codes 01 to 53 and its own drawable ids.
	// An object with the same name as an Hourly one is a different type carrying a different
	// resource, so the two families cannot be swapped in a when or in an equality check.
	@StabilityInferred(parameters = 1)
	sealed class Daily(@DrawableRes val drawableRes: Int) : WeatherType()
	{
		/**
		 * Daytime objects are selected by the plain keys "01" through "53" in the Daily map below.
		 */
		@StabilityInferred(parameters = 1)
		data object Daytime01   : Daily(e.h_2.R4)
		@StabilityInferred(parameters = 1)
		data object Daytime02   : Daily(e.h_2.T4)
		@StabilityInferred(parameters = 1)
		data object Daytime03   : Daily(e.h_2.V4)
		@StabilityInferred(parameters = 1)
		data object Daytime04   : Daily(e.h_2.X4)
		@StabilityInferred(parameters = 1)
		data object Daytime05   : Daily(e.h_2.Z4)
		@StabilityInferred(parameters = 1)
		data object Daytime06   : Daily(e.h_2.b5)
		@StabilityInferred(parameters = 1)
		data object Daytime07   : Daily(e.h_2.d5)
		@StabilityInferred(parameters = 1)
		data object Daytime08   : Daily(e.h_2.f5)
		@StabilityInferred(parameters = 1)
		data object Daytime09   : Daily(e.h_2.h5)
		@StabilityInferred(parameters = 1)
		data object Daytime10   : Daily(e.h_2.j5)
		@StabilityInferred(parameters = 1)
		data object Daytime11   : Daily(e.h_2.l5)
		@StabilityInferred(parameters = 1)
		data object Daytime12   : Daily(e.h_2.n5)
		@StabilityInferred(parameters = 1)
		data object Daytime13   : Daily(e.h_2.p5)
		@StabilityInferred(parameters = 1)
		data object Daytime14   : Daily(e.h_2.r5)
		@StabilityInferred(parameters = 1)
		data object Daytime15   : Daily(e.h_2.t5)
		@StabilityInferred(parameters = 1)
		data object Daytime16   : Daily(e.h_2.v5)
		@StabilityInferred(parameters = 1)
		data object Daytime17   : Daily(e.h_2.x5)
		@StabilityInferred(parameters = 1)
		data object Daytime18   : Daily(e.h_2.z5)
		@StabilityInferred(parameters = 1)
		data object Daytime19   : Daily(e.h_2.B5)
		@StabilityInferred(parameters = 1)
		data object Daytime20   : Daily(e.h_2.D5)
		@StabilityInferred(parameters = 1)
		data object Daytime21   : Daily(e.h_2.F5)
		@StabilityInferred(parameters = 1)
		data object Daytime22   : Daily(e.h_2.H5)
		@StabilityInferred(parameters = 1)
		data object Daytime23   : Daily(e.h_2.J5)
		@StabilityInferred(parameters = 1)
		data object Daytime24   : Daily(e.h_2.L5)
		@StabilityInferred(parameters = 1)
		data object Daytime25   : Daily(e.h_2.N5)
		@StabilityInferred(parameters = 1)
		data object Daytime26   : Daily(e.h_2.P5)
		@StabilityInferred(parameters = 1)
		data object Daytime27   : Daily(e.h_2.R5)
		@StabilityInferred(parameters = 1)
		data object Daytime28   : Daily(e.h_2.T5)
		@StabilityInferred(parameters = 1)
		data object Daytime29   : Daily(e.h_2.V5)
		@StabilityInferred(parameters = 1)
		data object Daytime30   : Daily(e.h_2.X5)
		@StabilityInferred(parameters = 1)
		data object Daytime31   : Daily(e.h_2.Z5)
		@StabilityInferred(parameters = 1)
		data object Daytime32   : Daily(e.h_2.b6)
		@StabilityInferred(parameters = 1)
		data object Daytime33   : Daily(e.h_2.d6)
		@StabilityInferred(parameters = 1)
		data object Daytime34   : Daily(e.h_2.f6)
		@StabilityInferred(parameters = 1)
		data object Daytime35   : Daily(e.h_2.h6)
		@StabilityInferred(parameters = 1)
		data object Daytime36   : Daily(e.h_2.j6)
		@StabilityInferred(parameters = 1)
		data object Daytime37   : Daily(e.h_2.l6)
		@StabilityInferred(parameters = 1)
		data object Daytime38   : Daily(e.h_2.n6)
		@StabilityInferred(parameters = 1)
		data object Daytime39   : Daily(e.h_2.p6)
		@StabilityInferred(parameters = 1)
		data object Daytime40   : Daily(e.h_2.r6)
		@StabilityInferred(parameters = 1)
		data object Daytime41   : Daily(e.h_2.t6)
		@StabilityInferred(parameters = 1)
		data object Daytime42   : Daily(e.h_2.v6)
		@StabilityInferred(parameters = 1)
		data object Daytime43   : Daily(e.h_2.x6)
		@StabilityInferred(parameters = 1)
		data object Daytime44   : Daily(e.h_2.z6)
		@StabilityInferred(parameters = 1)
		data object Daytime45   : Daily(e.h_2.B6)
		@StabilityInferred(parameters = 1)
		data object Daytime46   : Daily(e.h_2.D6)
		@StabilityInferred(parameters = 1)
		data object Daytime47   : Daily(e.h_2.F6)
		@StabilityInferred(parameters = 1)
		data object Daytime48   : Daily(e.h_2.H6)
		@StabilityInferred(parameters = 1)
		data object Daytime49   : Daily(e.h_2.J6)
		@StabilityInferred(parameters = 1)
		data object Daytime50   : Daily(e.h_2.L6)
		@StabilityInferred(parameters = 1)
		data object Daytime51   : Daily(e.h_2.N6)
		@StabilityInferred(parameters = 1)
		data object Daytime52   : Daily(e.h_2.P6)
		@StabilityInferred(parameters = 1)
		data object Daytime53   : Daily(e.h_2.R6)

		/**
		 * Nighttime objects are selected only by the same numbers followed by "_n", for example
		 * "week_12_n" gives "12_n", which is Nighttime12.
		 */
		@StabilityInferred(parameters = 1)
		data object Nighttime01 : Daily(e.h_2.S4)
		@StabilityInferred(parameters = 1)
		data object Nighttime02 : Daily(e.h_2.U4)
		@StabilityInferred(parameters = 1)
		data object Nighttime03 : Daily(e.h_2.W4)
		@StabilityInferred(parameters = 1)
		data object Nighttime04 : Daily(e.h_2.Y4)
		@StabilityInferred(parameters = 1)
		data object Nighttime05 : Daily(e.h_2.a5)
		@StabilityInferred(parameters = 1)
		data object Nighttime06 : Daily(e.h_2.c5)
		@StabilityInferred(parameters = 1)
		data object Nighttime07 : Daily(e.h_2.e5)
		@StabilityInferred(parameters = 1)
		data object Nighttime08 : Daily(e.h_2.g5)
		@StabilityInferred(parameters = 1)
		data object Nighttime09 : Daily(e.h_2.i5)
		@StabilityInferred(parameters = 1)
		data object Nighttime10 : Daily(e.h_2.k5)
		@StabilityInferred(parameters = 1)
		data object Nighttime11 : Daily(e.h_2.m5)
		@StabilityInferred(parameters = 1)
		data object Nighttime12 : Daily(e.h_2.o5)
		@StabilityInferred(parameters = 1)
		data object Nighttime13 : Daily(e.h_2.q5)
		@StabilityInferred(parameters = 1)
		data object Nighttime14 : Daily(e.h_2.s5)
		@StabilityInferred(parameters = 1)
		data object Nighttime15 : Daily(e.h_2.u5)
		@StabilityInferred(parameters = 1)
		data object Nighttime16 : Daily(e.h_2.w5)
		@StabilityInferred(parameters = 1)
		data object Nighttime17 : Daily(e.h_2.y5)
		@StabilityInferred(parameters = 1)
		data object Nighttime18 : Daily(e.h_2.A5)
		@StabilityInferred(parameters = 1)
		data object Nighttime19 : Daily(e.h_2.C5)
		@StabilityInferred(parameters = 1)
		data object Nighttime20 : Daily(e.h_2.E5)
		@StabilityInferred(parameters = 1)
		data object Nighttime21 : Daily(e.h_2.G5)
		@StabilityInferred(parameters = 1)
		data object Nighttime22 : Daily(e.h_2.I5)
		@StabilityInferred(parameters = 1)
		data object Nighttime23 : Daily(e.h_2.K5)
		@StabilityInferred(parameters = 1)
		data object Nighttime24 : Daily(e.h_2.M5)
		@StabilityInferred(parameters = 1)
		data object Nighttime25 : Daily(e.h_2.O5)
		@StabilityInferred(parameters = 1)
		data object Nighttime26 : Daily(e.h_2.Q5)
		@StabilityInferred(parameters = 1)
		data object Nighttime27 : Daily(e.h_2.S5)
		@StabilityInferred(parameters = 1)
		data object Nighttime28 : Daily(e.h_2.U5)
		@StabilityInferred(parameters = 1)
		data object Nighttime29 : Daily(e.h_2.W5)
		@StabilityInferred(parameters = 1)
		data object Nighttime30 : Daily(e.h_2.Y5)
		@StabilityInferred(parameters = 1)
		data object Nighttime31 : Daily(e.h_2.a6)
		@StabilityInferred(parameters = 1)
		data object Nighttime32 : Daily(e.h_2.c6)
		@StabilityInferred(parameters = 1)
		data object Nighttime33 : Daily(e.h_2.e6)
		@StabilityInferred(parameters = 1)
		data object Nighttime34 : Daily(e.h_2.g6)
		@StabilityInferred(parameters = 1)
		data object Nighttime35 : Daily(e.h_2.i6)
		@StabilityInferred(parameters = 1)
		data object Nighttime36 : Daily(e.h_2.k6)
		@StabilityInferred(parameters = 1)
		data object Nighttime37 : Daily(e.h_2.m6)
		@StabilityInferred(parameters = 1)
		data object Nighttime38 : Daily(e.h_2.o6)
		@StabilityInferred(parameters = 1)
		data object Nighttime39 : Daily(e.h_2.q6)
		@StabilityInferred(parameters = 1)
		data object Nighttime40 : Daily(e.h_2.s6)
		@StabilityInferred(parameters = 1)
		data object Nighttime41 : Daily(e.h_2.u6)
		@StabilityInferred(parameters = 1)
		data object Nighttime42 : Daily(e.h_2.w6)
		@StabilityInferred(parameters = 1)
		data object Nighttime43 : Daily(e.h_2.y6)
		@StabilityInferred(parameters = 1)
		data object Nighttime44 : Daily(e.h_2.A6)
		@StabilityInferred(parameters = 1)
		data object Nighttime45 : Daily(e.h_2.C6)
		@StabilityInferred(parameters = 1)
		data object Nighttime46 : Daily(e.h_2.E6)
		@StabilityInferred(parameters = 1)
		data object Nighttime47 : Daily(e.h_2.G6)
		@StabilityInferred(parameters = 1)
		data object Nighttime48 : Daily(e.h_2.I6)
		@StabilityInferred(parameters = 1)
		data object Nighttime49 : Daily(e.h_2.K6)
		@StabilityInferred(parameters = 1)
		data object Nighttime50 : Daily(e.h_2.M6)
		@StabilityInferred(parameters = 1)
		data object Nighttime51 : Daily(e.h_2.O6)
		@StabilityInferred(parameters = 1)
		data object Nighttime52 : Daily(e.h_2.Q6)
		@StabilityInferred(parameters = 1)
		data object Nighttime53 : Daily(e.h_2.S6)

		/**
		 * Daily fallback, returned for null, empty or unmatched input. It is not in the map, so it
		 * is never produced by a successful lookup.
		 */
		@StabilityInferred(parameters = 1)
		data object NoData      : Daily(e.h_2.Q4)

		/**
		 * The only public way to get a Daily from a string is from below; the map and exact-match
		 * lookup stay private.
		 */
		companion object
		{
			// 106 entries: "01" to "53" for daytime and the same numbers with "_n" for nighttime.
			// Keys are exact, zero-padded and case-sensitive, so "7" misses and returns NoData. An
			// object added without a key here is unreachable through from.
			private val numToWeatherTypeMapping: Map<String, Daily> = mapOf(
				"01" to Daytime01,
				"02" to Daytime02,
				"03" to Daytime03,
				"04" to Daytime04,
				"05" to Daytime05,
				"06" to Daytime06,
				"07" to Daytime07,
				"08" to Daytime08,
				"09" to Daytime09,
				"10" to Daytime10,
				"11" to Daytime11,
				"12" to Daytime12,
				"13" to Daytime13,
				"14" to Daytime14,
				"15" to Daytime15,
				"16" to Daytime16,
				"17" to Daytime17,
				"18" to Daytime18,
				"19" to Daytime19,
				"20" to Daytime20,
				"21" to Daytime21,
				"22" to Daytime22,
				"23" to Daytime23,
				"24" to Daytime24,
				"25" to Daytime25,
				"26" to Daytime26,
				"27" to Daytime27,
				"28" to Daytime28,
				"29" to Daytime29,
				"30" to Daytime30,
				"31" to Daytime31,
				"32" to Daytime32,
				"33" to Daytime33,
				"34" to Daytime34,
				"35" to Daytime35,
				"36" to Daytime36,
				"37" to Daytime37,
				"38" to Daytime38,
				"39" to Daytime39,
				"40" to Daytime40,
				"41" to Daytime41,
				"42" to Daytime42,
				"43" to Daytime43,
				"44" to Daytime44,
				"45" to Daytime45,
				"46" to Daytime46,
				"47" to Daytime47,
				"48" to Daytime48,
				"49" to Daytime49,
				"50" to Daytime50,
				"51" to Daytime51,
				"52" to Daytime52,
				"53" to Daytime53,

				"01_n" to Nighttime01,
				"02_n" to Nighttime02,
				"03_n" to Nighttime03,
				"04_n" to Nighttime04,
				"05_n" to Nighttime05,
				"06_n" to Nighttime06,
				"07_n" to Nighttime07,
				"08_n" to Nighttime08,
				"09_n" to Nighttime09,
				"10_n" to Nighttime10,
				"11_n" to Nighttime11,
				"12_n" to Nighttime12,
				"13_n" to Nighttime13,
				"14_n" to Nighttime14,
				"15_n" to Nighttime15,
				"16_n" to Nighttime16,
				"17_n" to Nighttime17,
				"18_n" to Nighttime18,
				"19_n" to Nighttime19,
				"20_n" to Nighttime20,
				"21_n" to Nighttime21,
				"22_n" to Nighttime22,
				"23_n" to Nighttime23,
				"24_n" to Nighttime24,
				"25_n" to Nighttime25,
				"26_n" to Nighttime26,
				"27_n" to Nighttime27,
				"28_n" to Nighttime28,
				"29_n" to Nighttime29,
				"30_n" to Nighttime30,
				"31_n" to Nighttime31,
				"32_n" to Nighttime32,
				"33_n" to Nighttime33,
				"34_n" to Nighttime34,
				"35_n" to Nighttime35,
				"36_n" to Nighttime36,
				"37_n" to Nighttime37,
				"38_n" to Nighttime38,
				"39_n" to Nighttime39,
				"40_n" to Nighttime40,
				"41_n" to Nighttime41,
				"42_n" to Nighttime42,
				"43_n" to Nighttime43,
				"44_n" to Nighttime44,
				"45_n" to Nighttime45,
				"46_n" to Nighttime46,
				"47_n" to Nighttime47,
				"48_n" to Nighttime48,
				"49_n" to Nighttime49,
				"50_n" to Nighttime50,
				"51_n" to Nighttime51,
				"52_n" to Nighttime52,
				"53_n" to Nighttime53
			)

			// Same exact lookup as in Hourly, mapping a missing key to NoData so that from never
			// yields null.
			private fun fromIdentifier(identifier: String): Daily =
				numToWeatherTypeMapping[identifier] ?: NoData

			// Strips "days_" first and then "week_", each at most once and only at the start, and
			// does no suffix stripping. "days_week_07" becomes "week_07" and then "07", which is
			// Daytime07. "week_days_07" only loses "week_", leaving "days_07", which misses the
			// map and gives NoData. Likewise "days_07_past" leaves "07_past", and "point_07" is
			// left unchanged, so both give NoData even though Hourly.from would strip those forms.
			// Null gives NoData through the elvis operator.
			fun from(str: String?) : Daily =
				str?.let { fromIdentifier(
					(it.removePrefix("days_").removePrefix("week_"))
				) } ?: NoData
		}
	}
}
