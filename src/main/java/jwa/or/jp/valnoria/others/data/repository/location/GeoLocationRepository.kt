/*
 * Implements LeisureFacilityRepository with an empty constructor and an empty body.
 */
package jwa.or.jp.valnoria.others.data.repository.location

import jwa.or.jp.valnoria.others.model.repository.location.LeisureFacilityRepository

class GeoLocationRepository(

) : LeisureFacilityRepository {

}
