package jwa.or.jp.valnoria.others.data.repository.location

import repository.LeisureFacilityRepository

class GeoLocationRepository(

) : LeisureFacilityRepository {

}
